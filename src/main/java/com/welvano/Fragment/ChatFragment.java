/*
 * Hosts the chat tab, a ViewPager with four child pages under a TabLayout, and a popup menu opened
 * from the add icon. The menu offers adding a friend, creating a normal or advanced group, and
 * scanning a QR code. onActivityResult routes each result by request code. Contact selections
 * become teams through TeamCreateHelper. A scanned code starting with "liaoShang_B_" is confirmed
 * as a coupon over a NoHttp POST that opens order details; other scans are looked up as users over
 * Retrofit, which opens a user detail page. onCreateView must run before onActivityCreated, since
 * initData uses the views found by initView.
 */
package com.welvano.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bj.qrcodelibrary.CaptureActivity;
import com.bj.qrcodelibrary.QRCodeIntent;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Chat.AddFriendActivity;
import com.welvano.Chat.activity.UserDetailActivity;
import com.welvano.Adapter.MessagePagerAdapter;
import com.welvano.Chat.fragment.CircleFriendFragment;
import com.welvano.Chat.fragment.FriendFragment;
import com.welvano.Chat.fragment.NearbyFragment;
import com.welvano.Chat.fragment.RecordFragment;
import com.welvano.Chat.manger.TeamCreateHelper;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.ByPhoneGetMsgD;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Order.sell.NoRider_OrderDetails_Activity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChatFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Popup menu built once in initData and shown under ivAdd; each menu item dismisses it before
     * navigating.
     */
    private PopupWindow window;
    /**
     * Root view kept across onCreateView calls, so a recreated view reuses this inflated layout
     * instead of inflating again.
     */
    private View view;
    private Subscription subscription;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MessagePagerAdapter adapter;
    private ImageView ivAdd;
    private FriendFragment friendFragment;
    private CircleFriendFragment circleFriendFragment;
    private NearbyFragment nearbyFragment;
    private RecordFragment recordFragment;
    /**
     * Request headers from CommonUtil, read once when the view is first inflated and passed with
     * every getUserInfo call.
     */
    private Map<String, String> heardsMap;

    /**
     * Shared by the permission request and the scanner launch, so both the permission result and
     * the scan result arrive under this code.
     */
    private final int REQUEST_CODE = 10;
    /**
     * Tab titles in the same order as the fragments added in initData: index 0 is
     * circleFriendFragment, then recordFragment, friendFragment and nearbyFragment.
     */
    private String[] tabNames = {"朋友圈", "消息", "好友", "附近的人"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Selects what onRequestPermissionsResult starts after a grant; only 0 leads to
     * CaptureActivity, and the default -1 starts nothing.
     */
    private int jumpCode = -1;//默认

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, header loading and view lookup happen only on the first call; later calls
        // return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_chat_fragment, null);
            heardsMap = CommonUtil.getHeardsMap(getActivity());
            initView();
        }
        // The Retrofit service and subscription container are rebuilt on every call, including
        // when the cached view is returned.
        retrofitService = RetrofitHelper.getInstance(getActivity()).getServer();
        mCompositeSubscription = new CompositeSubscription();
        return view;
    }

    @Override
    public void initView() {
        // Looks up views on the cached root view, so it must run after the inflate in
        // onCreateView.
        super.initView();
        tabLayout = (TabLayout) view.findViewById(R.id.tab_chat);
        viewPager = (ViewPager) view.findViewById(R.id.view_chat);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Mirrors this fragment's visibility onto recordFragment through the activity's fragment
        // manager. It relies on initData having set recordFragment already.
        if (hidden) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(recordFragment).commit();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().show(recordFragment).commit();
        }
    }

    /**
     * Advanced-group menu entries, kept as fields so onClick can reveal them for store users.
     */
    ImageView img_group_chat_Gaoji;
    TextView tv_group_chat_Gaoji;

    /**
     * Builds the four pages and the popup menu. The add fragments must be in tabNames order,
     * because the adapter pairs titles and pages by index.
     */
    private void initData() {
        circleFriendFragment = new CircleFriendFragment();
        fragments.add(circleFriendFragment);
        recordFragment = new RecordFragment();
        fragments.add(recordFragment);
        friendFragment = new FriendFragment();
        fragments.add(friendFragment);
        nearbyFragment = new NearbyFragment();
        fragments.add(nearbyFragment);

        // The adapter is given the activity's fragment manager, not getChildFragmentManager(). The
        // hide/show calls in onHiddenChanged go through the same activity manager.
        adapter = new MessagePagerAdapter(getActivity().getSupportFragmentManager(), tabNames, fragments);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.orange));

        //添加
        window = new PopupWindow(getActivity());
        View view = View.inflate(getActivity(), R.layout.pop_up_window, null);
        TextView tvGroupChat = (TextView) view.findViewById(R.id.tv_group_chat);
        tv_group_chat_Gaoji = (TextView) view.findViewById(R.id.tv_group_chat_Gaoji);
        img_group_chat_Gaoji = (ImageView) view.findViewById(R.id.img_group_chat_Gaoji);
        TextView tvAddFriend = (TextView) view.findViewById(R.id.tv_add_friend);
        TextView tvSaoyisao = (TextView) view.findViewById(R.id.tv_saoyisao);
        //只有门店用户才能创建高级群
        tv_group_chat_Gaoji.setOnClickListener(this);
        tvGroupChat.setOnClickListener(this);
        tvAddFriend.setOnClickListener(this);
        tvSaoyisao.setOnClickListener(this);
        window.setContentView(view);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dialog));
        window.setOutsideTouchable(true);
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Logged-in users get the menu. Otherwise the login flag is written as false and
                // LoginActivity opens with Param.Login set to "1".
                if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                    // userType "4" reveals the advanced-group entry. Nothing here hides it again
                    // for other users.
                    if (PreferencesUtils.getString(getActivity(), "userType", "").equals("4")) {//门店
                        tv_group_chat_Gaoji.setVisibility(View.VISIBLE);
                        img_group_chat_Gaoji.setVisibility(View.VISIBLE);
                    }
                    window.showAsDropDown(ivAdd);
                } else {
                    PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                    Intent intent = new Intent(baseContent, LoginActivity.class);
                    intent.putExtra(Param.Login, "1");
                    startActivity(intent);
                }
                break;
            case R.id.tv_add_friend:
                window.dismiss();
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
                break;
            case R.id.tv_group_chat:
                //创建群聊
                window.dismiss();
                // Both group options come from the same TeamHelper call. Only the request code,
                // 102 or 103, tells onActivityResult whether to create a normal or an advanced
                // team.
                ContactSelectActivity.Option createContactSelectOption = TeamHelper.getCreateContactSelectOption(null, 50);
                Intent intent = new Intent(getActivity(), ContactSelectActivity.class);
                intent.putExtra("EXTRA_DATA", createContactSelectOption);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_group_chat_Gaoji:
                //创建高级群聊
                window.dismiss();
                ContactSelectActivity.Option createContactSelectOption1 = TeamHelper.getCreateContactSelectOption(null, 50);
                Intent intent1 = new Intent(getActivity(), ContactSelectActivity.class);
                intent1.putExtra("EXTRA_DATA", createContactSelectOption1);
                startActivityForResult(intent1, 103);
                break;
            case R.id.tv_saoyisao:
                //扫一扫
                window.dismiss();
                requestPermission(CaptureActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Checks storage, vibrate and camera permissions one by one. Any missing permission sets
     * result to false, so the scanner is not launched on this call. It then shows a toast when a
     * rationale applies, or asks for all three permissions otherwise.
     */
    private void requestPermission(Class cls) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.CAMERA};
        boolean result = true;
        boolean shouldRationale;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                shouldRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                if (shouldRationale) {
                    showToast("您已禁止所需要权限，需要重新开启");
                } else {
                    ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE);
                }
                result = false;
            } else result &= result;
        }
        if (result) {
            // Launches the scanner with a 250 by 250 frame and SET_RESULT, under REQUEST_CODE, so
            // the scanned text returns to onActivityResult as QRCodeIntent.SCAN_RESULT.
            Intent intent = new Intent(getActivity(), cls);
            intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
            intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
            intent.putExtra(QRCodeIntent.SET_RESULT, true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 102 and 103 carry the contact IDs picked in ContactSelectActivity. An empty
        // or missing list only shows a toast asking for at least one contact.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                //创建群聊
                final ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
                if (selected != null && !selected.isEmpty()) {
                    TeamCreateHelper.createNormalTeam(getActivity(), selected, false, null);
                } else {
                    Toast.makeText(getActivity(), "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 103) {
                //创建高级群聊
                final ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
                if (selected != null && !selected.isEmpty()) {
                    TeamCreateHelper.createAdvancedTeam(getActivity(), selected);
                } else {
                    Toast.makeText(getActivity(), "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
                }

            }
        }

        // Request code 1 reads a "result" extra, shows it as a toast, and drops its first 12
        // characters before the user lookup.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            Toast.makeText(getActivity(), scanResult, Toast.LENGTH_LONG).show();
            String str = scanResult.substring(12);
            getUserInfo(str);
        }

        // This branch does not check resultCode, so any returned intent with a non-empty
        // SCAN_RESULT is handled.
        if (REQUEST_CODE == requestCode && data != null) {
            String result = data.getStringExtra(QRCodeIntent.SCAN_RESULT);
            if (!TextUtils.isEmpty(result)) {
                // the first 12 characters are a prefix, the rest is the code or user id
                if (result.startsWith("liaoShang_B_")) {
                    comfirmUseAr(result.substring(12));
                } else if (result.length() > 12) {
                    getUserInfo(result.substring(12));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // result stays true only if every entry in grantResults is granted. An empty array, as
        // when the request is cancelled, also leaves it true, but the length check below then
        // stops any launch.
        if (requestCode == REQUEST_CODE) {
            boolean result = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                } else result &= result;
            }
            if (result) {
                Intent intent = new Intent();
                if (jumpCode == 0) {
                    intent.setClass(getActivity(), CaptureActivity.class);
                }
                // Starts an activity only when jumpCode is 0 or above and at least one grant
                // result came back. With jumpCode at 0 the target is CaptureActivity; with the
                // default -1 nothing starts.
                if (jumpCode >= 0 && grantResults.length > 0) startActivity(intent);
            } else showToast("您已禁止所需要权限，需要重新开启");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sends userID with the stored headers. The call runs on the io scheduler and the result
     * arrives on the main thread. The subscription is added to mCompositeSubscription.
     */
    private void getUserInfo(String userId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", userId);
        mCompositeSubscription.add(retrofitService.getUserInfo(heardsMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ByPhoneGetMsgD>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; the user sees no message.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ByPhoneGetMsgD byPhoneGetMsgD) {
                        // Only result code "000" counts as success. It opens UserDetailActivity
                        // with the login ID from resultObj; other codes are ignored without a
                        // message.
                        if (byPhoneGetMsgD.getResultCode().equals("000")) {//成功
                            UserDetailActivity.start(getActivity(), byPhoneGetMsgD.getResultObj().getLoginid());
                        }
                    }
                }));
    }

    /**
     * Holds the most recent coupon-confirmation request; each comfirmUseAr call replaces it.
     */
    Request<String> mRequest;

    /**
     * 确认使用券
     */
    private void comfirmUseAr(final String conusecode) {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/businessOrder/comfirmUseAr", RequestMethod.POST);
        mRequest
                .addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("conusecode", conusecode);
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A network failure shows a toast and opens no screen.
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void doWork(Object o, String resultCode) {

            }

            @Override
            public void onFinally(JSONObject t, String resultCode, String resultMsg) {
                super.onFinally(t, resultCode, resultMsg);
                // The order type and ID come from resultObj. A missing key throws JSONException,
                // which is printed, and no screen opens.
                if (resultCode.equals("000")) {
                    try {
                        JSONObject resultObj = t.getJSONObject("resultObj");
                        Intent intent = new Intent(getActivity(), NoRider_OrderDetails_Activity.class);
                        intent.putExtra("orderType", resultObj.getString("ordertype"));
                        intent.putExtra("orderid", resultObj.getString("orderid"));
                        // isSaoYiSao and the original conusecode tell the order details screen
                        // that it was opened by a scan.
                        intent.putExtra("isSaoYiSao", true);//扫一扫
                        intent.putExtra("conusecode", conusecode);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);
    }


}
