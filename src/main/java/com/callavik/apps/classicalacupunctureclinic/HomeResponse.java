/*
 * Gson-read wrapper for home data: status takes the int under "status" (0 when absent), and key
 * "response" fills homeResponse_object through plain accessors.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class HomeResponse {
    int status;
    @SerializedName("response")
    HomeResponse_Object homeResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HomeResponse_Object getHomeResponse_object() {
        return homeResponse_object;
    }

    public void setHomeResponse_object(HomeResponse_Object homeResponse_object) {
        this.homeResponse_object = homeResponse_object;
    }
}
