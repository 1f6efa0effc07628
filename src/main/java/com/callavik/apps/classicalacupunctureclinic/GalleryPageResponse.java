/*
 * Gson-read wrapper for gallery page data: status holds the int under "status" (0 when absent),
 * and key "response" fills galleryPageResponse_object. The accessors only get and set these
 * fields.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class GalleryPageResponse {
    int status;
    @SerializedName("response")
    GalleryPageResponse_Object galleryPageResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GalleryPageResponse_Object getGalleryPageResponse_object() {
        return galleryPageResponse_object;
    }

    public void setGalleryPageResponse_object(GalleryPageResponse_Object galleryPageResponse_object) {
        this.galleryPageResponse_object = galleryPageResponse_object;
    }
}
