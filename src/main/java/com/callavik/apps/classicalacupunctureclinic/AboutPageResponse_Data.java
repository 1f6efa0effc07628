/*
 * Holds a title string and a content string with getters and setters. No field is renamed, so Gson
 * fills them only from keys named exactly aboutTitle and aboutContent.
 */
package com.callavik.apps.classicalacupunctureclinic;

class AboutPageResponse_Data {
    String aboutTitle;
    String aboutContent;

    public String getAboutTitle() {
        return aboutTitle;
    }

    public void setAboutTitle(String aboutTitle) {
        this.aboutTitle = aboutTitle;
    }

    public String getAboutContent() {
        return aboutContent;
    }

    public void setAboutContent(String aboutContent) {
        this.aboutContent = aboutContent;
    }
}
