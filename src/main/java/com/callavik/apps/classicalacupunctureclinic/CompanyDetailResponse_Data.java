/*
 * Gson model for the "data" object of a company detail response. It holds the parsed "result" and
 * "socialLinks" sub-objects in public fields, which the getters and setters also reach.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class CompanyDetailResponse_Data
{
    /**
     * Gson leaves either field null when its key is absent from the JSON, so callers need to check
     * before dereferencing it.
     */
    @SerializedName("result")
    public CompanyDetailResponse_Result companyDetailResponse_result;

    @SerializedName("socialLinks")
    public CompanyDetailResponse_SocialLinks companyDetailResponse_socialLinks;

    public CompanyDetailResponse_Result getCompanyDetailResponse_result() {
        return companyDetailResponse_result;
    }

    public void setCompanyDetailResponse_result(CompanyDetailResponse_Result companyDetailResponse_result) {
        this.companyDetailResponse_result = companyDetailResponse_result;
    }

    public CompanyDetailResponse_SocialLinks getCompanyDetailResponse_socialLinks() {
        return companyDetailResponse_socialLinks;
    }

    public void setCompanyDetailResponse_socialLinks(CompanyDetailResponse_SocialLinks companyDetailResponse_socialLinks) {
        this.companyDetailResponse_socialLinks = companyDetailResponse_socialLinks;
    }
}
