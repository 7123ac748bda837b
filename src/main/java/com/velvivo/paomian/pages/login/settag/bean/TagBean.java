/*
 * Holds the two choice lists for the tag screen, each entry an id and a display name. The ids are
 * what SendTagBean sends back: joined with commas for tags, and a single one for the emotion.
 */
package com.velvivo.paomian.pages.login.settag.bean;

import java.util.List;

/**
 * The tag and emotion choices (api/user/getTagsList).
 */
public class TagBean {
    private List<TagsBean> tags;
    private List<EmotionBean> emotion;

    public List<TagsBean> getTags() {
        return tags;
    }

    public List<EmotionBean> getEmotion() {
        return emotion;
    }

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

    public static class EmotionBean {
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
