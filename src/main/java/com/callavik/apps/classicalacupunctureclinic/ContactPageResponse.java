/*
 * Gson-read wrapper for contact page data: status holds the int under "status" (0 when absent),
 * and key "response" fills contactPageResponse_object. The accessors only get and set these
 * fields.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class ContactPageResponse {
    int status;
    @SerializedName("response")
    ContactPageResponse_Object contactPageResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContactPageResponse_Object getContactPageResponse_object() {
        return contactPageResponse_object;
    }

    public void setContactPageResponse_object(ContactPageResponse_Object contactPageResponse_object) {
        this.contactPageResponse_object = contactPageResponse_object;
    }
}
