package com.velvivo.paomian.base;

/**
 * 描述	      所有View的父类接口
 */
public interface BaseView {
    /**
     * 加载中
     */
    void showLoading();

    /**
     * 错误
     * @param errorMsg
     */
    void showError(String errorMsg);

    /**
     * Both base classes implement this as a no-op. Override it to react to a full error response.
     */
    void errorResponse(BaseResponse response);

    /**
     * 加载结束
     */
    void closeLoading();

    /**
     * 异地登录
     */
    void loginOther(String code);

    /**
     * 已拉黑
     */
    void black(String msg);

}
