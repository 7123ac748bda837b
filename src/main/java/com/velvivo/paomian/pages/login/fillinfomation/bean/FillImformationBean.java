/*
 * Request body of a new user's profile: head picture key, uid, nickname, sex, age, height and
 * weight, plus timestamp and sign. The profile fields have getters as well as setters, so a screen
 * can read back what it has filled, while uid, timestamp, avatarurl and sign can only be set. All
 * values are strings, so age, height and weight go as text.
 */
package com.velvivo.paomian.pages.login.fillinfomation.bean;

/**
 * Request of fillImfo: the new user's profile. avatarurl is the storage key of the uploaded head.
 */
public class FillImformationBean {
    private String avatarurl;
    private String uid;
    private String timestamp;
    private String nickname;
    private String sex;
    private String age;
    private String height;
    private String weight;
    private String sign;

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
