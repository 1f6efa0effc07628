/*
 * Top-level Gson model for the contact page response. It maps the "data" key to a
 * ContactPageResponse_data kept in a private field behind a getter and setter.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class ContactPageResponse_Object {
    @SerializedName("data")
    private ContactPageResponse_data contactPageResponse_data;

    public ContactPageResponse_data getContactPageResponse_data() {
        return contactPageResponse_data;
    }

    public void setContactPageResponse_data(ContactPageResponse_data contactPageResponse_data) {
        this.contactPageResponse_data = contactPageResponse_data;
    }
}
