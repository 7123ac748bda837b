// Stand-in for ImageInfo (com.lzy.ninegrid), which no registry serves: only the members this app calls.
package com.lzy.ninegrid;

import java.io.Serializable;

/**
 * One picture of a NineGridView: the small image shown in the grid and the big one for the preview.
 * Serializable, as it travels in the preview's Intent.
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
