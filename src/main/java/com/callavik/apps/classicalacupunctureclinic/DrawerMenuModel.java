/*
 * One drawer menu entry pairing a display name with a page key. The only constructor needs both
 * values, and either can be replaced later through its setter.
 */
package com.callavik.apps.classicalacupunctureclinic;

class DrawerMenuModel {
    String menuName;
    String menuPageKey;

    public DrawerMenuModel(String menuName, String menuPageKey) {
        this.menuName = menuName;
        this.menuPageKey = menuPageKey;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuPageKey() {
        return menuPageKey;
    }

    public void setMenuPageKey(String menuPageKey) {
        this.menuPageKey = menuPageKey;
    }
}
