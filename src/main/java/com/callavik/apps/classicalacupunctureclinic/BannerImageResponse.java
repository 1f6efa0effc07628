/*
 * Gson-read wrapper for banner data: status holds the int under "status" (0 when absent), and the
 * object under key "response" fills bannerImageResponse_object. The accessors only get and set
 * them.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class BannerImageResponse {
    int status;
    @SerializedName("response")
    BannerImageResponse_Object bannerImageResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BannerImageResponse_Object getBannerImageResponse_object() {
        return bannerImageResponse_object;
    }

    public void setBannerImageResponse_object(BannerImageResponse_Object bannerImageResponse_object) {
        this.bannerImageResponse_object = bannerImageResponse_object;
    }
}
