/*
 * Gallery page body: a content string plus the image list, which Gson reads from key "gallery".
 * Each accessor only gets or sets its field.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class GalleryPageResponse_data {
    String content;
    /**
     * The list starts empty, so a missing "gallery" key gives an empty list instead of null.
     */
    @SerializedName("gallery")
    ArrayList<GalleryModel> galleryModels = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<GalleryModel> getGalleryModels() {
        return galleryModels;
    }

    public void setGalleryModels(ArrayList<GalleryModel> galleryModels) {
        this.galleryModels = galleryModels;
    }
}
