/*
 * Top-level Gson model for the gallery page response. It maps the "data" key to a
 * GalleryPageResponse_data held in a package-private field with a getter and setter.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class GalleryPageResponse_Object {
    @SerializedName("data")
    GalleryPageResponse_data galleryPageResponse_data;

    public GalleryPageResponse_data getGalleryPageResponse_data() {
        return galleryPageResponse_data;
    }

    public void setGalleryPageResponse_data(GalleryPageResponse_data galleryPageResponse_data) {
        this.galleryPageResponse_data = galleryPageResponse_data;
    }
}
