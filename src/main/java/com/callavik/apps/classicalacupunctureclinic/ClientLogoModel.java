/*
 * Holds a single logo string, which ClientLogoAdapter reads when binding a row.
 */
package com.callavik.apps.classicalacupunctureclinic;

class ClientLogoModel
{
    String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
