/*
 * One gallery image, holding just its path string from key imagePath.
 */
package com.callavik.apps.classicalacupunctureclinic;

class GalleryModel {
    String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
