/*
 * Gson-read wrapper for drawer menu data: status holds the int under "status" (0 when absent), and
 * key "response" fills drawerMenuResponse_object. The accessors only get and set these fields.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class DrawerMenuResponse {
    int status;
    @SerializedName("response")
    DrawerMenuResponse_Object drawerMenuResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DrawerMenuResponse_Object getDrawerMenuResponse_object() {
        return drawerMenuResponse_object;
    }

    public void setDrawerMenuResponse_object(DrawerMenuResponse_Object drawerMenuResponse_object) {
        this.drawerMenuResponse_object = drawerMenuResponse_object;
    }
}
