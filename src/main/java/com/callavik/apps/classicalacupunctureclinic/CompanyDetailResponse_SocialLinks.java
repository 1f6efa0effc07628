/*
 * Five social link strings, each with a plain getter and setter: facebook, twitter, linkedin,
 * pinterest and blogger. No value is trimmed or checked here, so an absent link stays null and an
 * empty one stays an empty string, and callers must handle both.
 */
package com.callavik.apps.classicalacupunctureclinic;

class CompanyDetailResponse_SocialLinks {
    String facebook;
    String twitter;
    String linkedin;
    String pinterest;
    String blogger;

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getPinterest() {
        return pinterest;
    }

    public void setPinterest(String pinterest) {
        this.pinterest = pinterest;
    }

    public String getBlogger() {
        return blogger;
    }

    public void setBlogger(String blogger) {
        this.blogger = blogger;
    }
}
