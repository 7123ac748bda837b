package com.velvivo.paomian.base;

/**
 * 描述	      服务器返回的统一结构 {code, msg, data}
 */
public class BaseResponse<T> {

    /**
     * 1000 成功; 1002-1004 请求被拒绝(带提示); 1111 已拉黑; 10000 异地登录
     */
    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The codes that the screens read themselves in onSuccess (1000, the refusals 1002-1004 with
     * their message, 1111 and 10000) count as success; any other code (1001 no data, server
     * errors) goes to onErrorMsg.
     */
    public boolean isSuccess() {
        return code == 1000 || code == 1002 || code == 1003 || code == 1004
                || code == 1111 || code == 10000;
    }
}
