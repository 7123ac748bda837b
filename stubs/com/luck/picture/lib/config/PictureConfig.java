// Stand-in for PictureConfig (com.luck.picture.lib, PictureSelector 2.x), which no registry serves: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the app passes to forResult and matches in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection modes. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
