package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class ProductListResponse_Object {
    @SerializedName("data")
    ArrayList<ProductModel> productModels = new ArrayList<>();

    public ArrayList<ProductModel> getProductModels() {
        return productModels;
    }

    public void setProductModels(ArrayList<ProductModel> productModels) {
        this.productModels = productModels;
    }
}
