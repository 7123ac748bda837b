/*
 * Wraps the photo_wall array of image entries. getPhoto_wall is null when the reply lacks the key.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.bean;

import java.util.List;

/**
 * A user's photo wall (api/userinfo/getPhotosWall).
 */
public class MinePhotoWallBean {
    private List<PhotoWallBean> photo_wall;

    public List<PhotoWallBean> getPhoto_wall() {
        return photo_wall;
    }

    public static class PhotoWallBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
