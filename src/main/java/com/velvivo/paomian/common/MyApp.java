/*
 * Application that keeps the application Context in a static field for code that has none, such as
 * BasePresenter reading the base URL. It also sets up the libraries once per process: RongIM with
 * two custom message types, their item templates and a private conversation template, NineGridView
 * with a Glide loader, and RecordManager.
 */
package com.velvivo.paomian.common;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridView;
import com.velvivo.paomian.pages.message.activity.bean.GameMessageContent;
import com.velvivo.paomian.pages.message.activity.bean.GiftMessageContent;
import com.velvivo.paomian.pages.message.activity.provider.GiftGameItemProvider;
import com.velvivo.paomian.pages.message.activity.provider.GiftMessageItemProvider;
import com.velvivo.paomian.pages.message.activity.provider.MyPrivateConversationProvider;
import com.zlw.main.recorderlib.RecordManager;

import io.rong.imkit.RongIM;

/**
 * 描述	      Application: 全局Context和第三方库的初始化
 */
public class MyApp extends Application {

    public static Context APP_CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, before any library setup in this method.
        APP_CONTEXT = getApplicationContext();

        //融云: 自定义消息(礼物、游戏)和它们的展示, 私聊会话列表的展示
        RongIM.init(this);
        RongIM.registerMessageType(GiftMessageContent.class);
        RongIM.registerMessageType(GameMessageContent.class);
        RongIM.registerMessageTemplate(new GiftMessageItemProvider());
        RongIM.registerMessageTemplate(new GiftGameItemProvider());
        RongIM.getInstance().registerConversationTemplate(new MyPrivateConversationProvider());

        //九宫格图片用Glide加载
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                // Glide ties each load to the lifecycle of the context passed in, and starting a
                // load into an ImageView cancels that view's earlier request.
                Glide.with(context).load(url).into(imageView);
            }
        });

        //录音
        RecordManager.getInstance().init(this, false);
    }
}
