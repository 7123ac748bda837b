/*
 * Holds one user's profile as the server sends it: identity, body stats, location, contact,
 * emotion, tags, social counts, balances, VIP flag and three value scores. Every scalar is a
 * string, so callers parse numbers and compare flags as text. It has getters only, so the fields
 * are filled directly from the reply. SendFriendRequestActivity reads nickname, avatarurl and sex
 * from it.
 */
package com.velvivo.paomian.pages.mine.bean;

import java.util.List;

/**
 * A user's profile (api/user/getUserInfo), the own one or a friend's.
 */
public class MineInfoBean {
    private String uid;
    private String nickname;
    private String avatarurl;
    /**
     * Compared as text. SendFriendRequestActivity treats "m" as male and any other value as female
     * when picking a placeholder.
     */
    private String sex;
    /**
     * Age, height and weight are strings, so arithmetic needs parsing first, and a missing value
     * is null.
     */
    private String age;
    private String height;
    private String weight;
    private String city;
    private String distance;
    private String phone;
    /**
     * Emotion and emotion_tag are plain strings here, unlike the list form in MineDataBean.
     */
    private String emotion;
    private String emotion_tag;
    /**
     * Null when the reply has no tags. Nothing defaults it to an empty list.
     */
    private List<TagsBean> tags;
    /**
     * Fans, atter and friends are counts sent as strings.
     */
    private String fans;
    private String atter;
    private String friends;
    private String proxy_id;
    /**
     * Jifen and money are strings, so a balance must be parsed before comparing it with a price.
     */
    private String jifen;
    private String money;
    private String is_vip;
    /**
     * Cj_value, ry_value and xy_value are sent as strings and shown as received.
     */
    private String cj_value;
    private String ry_value;
    private String xy_value;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getEmotion_tag() {
        return emotion_tag;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getFans() {
        return fans;
    }

    public String getAtter() {
        return atter;
    }

    public String getFriends() {
        return friends;
    }

    public String getProxy_id() {
        return proxy_id;
    }

    public String getJifen() {
        return jifen;
    }

    public String getMoney() {
        return money;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getCj_value() {
        return cj_value;
    }

    public String getRy_value() {
        return ry_value;
    }

    public String getXy_value() {
        return xy_value;
    }

    /**
     * A tag's id and display name, both strings.
     */
    public static class TagsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
