/*
 * Top-level Gson model for the company detail response. The "data" key is parsed into a
 * CompanyDetailResponse_Data, which in turn holds the result and social links.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class CompanyDetailResponse_Object
{
    @SerializedName("data")
    public CompanyDetailResponse_Data companyDetailResponse_data;

    public CompanyDetailResponse_Data getCompanyDetailResponse_data() {
        return companyDetailResponse_data;
    }

    public void setCompanyDetailResponse_data(CompanyDetailResponse_Data companyDetailResponse_data) {
        this.companyDetailResponse_data = companyDetailResponse_data;
    }
}
