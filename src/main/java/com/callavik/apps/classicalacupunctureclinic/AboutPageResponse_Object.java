/*
 * Gson wrapper for the About page response. The JSON object under the "data" key is parsed into an
 * AboutPageResponse_Data, kept in a private field behind a getter and setter.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class AboutPageResponse_Object {
    @SerializedName("data")
    private AboutPageResponse_Data aboutPageResponse_data;

    public AboutPageResponse_Data getAboutPageResponse_data() {
        return aboutPageResponse_data;
    }

    public void setAboutPageResponse_data(AboutPageResponse_Data aboutPageResponse_data) {
        this.aboutPageResponse_data = aboutPageResponse_data;
    }
}
