/*
 * RxJava observer that treats each emitted item as a BaseResponse and splits it: success goes to
 * onSuccess, a server-side failure goes to the view's showError and then MyOnError. Stream
 * exceptions are mapped by type to a fixed message and delivered through the abstract
 * onError(String). When built with isShowDialog true, the view's loading dialog is shown in
 * onStart and closed by whichever terminal event arrives, onError or onComplete. All view calls
 * are guarded, so a null view disables UI feedback but not the callbacks.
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
 * 描述	     按错误类型处理请求错误
 */
public abstract class BaseErrorMsgObserver<T> extends DisposableObserver<T> {

    //	错误类型码
    public static final int BAD_NETWORK = 1002;

    /**
     * Each code only selects one fixed message in onException; none is passed on to subclasses.
     */
    public static final int CONNECT_ERROR = 1003;

    public static final int CONNECT_TIMEOUT = 1004;

    public static final int PARSE_ERROR = 1001;

    protected BaseView view;
    /**
     * Left false by the one-argument constructor, so that form never shows or closes a loading
     * dialog.
     */
    private boolean isShowDialog;//加上控制的布尔标志位

    public BaseErrorMsgObserver(BaseView view) {
        this.view = view;
    }

    public BaseErrorMsgObserver(BaseView view, boolean isShowDialog) {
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
            // A non-BaseResponse item throws ClassCastException here; that, and anything thrown by
            // onSuccess or MyOnError, is caught below.
            BaseResponse response = (BaseResponse) baseResponse;
            if (response.isSuccess()) {
                onSuccess(response);
            } else {
                if (view != null) {
                    // A non-success response goes to the view's showError with the server
                    // message and to MyOnError, and onSuccess is not called.
                    view.showError(response.getMsg());
                }
                MyOnError(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The catch calls the String overload directly, so the dialog closing and type mapping
            // in onError(Throwable) do not run for these exceptions.
            onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed before any message is produced, so subclass onError code sees it
        // already dismissed.
        if (view != null) {
            if (isShowDialog) {
                view.closeLoading(); //隐藏对话框
            }
        }
        // Checks run in order by instanceof; for example a SocketTimeoutException is an
        // InterruptedIOException and yields "连接超时", while ConnectException is matched earlier as a
        // connection error.
        if (e instanceof HttpException) {
            //		HTTP错误
            onException(BAD_NETWORK, e);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //		连接错误
            onException(CONNECT_ERROR, e);
        } else if (e instanceof InterruptedIOException) {
            //		连接超时
            onException(CONNECT_TIMEOUT, e);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //		均视为解析错误
            onException(PARSE_ERROR, e);
        } else if (e != null) {
            // Any other throwable is reported as its toString, typically the class name followed
            // by its message.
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
        // Only the four codes above are passed in, so the default branch produces no callback.
        switch (errorType) {
            case BAD_NETWORK:
                onError("网络问题");
                break;

            case CONNECT_ERROR:
                onError("连接错误");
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

    /**
     * 服务器返回错误数据时的回调
     *
     * @param result /
     */
    public abstract void MyOnError(BaseResponse result);

    @Override
    public void onComplete() {
        // Under the Rx contract a stream ends with either onError or onComplete, so the dialog is
        // closed by one of them.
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
