/*
 * Hosts a chat screen whose pager holds one NearbyFragment, with the header row and tab strip
 * hidden, and a popup menu opened from the add icon. onCreateView inflates and caches the root
 * view once and builds the header map used by user lookups. onActivityCreated then builds the
 * pager and popup, so initData depends on the views found in initView. Menu entries open a contact
 * picker for a normal or an advanced team (request codes 102 and 103), the add-friend screen, or a
 * permission check before the QR scanner. onActivityResult sends picker results to
 * TeamCreateHelper, and sends scan results either to a merchant-code POST or to a user lookup that
 * opens a user detail screen.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bj.qrcodelibrary.CaptureActivity;
import com.bj.qrcodelibrary.QRCodeIntent;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Chat.AddFriendActivity;
import com.welvano.Chat.activity.UserDetailActivity;
import com.welvano.Adapter.MessagePagerAdapter;
import com.welvano.Chat.fragment.NearbyFragment;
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

 /**
  * Implements the click listener itself, so one onClick switch serves both the add icon and the
  * popup entries.
  */
 public class ChatFragmentNew extends BaseFragment implements View.OnClickListener {
     private View view;
     private TabLayout tabLayout;
     private ViewPager viewPager;
     private RelativeLayout rlTopTab;
     private ImageView ivAdd;
     private MessagePagerAdapter adapter;
     /**
      * Titles handed to the pager adapter; the tab strip that would show them is hidden in
      * initView.
      */
     private String[] tabNames = {"朋友圈", "消息", "好友", "附近的人"};
     private PopupWindow window;
     /**
      * Header map built once in onCreateView and passed to every Retrofit getUserInfo call.
      */
     private Map<String, String> heardsMap;
     private NearbyFragment nearbyFragment;
     /**
      * Pager pages; initData appends the NearbyFragment to this list before creating the adapter.
      */
     private List<Fragment> fragments = new ArrayList<>();
     /**
      * Holds the latest NoHttp request built by comfirmUseAr; each call replaces it.
      */
     private Request<String> mRequest;
     private Subscription subscription;

     @Nullable
     @Override
     public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // The inflated root is kept in a field, so a recreated view hierarchy reuses the same
         // view and initView runs only the first time.
         if (view == null) {
             view = inflater.inflate(R.layout.activity_chat_fragment, null);
             heardsMap = CommonUtil.getHeardsMap(getActivity());
             initView();
         }
         // Unlike the cached view, the Retrofit service and subscription container are recreated
         // on every call; getUserInfo adds to whichever container is current.
         retrofitService = RetrofitHelper.getInstance(getActivity()).getServer();
         mCompositeSubscription = new CompositeSubscription();
         return view;
     }

     @Override
     public void initView() {
         super.initView();
         tabLayout = (TabLayout) view.findViewById(R.id.tab_chat);
         viewPager = (ViewPager) view.findViewById(R.id.view_chat);
         ivAdd = (ImageView) view.findViewById(R.id.iv_add);
         rlTopTab = (RelativeLayout) view.findViewById(R.id.rl_top_tab);
         // Both the header row and the tab strip start hidden, and nothing in this class makes
         // them visible again.
         rlTopTab.setVisibility(View.GONE);
         tabLayout.setVisibility(View.GONE);
     }

     @Override
     public void onActivityCreated(@Nullable Bundle savedInstanceState) {
         super.onActivityCreated(savedInstanceState);
         // initData needs the views found by initView and a non-null getActivity(), which both
         // hold by this point.
         initData();
     }

     @Override
     public void onHiddenChanged(boolean hidden) {
         super.onHiddenChanged(hidden);

     }

     /**
      * Builds the pager around the NearbyFragment and the popup menu, and routes the four menu
      * entries and ivAdd to onClick.
      */
     private void initData() {
         nearbyFragment = new NearbyFragment();
         fragments.add(nearbyFragment);
         adapter = new MessagePagerAdapter(getActivity().getSupportFragmentManager(), tabNames, fragments);
         viewPager.setAdapter(adapter);
         tabLayout.setupWithViewPager(viewPager);
         tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.orange));
         window = new PopupWindow(getActivity());
         // This local view shadows the root view field, so the lookups below search the popup
         // layout only.
         View view = View.inflate(getActivity(), R.layout.pop_up_window, null);
         TextView tv_group_chat = (TextView) view.findViewById(R.id.tv_group_chat);
         // The advanced-group entry and its icon are kept as fields so onClick can reveal them for
         // userType "4".
         tv_group_chat_Gaoji = (TextView) view.findViewById(R.id.tv_group_chat_Gaoji);
         img_group_chat_Gaoji = (ImageView) view.findViewById(R.id.img_group_chat_Gaoji);
         TextView tv_add_friend = (TextView) view.findViewById(R.id.tv_add_friend);
         TextView tv_saoyisao = (TextView) view.findViewById(R.id.tv_saoyisao);
         tv_group_chat_Gaoji.setOnClickListener(this);
         tv_group_chat.setOnClickListener(this);
         tv_add_friend.setOnClickListener(this);
         tv_saoyisao.setOnClickListener(this);
         window.setContentView(view);
         window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
         window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
         // Focusable and outside-touchable with a background drawable let a tap outside the popup,
         // or the back key, dismiss it.
         window.setFocusable(true);
         window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dialog));
         window.setOutsideTouchable(true);
         ivAdd.setOnClickListener(this);
     }

     /**
      * Set in initData; onClick only ever sets these to VISIBLE.
      */
     TextView tv_group_chat_Gaoji;
     ImageView img_group_chat_Gaoji;

     @Override
     public void onClick(View v) {
         switch (v.getId()) {
             case R.id.iv_add:
                 // Login state and user type are read from shared preferences. Without a login the
                 // popup is not shown, and the login screen opens with Param.Login set to "1".
                 if (PreferencesUtils.getBoolean(getActivity(), "isLogin", false)) {
                     if (PreferencesUtils.getString(getActivity(), "userType", "").equals("4")) {
                         tv_group_chat_Gaoji.setVisibility(View.VISIBLE);
                         img_group_chat_Gaoji.setVisibility(View.VISIBLE);
                     }
                     //右上反弹框
                     window.showAsDropDown(ivAdd); //设置弹出效果
                 } else {
                     PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                     Intent intent = new Intent(baseContent, LoginActivity.class);
                     intent.putExtra(Param.Login, "1");
                     startActivity(intent);
                 }
                 break;
             case R.id.tv_group_chat:
                 window.dismiss();
                 // Both group entries open the same picker with the same TeamHelper option. Only
                 // the request code differs, and onActivityResult branches on it: 102 creates a
                 // normal team and 103 an advanced one.
                 ContactSelectActivity.Option option = TeamHelper.getCreateContactSelectOption(null, 50);
                 Intent intent = new Intent(getActivity(), ContactSelectActivity.class);
                 intent.putExtra(ContactSelectActivity.EXTRA_DATA, option);
                 startActivityForResult(intent, 102);
                 break;
             case R.id.tv_group_chat_Gaoji:
                 window.dismiss();
                 ContactSelectActivity.Option option1 = TeamHelper.getCreateContactSelectOption(null, 50);
                 Intent intent1 = new Intent(getActivity(), ContactSelectActivity.class);
                 intent1.putExtra(ContactSelectActivity.EXTRA_DATA, option1);
                 startActivityForResult(intent1, 103);
                 break;
             case R.id.tv_add_friend:
                 window.dismiss();
                 startActivity(new Intent(getActivity(), AddFriendActivity.class));
                 break;
             case R.id.tv_saoyisao:
                 window.dismiss();
                 // Scanning goes through requestPermission, which starts CaptureActivity directly
                 // only when all three permissions are already granted.
                 requestPermission(CaptureActivity.class);
                 break;

         }
     }

     /**
      * Used both for the runtime permission request and for the scanner launch; the two come back
      * through different callbacks.
      */
     private final int REQUEST_CODE = 10;

     /**
      * Checks the three permissions in turn. authResult starts at 1 and drops to 0 on any missing
      * permission, so it ends at 1 only when all are granted (granted, missing, granted ends at
      * 0). For a missing permission it either shows a toast, when a rationale is due, or requests
      * the full array.
      */
     private void requestPermission(Class activityClass) {
         String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.CAMERA};
         int authResult = 1;
         for (String permission : permissions) {
             if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                 if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                         permission)) {
                     showToast("您已禁止所需要权限，需要重新开启");
                 } else {
                     ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE);
                 }
                 authResult = 0;
             } else {
                 authResult = authResult & 1;
             }
         }

         // The scanner is started for a result with a 250 by 250 frame and SET_RESULT, so its text
         // comes back to onActivityResult under REQUEST_CODE.
         if (authResult == 1) {
             Intent intent = new Intent(getActivity(), activityClass);
             intent.putExtra(QRCodeIntent.FRAME_WIDTH, 250);
             intent.putExtra(QRCodeIntent.FRAME_HEIGHT, 250);
             intent.putExtra(QRCodeIntent.SET_RESULT, true);
             startActivityForResult(intent, REQUEST_CODE);
         }
     }

     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         //创建多人Team
         if (resultCode == Activity.RESULT_OK) {
             // A null or empty selection only shows a toast. On RESULT_OK these branches read data
             // without a null check, so they expect the picker to return an intent.
             if (requestCode == 102) {
                 ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);

                 if (selected != null && !selected.isEmpty()) {
                     TeamCreateHelper.createNormalTeam(getActivity(), selected, false, null);
                 } else {
                     Toast.makeText(getActivity(), "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
                 }
             }
             if (requestCode == 103) {
                 ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);

                 if (selected != null && !selected.isEmpty()) {
                     TeamCreateHelper.createAdvancedTeam(getActivity(), selected);
                 } else {
                     Toast.makeText(getActivity(), "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
                 }
             }
         }

         // The result string is shown in full, and everything after its first 12 characters is
         // looked up as a user ID; a 20-character result yields the last 8 characters as the ID.
         if (resultCode == Activity.RESULT_OK && requestCode == 1) {
             Bundle extras = data.getExtras();
             String result = extras.getString("result");
             Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
             getUserInfo(result.substring(12));
         }
         // Scan results use a 12-character prefix. "liaoShang_B_" marks a merchant code sent to
         // comfirmUseAr, and any other prefix is treated as a user ID. A result shorter than 12
         // characters is ignored.
         if (REQUEST_CODE == requestCode) {
             if (data != null) {
                 //返回扫描结果
                 String content = data.getStringExtra(QRCodeIntent.SCAN_RESULT);
                 if (!TextUtils.isEmpty(content) && content.length() >= 12) {
                     // For example, "liaoShang_B_ABC" sends conusecode "ABC"; a different
                     // 12-character prefix passes the same tail to getUserInfo instead.
                     if (content.substring(0, 12).equals("liaoShang_B_")) {
                         comfirmUseAr(content.substring(12));
                     } else {
                         getUserInfo(content.substring(12));
                     }
                 }
             }
         }
     }

     /**
      * i follows the same all-or-nothing rule as authResult in requestPermission: any denied entry
      * leaves it at 0.
      */
     @Override
     public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         if (requestCode == REQUEST_CODE) {
             int i = 1;

             for (int grantResult : grantResults) {
                 if (grantResult != PackageManager.PERMISSION_GRANTED) {
                     i = 0;
                 } else {
                     i = i & 1;
                 }
             }

             if (i == 1) {
                 Intent intent = new Intent();
                 // CaptureActivity is targeted only when jumpCode is 0. The start also needs a
                 // non-empty grantResults array, which Android can deliver empty when the request
                 // is interrupted.
                 if (jumpCode == 0) {
                     intent.setClass(getActivity(), CaptureActivity.class);
                 }
                 if (jumpCode >= 0) {
                     if (grantResults.length > 0) {
                         startActivity(intent);
                     }
                 }
             } else {
                 showToast("您已禁止所需要权限，需要重新开启");
             }
         }
     }

     /**
      * Chooses what opens after permissions are granted: 0 opens CaptureActivity, and a negative
      * value skips the launch.
      */
     private int jumpCode = -1;

     @Override
     public void onStart() {
         super.onStart();
     }

     /**
      * 查询用户信息
      */
     private void getUserInfo(String UID) {
         // Sends the ID as userID with the shared header map, runs on the io scheduler and
         // delivers on the main thread. Errors are only logged, and any code other than "000" does
         // nothing. The subscription belongs to mCompositeSubscription.
         Map<String, String> map = new HashMap<>();
         map.put("userID", UID);
         mCompositeSubscription.add(retrofitService.getUserInfo(heardsMap, map)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<ByPhoneGetMsgD>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                         Logger.d(e.toString());
                     }

                     @Override
                     public void onNext(ByPhoneGetMsgD bean) {
                         // On "000" it opens UserDetailActivity with the returned login id; equals
                         // here expects a non-null result code.
                         if (bean.getResultCode().equals("000")) {
                             UserDetailActivity.start(getActivity(), bean.getResultObj().getLoginid());
                         }
                     }
                 }));
     }

     /**
      * 扫描商家二维码
      */
     private void comfirmUseAr(final String conusecode) {
         // Posts the merchant code as conusecode, with the login id and ticket from preferences
         // and the terminal from Api as headers.
         mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/businessOrder/comfirmUseAr", RequestMethod.POST);
         mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"))
                 .addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"))
                 .addHeader("loginTerminal", Api.loginTerminal)
                 .add("conusecode", conusecode);
         // The results are handled in onFinally and doWork does nothing. A network failure shows a
         // toast, and a JSON error while reading resultObj only prints the stack trace.
         CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), false, String.class) {
             @Override
             public void onFailed(int what, Response<String> response) {
                 super.onFailed(what, response);
                 showToast("网络君去寻找诗和远方了");
             }

             @Override
             public void onFinally(JSONObject resultObject, String resultCode, String resultMsg) {
                 super.onFinally(resultObject, resultCode, resultMsg);
                 // On code "000" it opens the order detail screen with ordertype, orderid,
                 // isSaoYiSao true and the same conusecode.
                 if (resultCode.equals("000")) {
                     try {
                         JSONObject resultObj = resultObject.getJSONObject("resultObj");
                         Intent intent = new Intent(getActivity(), NoRider_OrderDetails_Activity.class);
                         intent.putExtra("orderType", resultObj.getString("ordertype"));
                         intent.putExtra("orderid", resultObj.getString("orderid"));
                         intent.putExtra("isSaoYiSao", true);
                         intent.putExtra("conusecode", conusecode);
                         startActivity(intent);
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }

                 }
             }

             @Override
             public void doWork(Object result, String resultCode) {

             }
         }, false);
     }
 }
