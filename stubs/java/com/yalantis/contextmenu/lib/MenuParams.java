/* Stand-in for com.yalantis:contextmenu, which no registry here serves: what the menu shows. */
package com.yalantis.contextmenu.lib;

import java.util.List;

public class MenuParams {

    private int actionBarSize;
    private List<MenuObject> menuObjects;
    private boolean closableOutside;
    private boolean clipToPadding;

    public int getActionBarSize() {
        return actionBarSize;
    }

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public List<MenuObject> getMenuObjects() {
        return menuObjects;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = menuObjects;
    }

    public boolean isClosableOutside() {
        return closableOutside;
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }

    public void setClipToPadding(boolean clipToPadding) {
        this.clipToPadding = clipToPadding;
    }
}
