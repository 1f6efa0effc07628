/*
 * Plain holder for the contact page's content and map strings. It has no SerializedName
 * annotations, so Gson fills the fields from JSON keys named exactly contactContent and
 * contactMap.
 */
package com.callavik.apps.classicalacupunctureclinic;

class ContactPageResponse_data {
    String contactContent;
    String contactMap;

    public String getContactContent() {
        return contactContent;
    }

    public void setContactContent(String contactContent) {
        this.contactContent = contactContent;
    }

    public String getContactMap() {
        return contactMap;
    }

    public void setContactMap(String contactMap) {
        this.contactMap = contactMap;
    }
}
