package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class ProductContentResponse {
    int status;
    @SerializedName("response")
    ProductContentResponse_Object productContentResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProductContentResponse_Object getProductContentResponse_object() {
        return productContentResponse_object;
    }

    public void setProductContentResponse_object(ProductContentResponse_Object productContentResponse_object) {
        this.productContentResponse_object = productContentResponse_object;
    }
}
