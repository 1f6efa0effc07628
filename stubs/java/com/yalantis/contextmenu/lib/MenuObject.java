/* Stand-in for com.yalantis:contextmenu, which no registry here serves: one item of the menu. */
package com.yalantis.contextmenu.lib;

public class MenuObject {

    private final String title;
    private int resource;

    public MenuObject(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }
}
