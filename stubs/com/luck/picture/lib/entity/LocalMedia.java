// Stand-in for LocalMedia (com.luck.picture.lib, PictureSelector 2.x), which no registry serves: only the members this app calls.
package com.luck.picture.lib.entity;

/**
 * A picked file. The system picker neither crops nor compresses, so the cut and compressed paths
 * are the picked file's path too.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
