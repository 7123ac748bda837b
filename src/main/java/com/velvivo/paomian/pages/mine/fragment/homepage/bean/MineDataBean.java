package com.velvivo.paomian.pages.mine.fragment.homepage.bean;

import java.util.List;

/**
 * A user's tags and emotion (api/user/getTagsList).
 */
public class MineDataBean {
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
