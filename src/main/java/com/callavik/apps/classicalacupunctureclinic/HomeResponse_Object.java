/*
 * Top-level Gson model for the home response: the SerializedName mapping fills a HomeResponse_data
 * from the "data" JSON key.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class HomeResponse_Object {
    @SerializedName("data")
    HomeResponse_data homeResponse_data;

    public HomeResponse_data getHomeResponse_data() {
        return homeResponse_data;
    }

    public void setHomeResponse_data(HomeResponse_data homeResponse_data) {
        this.homeResponse_data = homeResponse_data;
    }
}
