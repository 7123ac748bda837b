/*
 * Base presenter that holds the view it reports to and a Retrofit ApiServer shared by all
 * presenters. Subclasses pass a request Observable and a BaseObserver to addDisposable, which
 * subscribes on the io scheduler, delivers on the main thread and keeps the subscription in one
 * CompositeDisposable per presenter. detachView drops the view and disposes every kept
 * subscription. Because that composite is never replaced, requests added after detachView are
 * disposed as soon as they are added.
 */
package com.velvivo.paomian.base;

import com.velvivo.paomian.R;
import com.velvivo.paomian.api.ApiServer;
import com.velvivo.paomian.common.MyApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述	      presenter基类
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Built on first use by getApiServer and then returned to every presenter.
     */
    private static ApiServer api;

    private CompositeDisposable compositeDisposable;

    protected V baseView;

    protected ApiServer apiServer;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        this.apiServer = getApiServer();
    }

    /**
     * One Retrofit client for the app, on the base URL the settings name (res/values/config.xml).
     */
    private static synchronized ApiServer getApiServer() {
        // Reads MyApp.APP_CONTEXT, so the first presenter must be created after MyApp.onCreate has
        // set it; synchronized keeps two first callers from building two clients.
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(MyApp.APP_CONTEXT.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiServer.class);
        }
        return api;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    /**
     * 请求在io线程, 结果回到主线程
     */
    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created on the first request and never replaced afterwards.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // The raw casts let subscribeWith return the observer itself, which is what gets added and
        // later disposed.
        compositeDisposable.add((BaseObserver) ((Observable) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    private void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
