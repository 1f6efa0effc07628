package com.callavik.apps.classicalacupunctureclinic;

class ProductContentResponse_Data {
    String productTitle;
    String productContent;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductContent() {
        return productContent;
    }

    public void setProductContent(String productContent) {
        this.productContent = productContent;
    }
}
