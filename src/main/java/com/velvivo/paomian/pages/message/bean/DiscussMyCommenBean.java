package com.velvivo.paomian.pages.message.bean;

import com.velvivo.paomian.pages.ground.grounddetiles.bean.SendDiscussBean;

/**
 * Request of discussMyComment: a reply to comment fid by tuid on dynamic did; the same fields as
 * sendDiscuss's.
 */
public class DiscussMyCommenBean extends SendDiscussBean {
}
