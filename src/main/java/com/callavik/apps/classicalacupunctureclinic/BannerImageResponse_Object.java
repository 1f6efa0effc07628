/*
 * Holds the banner list that Gson reads from key "data".
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class BannerImageResponse_Object {
    /**
     * The list starts empty, so a missing "data" key gives an empty list rather than null.
     */
    @SerializedName("data")
    ArrayList<BannerModel> bannerModels = new ArrayList<>();

    public ArrayList<BannerModel> getBannerModels() {
        return bannerModels;
    }

    public void setBannerModels(ArrayList<BannerModel> bannerModels) {
        this.bannerModels = bannerModels;
    }
}
