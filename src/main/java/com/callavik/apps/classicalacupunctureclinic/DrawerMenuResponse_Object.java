/*
 * Gson wrapper that maps the "data" JSON array to the list of DrawerMenuModel rows. The list
 * starts empty for instances made by the default constructor.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class DrawerMenuResponse_Object {
    @SerializedName("data")
    ArrayList<DrawerMenuModel> drawerMenuModels = new ArrayList<>();

    public ArrayList<DrawerMenuModel> getDrawerMenuModels() {
        return drawerMenuModels;
    }

    public void setDrawerMenuModels(ArrayList<DrawerMenuModel> drawerMenuModels) {
        this.drawerMenuModels = drawerMenuModels;
    }
}
