/*
 * Six company strings, each with a plain getter and setter: name, mobile, email, site URL, logo
 * image and city. Nothing is parsed or checked, and a field stays null when Gson finds no key of
 * the same name.
 */
package com.callavik.apps.classicalacupunctureclinic;

class CompanyDetailResponse_Result {
    String companyName;
    /**
     * The mobile number is kept as a string, so leading zeros or a plus sign stay as sent.
     */
    String companyMobile;
    String companyEmail;
    String companyUrl;
    String logoImg;
    String city;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public void setCompanyMobile(String companyMobile) {
        this.companyMobile = companyMobile;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
