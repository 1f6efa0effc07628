/*
 * Wrapper read from JSON by Gson: the int status comes from key "status" and reads as 0 if that
 * key is missing, and key "response" fills aboutPageResponse_object. The accessors only get and
 * set these two fields.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class AboutPageResponse {
    int status;
    @SerializedName("response")
    AboutPageResponse_Object aboutPageResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AboutPageResponse_Object getAboutPageResponse_object() {
        return aboutPageResponse_object;
    }

    public void setAboutPageResponse_object(AboutPageResponse_Object aboutPageResponse_object) {
        this.aboutPageResponse_object = aboutPageResponse_object;
    }
}
