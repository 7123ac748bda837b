package com.velvivo.paomian.utils;

import android.icu.text.Transliterator;

/**
 * 描述	      汉字转拼音 (好友按首字母分组)
 */
public class PinYinUtil {

    private static Transliterator transliterator;

    /**
     * Pinyin of the text without tones or spaces ("张三" gives "zhangsan"); other characters pass
     * through. Where the platform has no Han-Latin transliterator the text comes back unchanged.
     */
    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(text).replace(" ", "");
        } catch (Throwable e) {
            return text;
        }
    }
}
