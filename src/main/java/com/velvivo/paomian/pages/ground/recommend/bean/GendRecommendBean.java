package com.velvivo.paomian.pages.ground.recommend.bean;

/**
 * Request parameters, all strings, including the page values. No accessors are declared.
 */
public class GendRecommendBean {
    private String uid; //用户的 uid
    private String longitude; // 经度
    private String latitude; //纬度
    private String pageNo; //页码
    private String timestamp; //时间戳
    private String pageSize; //每页的数量
    private String sign; //签名
    private String type;
}
