/*
 * Holds the news list that Gson reads from key "data".
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class NewsResponse_Object {
    /**
     * Starting empty means a missing key yields an empty list, not null.
     */
    @SerializedName("data")
    ArrayList<NewsModel> newsModels = new ArrayList<>();

    public ArrayList<NewsModel> getNewsModels() {
        return newsModels;
    }

    public void setNewsModels(ArrayList<NewsModel> newsModels) {
        this.newsModels = newsModels;
    }
}
