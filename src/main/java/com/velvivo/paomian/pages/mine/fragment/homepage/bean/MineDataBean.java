package com.velvivo.paomian.pages.mine.fragment.homepage.bean;

import com.velvivo.paomian.pages.login.settag.bean.TagBean;

/**
 * A user's own tags and emotion (api/user/getTagsList with fuid): the same shape as the catalogue,
 * TagBean, whose TagsBean and EmotionBean it shares.
 */
public class MineDataBean extends TagBean {
}
