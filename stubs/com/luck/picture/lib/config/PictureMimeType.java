// Stand-in for PictureMimeType (com.luck.picture.lib, PictureSelector 2.x), which no registry serves: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** The kind of media openGallery lists: images. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
