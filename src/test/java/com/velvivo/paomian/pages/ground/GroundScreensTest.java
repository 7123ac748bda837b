package com.velvivo.paomian.pages.ground;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.fragment.GroundFragment;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GiftPeopleListActivity;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCicrleDetileBean;
import com.velvivo.paomian.pages.ground.recommend.activity.FriendListActivity;
import com.velvivo.paomian.pages.ground.recommend.adapter.NineGridViewClickAdapter;
import com.velvivo.paomian.pages.ground.sendcircle.SendFriendcircleActivity;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.service.OssService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroundScreensTest {

    private Context app;

    @Before
    public void setUp() {
        backend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void plazaHostsItsThreeFeeds() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GroundFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.findViewById(R.id.iv_photo));
        assertEquals(3, ((android.support.design.widget.TabLayout) host.findViewById(R.id.tablayout)).getTabCount());
        for (Fragment feed : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            assertNotNull(feed.getView().findViewById(R.id.smartRefreshLayout));
            assertNotNull(feed.getView().findViewById(R.id.listView));
        }
    }

    @Test
    public void detailsShowTheDynamicAndItsComments() {
        Intent intent = new Intent(app, GroundDetilesActivity.class).putExtra("id", "7").putExtra("uid", "2");
        GroundDetilesActivity activity = Robolectric.buildActivity(GroundDetilesActivity.class, intent).setup().get();
        assertEquals("帖子详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        String json = "{code:1000,data:{id:'7',uid:'2',title:'hello',address:'A',comment:'1',void_url:'',void_time:'',"
                + "picurl:[],is_zan:'0',fabulous:0,gift_number:'0',gifts:[],comment_count:1,user:{nickname:'Bo',sex:'m',age:'20'},"
                + "comment_list:[{id:'30',uid:'3',nickname:'Al',sex:'f',comment:'nice',ctime:'now',is_zan:'0',fabulous:0,count:0}]}}";
        BaseResponse<FriendCicrleDetileBean> response = new Gson().fromJson(json,
                new TypeToken<BaseResponse<FriendCicrleDetileBean>>() { }.getType());
        activity.getCircleDetilsSuccess(response);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
        RecyclerView comments = activity.findViewById(R.id.listView);
        assertEquals(1, comments.getChildCount());
        assertEquals("nice", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());

        comments.getChildAt(0).performClick();
        assertEquals("回复:Al", ((TextView) activity.findViewById(R.id.et_edit)).getHint().toString());
    }

    @Test
    public void otherScreensOpen() {
        GiftPeopleListActivity gifts = Robolectric.buildActivity(GiftPeopleListActivity.class,
                new Intent(app, GiftPeopleListActivity.class).putExtra("dy_id", "7")).setup().get();
        assertEquals("打赏过的人", ((TextView) gifts.findViewById(R.id.tv_title)).getText().toString());

        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class,
                new Intent(app, FriendListActivity.class).putExtra("friendList", new ArrayList<FriendListBean>())
                        .putExtra("count", 0)).setup().get();
        assertEquals("确定(0)", ((TextView) friends.findViewById(R.id.tv_sure)).getText().toString());

        SendFriendcircleActivity send = Robolectric.buildActivity(SendFriendcircleActivity.class).setup().get();
        assertNotNull(send.findViewById(R.id.et_text));
        // only the "add" tile while nothing is picked
        assertEquals(1, ((RecyclerView) send.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aTappedPictureOpensThePreview() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NineGridView grid = new NineGridView(host, null);
        List<ImageInfo> infos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl("t" + i);
            info.setBigImageUrl("b" + i);
            infos.add(info);
        }
        grid.setAdapter(new NineGridViewClickAdapter(host, infos));
        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.CURRENT_ITEM, -1));
    }

    @Test
    public void ossUploadsToTheStandIn() throws Exception {
        File file = File.createTempFile("pic", ".png");
        byte[] bytes = {1, 2, 3, 4};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        OssService oss = new OssService(app, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET",
                app.getString(R.string.oss_endpoint), "paomian-app");
        oss.initOSSClient();
        final int[] results = new int[2];
        oss.beginupload(app, "dynamic/uid-1/test0", file.getPath());
        oss.setProgressSuccessCallBack(new OssService.ProgressSuccessCallback() {
            @Override
            public void onSuccessCallback() {
                results[0]++;
            }

            @Override
            public void onFailCallback() {
                results[1]++;
            }
        });
        waitFor(() -> results[0] + results[1] == 1);
        assertEquals(1, results[0]);

        try (InputStream in = new URL(app.getString(R.string.oss_endpoint) + "/paomian-app/dynamic/uid-1/test0").openStream()) {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                got.write(b);
            }
            assertArrayEquals(bytes, got.toByteArray());
        }
    }
}
