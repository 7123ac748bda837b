package com.velvivo.paomian.utils;

/**
 * 字符串校验
 */
public class StringTools {

    /**
     * true when the nickname breaks the rule: its length is outside 1-10 characters
     * (FillImformationActivity then shows "昵称长度为1-10位").
     */
    public static boolean isInvalidNickName(String nickname) {
        return nickname == null || nickname.length() < 1 || nickname.length() > 10;
    }
}
