/*
 * Hosts the four tab fragments in one container and drives the start-up requests. initView picks
 * the first tab, asks the presenter for the own profile and the update check, then starts
 * location. The presenter answers through the four callbacks at the end. The profile callback is
 * what opens the IM connection, because that needs the nickname it has just stored.
 */
package com.velvivo.paomian.pages.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.fragment.GroundFragment;
import com.velvivo.paomian.pages.main.activity.presenter.MainActivityPresenter;
import com.velvivo.paomian.pages.main.activity.presenter.MainActivityView;
import com.velvivo.paomian.pages.main.bean.SendAdressBean;
import com.velvivo.paomian.pages.main.fragment.Mainfragment;
import com.velvivo.paomian.pages.message.bean.CircleNumBean;
import com.velvivo.paomian.pages.message.fragment.MessageFragment;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.MineFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 主页: four tabs (home, plaza, messages, mine) over a bottom bar. On opening it sends the
 * location, loads the own profile (VIP flag, nickname, then the IM connection) and asks for an
 * update; the unread count on the message tab is reloaded whenever the screen comes back.
 */
public class MainActivity extends BaseMvpActivity<MainActivityPresenter> implements MainActivityView {
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_ground)
    TextView tvGround;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    /**
     * Matches the permission answer in onRequestPermissionsResult to the request made in
     * initLocation.
     */
    private static final int REQUEST_CODE_LOCATION = 1;
    /**
     * Fragment tags, by tab index.
     */
    private static final String[] TAGS = {"home", "ground", "message", "mine"};

    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) runs instead of returning early.
     */
    private int current = -1;
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainActivityPresenter createPresenter() {
        return new MainActivityPresenter(this);
    }

    @Override
    protected void initView() {
        // Built here and not at the field's declaration, where the bound views would still be
        // null.
        tabs = new TextView[]{tvHome, tvGround, tvMessage, tvMine};
        // Shows the home tab first; the other three fragments are not created until tapped.
        showTab(0);
        // Each call gets its own bean, so each request carries its own timestamp and sign.
        presenter.getMineInfo(initBean());
        presenter.checkUpData(initBean());
        initLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getCircleNum(initBean());
    }

    /**
     * uid and timestamp, signed: the request of getMineInfo, getCircleNum and checkUpData.
     */
    private BaseBean initBean() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // The sign covers only uid and timestamp: sign is still null and Gson drops null fields,
        // so its own value stays out of the hash.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        return bean;
    }

    @OnClick({R.id.rl_home, R.id.rl_ground, R.id.rl_message, R.id.rl_mine})
    public void onViewClicked(View view) {
        // Each bar cell maps to the tab index used by TAGS and tabs; tapping the tab already shown
        // does nothing in showTab.
        switch (view.getId()) {
            case R.id.rl_home:
                showTab(0);
                break;
            case R.id.rl_ground:
                showTab(1);
                break;
            case R.id.rl_message:
                showTab(2);
                break;
            case R.id.rl_mine:
                showTab(3);
                break;
        }
    }

    /**
     * The tab fragments are children of this activity, made on first use and afterwards only shown
     * or hidden (MessageFragment refreshes its counts in onHiddenChanged). Found by tag, so the
     * ones the system restores are reused.
     */
    private void showTab(int index) {
        // Re-tapping the current tab skips the transaction, so no fragment is shown again or added
        // twice.
        if (index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Visits all four tags each time, so only the chosen fragment ends visible and every label
        // gets its colour.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    // First visit to a tab: the fragment is created and added under its tag, which
                    // later lookups find.
                    transaction.add(R.id.fl_main, createFragment(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Purple for the chosen label and grey for the rest; index 2 colours only the message
            // label purple.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colorMoneyPupple : R.color.colorGrayText));
        }
        // commit is scheduled, so the fragment changes land after this method returns, while
        // current is set right away.
        transaction.commit();
        current = index;
    }

    private Fragment createFragment(int index) {
        // Any index other than 0 to 2 falls to MineFragment; only 0 to 3 are passed in.
        switch (index) {
            case 0:
                return new Mainfragment();
            case 1:
                return new GroundFragment();
            case 2:
                return new MessageFragment();
            default:
                return new MineFragment();
        }
    }

    /*---------------------------------------------------定位-----------------------------------------------------*/

    private void initLocation() {
        // Either fine or coarse permission is enough to read a last known fix.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            sendLocation();
        } else {
            // Asks for both at once; the answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION) {
            // One granted permission is enough; if the user refuses both, no location is sent and
            // nothing is retried here.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    sendLocation();
                    return;
                }
            }
        }
    }

    /**
     * The newest last known fix of the enabled providers is stored and sent; without one nothing
     * is sent (the nearby list then asks for the location permission).
     */
    @SuppressLint("MissingPermission")
    private void sendLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are asked, and the newest fix wins: a fix with time 5000 beats
        // one with time 3000, and with equal times the first provider's fix stays.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location == null) {
            return;
        }
        // Coordinates are sent and stored as decimal text; 31.23 becomes "31.23".
        String latitude = location.getLatitude() + "";
        String longitude = location.getLongitude() + "";
        // Stored before the request, so the fix is kept on the device even if sending fails.
        SharedPreferenceHelper.setLatitude(latitude);
        SharedPreferenceHelper.setLongtitude(longitude);
        // The city lookup runs in the background and may finish after the request below is sent.
        initCity(location.getLatitude(), location.getLongitude());

        SendAdressBean bean = new SendAdressBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        // Signed after the four fields are set, so the sign covers uid, timestamp, latitude and
        // longitude.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.sendAddress(bean);
    }

    /**
     * Stores the city of the fix. Geocoder may ask a server, so it runs off the main thread.
     */
    private void initCity(final double latitude, final double longitude) {
        // Without a geocoder backend on the device, no city is stored.
        if (!Geocoder.isPresent()) {
            return;
        }
        final Geocoder geocoder = new Geocoder(this, Locale.CHINA);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for a single match and keeps only its locality; an empty result or a
                    // missing locality leaves the stored city as it was.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                        SharedPreferenceHelper.setCity(addresses.get(0).getLocality());
                    }
                } catch (IOException e) {
                    // A network or service failure is only logged, and the city stays unchanged.
                    Logger.e("city", e.toString());
                }
            }
        }).start();
    }

    /*---------------------------------------------------融云-----------------------------------------------------*/

    /**
     * Who uses the IM kit on this device, then the connection with the token the login stored.
     */
    private void connectRongIM() {
        // Set before connect, so the kit has this user's id, nickname and head picture; the
        // nickname is the one getMineInfoSuccess has just stored.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(SharedPreferenceHelper.getUid(),
                SharedPreferenceHelper.getNickname(), Uri.parse(SharedPreferenceHelper.getIvHead())));
        // Uses the IM token the login screen stored; every outcome is only logged, with no retry
        // and no message to the user.
        RongIM.connect(SharedPreferenceHelper.getRYToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Logger.e("rong", "connected " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e("rong", "connect failed " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                Logger.e("rong", "token incorrect");
            }
        });
    }

    /*---------------------------------------------------回调-----------------------------------------------------*/

    @Override
    public void successSendAddress(BaseResponse baseResponse) {
        // Nothing to show: the server only keeps the position.
    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> baseResponse) {
        // On a failed or empty profile reply this returns before connectRongIM, so the IM
        // connection is not opened.
        if (baseResponse.getCode() != 1000 || baseResponse.getData() == null) {
            return;
        }
        // Stored before connecting, because connectRongIM reads the nickname back from storage.
        SharedPreferenceHelper.setIsVip(baseResponse.getData().getIs_vip());
        SharedPreferenceHelper.setNickname(baseResponse.getData().getNickname());
        connectRongIM();
    }

    /**
     * The four unread counts of the message tab, added up; hidden at 0.
     */
    @Override
    public void getCircleNumSuccess(BaseResponse<CircleNumBean> baseResponse) {
        if (baseResponse.getCode() != 1000 || baseResponse.getData() == null) {
            return;
        }
        CircleNumBean num = baseResponse.getData();
        // friends_count, commen_count, atter_count and zan_count summed: 3 + 0 + 2 + 100 = 105.
        int count = num.getFriends_count() + num.getCommen_count() + num.getAtter_count() + num.getZan_count();
        tvMessageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when hidden; above 99 it is capped, so 99 shows "99" and 105 shows
        // "99+".
        tvMessageNum.setText(count > 99 ? "99+" : count + "");
    }

    /**
     * Code 1000 means there is a new version and its message is shown; any other answer means
     * this one is current.
     */
    @Override
    public void checkUpDataSuccess(BaseResponse<BaseBean> baseResponse) {
        // The dialog only shows the message; its button just closes it.
        if (baseResponse.getCode() == 1000) {
            new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage(baseResponse.getMsg())
                    .setPositiveButton("确定", null)
                    .show();
        }
    }
}
