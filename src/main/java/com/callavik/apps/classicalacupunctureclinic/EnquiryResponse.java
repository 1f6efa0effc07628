/*
 * Reply to an enquiry post: an int status and a requestMessage string. Neither field is renamed,
 * so JSON keys must match these field names.
 */
package com.callavik.apps.classicalacupunctureclinic;

public class EnquiryResponse {
    int status;
    String requestMessage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public void setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
    }
}
