/*
 * Three home screen strings, each with a plain getter and setter: welcome title, welcome content
 * and footer text. There are no checks here, so any of them is null when its key is absent from
 * the JSON.
 */
package com.callavik.apps.classicalacupunctureclinic;

class HomeResponse_data {
    String welcomeTitle;
    String welcomeContent;
    String footerText;

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public String getWelcomeContent() {
        return welcomeContent;
    }

    public void setWelcomeContent(String welcomeContent) {
        this.welcomeContent = welcomeContent;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }
}
