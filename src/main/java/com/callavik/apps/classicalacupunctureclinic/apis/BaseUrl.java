/*
 * Holds a server root URL, ending in a slash, for relative request paths.
 */
package com.callavik.apps.classicalacupunctureclinic.apis;

public class BaseUrl {
    public static final String BASE_URL = "https://site.example/";
}
