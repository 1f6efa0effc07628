/*
 * Gson wrapper that maps the "data" JSON array to a list of ClientLogoModel.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class ClientLogoResponse_Object
{
    /**
     * Starts as an empty list for instances made by the default constructor.
     */
    @SerializedName("data")
    ArrayList<ClientLogoModel> clientLogoModels = new ArrayList<>();

    public ArrayList<ClientLogoModel> getClientLogoModels() {
        return clientLogoModels;
    }

    public void setClientLogoModels(ArrayList<ClientLogoModel> clientLogoModels) {
        this.clientLogoModels = clientLogoModels;
    }
}
