/*
 * Gson target that maps the JSON "data" member to ProductContentResponse_Data, which
 * MultiViewActivity reads through the getter.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class ProductContentResponse_Object {
    @SerializedName("data")
    private ProductContentResponse_Data productContentResponse_data;

    public ProductContentResponse_Data getProductContentResponse_data() {
        return productContentResponse_data;
    }

    public void setProductContentResponse_data(ProductContentResponse_Data productContentResponse_data) {
        this.productContentResponse_data = productContentResponse_data;
    }
}
