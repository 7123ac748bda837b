/*
 * Holds one emotion option parsed from JSON: its id and display name, both strings.
 */
package com.velvivo.paomian.pages.mine.editInfo.bean;

/**
 * An emotion choice (api/user/getEmotionTags).
 */
public class EmotionTagsBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
