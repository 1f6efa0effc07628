/*
 * One news item made of four strings: header, name, description and image. The snake_case field
 * names are matched to JSON keys directly because none is annotated, so renaming a field would
 * silently leave it unfilled. Any of the four may be null.
 */
package com.callavik.apps.classicalacupunctureclinic;

class NewsModel {
    String news_header;
    String news_name;
    String news_description;
    String news_image;

    public String getNews_header() {
        return news_header;
    }

    public void setNews_header(String news_header) {
        this.news_header = news_header;
    }

    public String getNews_name() {
        return news_name;
    }

    public void setNews_name(String news_name) {
        this.news_name = news_name;
    }

    public String getNews_description() {
        return news_description;
    }

    public void setNews_description(String news_description) {
        this.news_description = news_description;
    }

    public String getNews_image() {
        return news_image;
    }

    public void setNews_image(String news_image) {
        this.news_image = news_image;
    }
}
