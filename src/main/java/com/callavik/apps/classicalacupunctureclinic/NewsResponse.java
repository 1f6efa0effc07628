/*
 * Gson-read wrapper for news data: status takes the int under "status" (0 when absent), and key
 * "response" fills newsResponse_object through plain accessors.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class NewsResponse {
    int status;
    @SerializedName("response")
    NewsResponse_Object newsResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public NewsResponse_Object getNewsResponse_object() {
        return newsResponse_object;
    }

    public void setNewsResponse_object(NewsResponse_Object newsResponse_object) {
        this.newsResponse_object = newsResponse_object;
    }
}
