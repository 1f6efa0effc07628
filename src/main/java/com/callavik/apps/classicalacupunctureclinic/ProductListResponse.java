package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class ProductListResponse {
    int status;
    @SerializedName("response")
    ProductListResponse_Object productListResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProductListResponse_Object getProductListResponse_object() {
        return productListResponse_object;
    }

    public void setProductListResponse_object(ProductListResponse_Object productListResponse_object) {
        this.productListResponse_object = productListResponse_object;
    }
}
