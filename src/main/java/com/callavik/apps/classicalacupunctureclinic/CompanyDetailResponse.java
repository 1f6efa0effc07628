/*
 * Gson-read wrapper for company details: status takes the int under "status", reading 0 if
 * missing, and the JSON object under "response" fills companyDetailResponse_object. The accessors
 * only get and set.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class CompanyDetailResponse {
    int status;
    @SerializedName("response")
    CompanyDetailResponse_Object companyDetailResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CompanyDetailResponse_Object getCompanyDetailResponse_object() {
        return companyDetailResponse_object;
    }

    public void setCompanyDetailResponse_object(CompanyDetailResponse_Object companyDetailResponse_object) {
        this.companyDetailResponse_object = companyDetailResponse_object;
    }
}
