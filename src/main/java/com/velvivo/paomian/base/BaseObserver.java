/*
 * RxJava observer for requests that, besides the success and failure split, reacts to special
 * response codes before the subclass sees them. A code of LOGIN_NEXT sends the view to loginOther
 * and stops processing, while code 1111 calls view.black and then continues to the normal
 * callback. Failed responses reach the overridable onErrorMsg, which does nothing by default.
 * Stream exceptions are mapped by type to a fixed message through onError(String), and the
 * optional loading dialog is shown in onStart and closed on error or completion.
 */
package com.velvivo.paomian.base;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述	      请求基类
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    //	错误类型码
    public static final int BAD_NETWORK = 1002;

    public static final int CONNECT_TIMEOUT = 1004;

    public static final int TOKEN_ERROR = 1003;//token 失效

    /**
     * Compared against response codes in onNext and also used inside onException as the key for
     * connection failures.
     */
    public static final int LOGIN_NEXT = 10000;//异地登录

    public static final int PARSE_ERROR = 1001;//解析数据失败
    protected BaseView view;
    /**
     * False with the one-argument constructor, so no loading dialog is shown or closed.
     */
    private boolean isShowDialog;//加上控制的布尔标志位

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            if (isShowDialog) {
                view.showLoading();
            }
        }
    }

    @Override
    public void onNext(T baseResponse) {
        try {
            // A non-BaseResponse item throws ClassCastException; it and any exception from the
            // callbacks go to the catch below.
            BaseResponse response = (BaseResponse) baseResponse;
            if (response.isSuccess()) {
                // Example: a successful response with code 10000 calls loginOther("10000") and
                // returns, so onSuccess is skipped.
                if (response.getCode() == LOGIN_NEXT) {
                    view.loginOther(response.getCode() + "");
                    return;
                }
                // Unlike the login case there is no return, so after black the response still
                // reaches onSuccess.
                if (response.getCode() == 1111) {
                    view.black(response.getMsg());
                }
                onSuccess(response);
            } else {
                // When view is null a failed response reaches no callback at all, not even
                // onErrorMsg.
                if (view != null) {
                    if (response.getCode() == LOGIN_NEXT) {
                        view.loginOther(response.getCode() + "");
                        return;
                    }
                    if (response.getCode() == 1111) {
                        view.black(response.getMsg());
                    }
                    // Default is empty; subclasses override onErrorMsg to handle server failures.
                    onErrorMsg(response);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Calls the String overload directly, so the loading dialog is not closed through
            // onError(Throwable) here.
            onError(e.toString());
        }
    }

    public void onLoginOut(BaseResponse response) {

    }

    public void onErrorMsg(BaseResponse response) {

    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first so subclass error handling runs with it dismissed.
        if (view != null) {
            if (isShowDialog) {
                view.closeLoading(); //隐藏对话框
            }
        }
        // Example: an UnknownHostException takes the ConnectException branch, is routed through
        // the LOGIN_NEXT key, and produces "请检查网络".
        if (e instanceof HttpException) {
            //		HTTP错误
            onException(BAD_NETWORK, e);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //		连接错误
            onException(LOGIN_NEXT, e);
        } else if (e instanceof InterruptedIOException) {
            //		连接超时
            onException(CONNECT_TIMEOUT, e);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //		均视为解析错误
            onException(PARSE_ERROR, e);
        } else if (e != null) {
            onError(e.toString()); //未知错误
        } else {
            onError("未知错误");
        }
    }


    /**
     * 请求失败，响应错误，数据解析错误等，都在这里执行
     *
     * @param e /
     */
    private void onException(int errorType, Throwable e) {
        // The TOKEN_ERROR and default branches produce no callback, so the subclass hears nothing
        // for those keys.
        switch (errorType) {
            case TOKEN_ERROR://token过期

                break;
            case LOGIN_NEXT://连接错误
                onError("请检查网络");
                break;
            case BAD_NETWORK:
                onError("网络问题");
                break;

            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;

            case PARSE_ERROR:
                onError("解析数据失败");
                break;

            default:
                break;
        }
    }

    @Override
    public void onComplete() {
        // A stream ends with onError or onComplete, not both, so one of them closes the dialog.
        if (view != null) {
            if (isShowDialog) {
                view.closeLoading(); //隐藏对话框
            }
        }
    }

    /**
     * 返回成功时的回调
     *
     * @param result /
     */
    public abstract void onSuccess(BaseResponse result);

    /**
     * 返回失败的回调
     *
     * @param msg /
     */
    public abstract void onError(String msg);
}
