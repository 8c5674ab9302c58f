/*
 * Base for the app's screens. onCreate sets a transparent status bar, inflates the shared base
 * layout and registers with EventBus. It also builds the wait and login dialogs, fetches the
 * Retrofit service and records the activity in ActivityContainer. Subclasses override the empty
 * hooks and call changeTitle to fill the base layout's title bar. Requests go into
 * mCompositeSubscription, which onDestroy cancels after leaving EventBus, and the popup helpers
 * dim the window while a full-screen popup is open.
 */
package com.welvano.Base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.amap.api.location.AMapLocation;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Appliaction.App;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.MainActivity;
import com.welvano.Model.ChangeBaseUrlEvent;
import com.welvano.Model.UserTiemM;
import com.welvano.R;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;
import com.welvano.api.RetrofitService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends UI implements TextWatcher{

  /**
   * Set to this in onCreate and passed as the context to RetrofitHelper, PreferencesUtils and
   * ActivityContainer.
   */
  public BaseActivity baseContent;

    /**
     * Static, so every BaseActivity instance shares one service; onCreate, onEvent and the upload
     * methods each reassign it.
     */
    protected static RetrofitService retrofitService;

  protected   Map<String ,String> heardsMap;
  /**
   * Holds the Rx subscriptions of this screen's requests, so that onDestroy can cancel them
   * together.
   */
  protected CompositeSubscription mCompositeSubscription;

  /**
   * The TextWatcher callbacks do nothing here; a subclass that registers itself as a watcher
   * overrides the ones it uses.
   */
  @Override public void afterTextChanged(Editable s) {

  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  public void selectPic(){

  }

  /**
   * Accepts any list by default.
   */
  public  boolean  checkSel( ArrayList<UserTiemM.ResultObjBean>  list){
      return  true;
  }

  /**
   * Find Views
   */
  public void initView() {
  }

  /**
   * Set data to views
   */
  public void setData() {
  }

  /**
   * Initiate OnClickListener for views.
   */
  public void myView() {
  }

  /**
   * Request serve
   */
  public void postData() {
  }
  public void postData2() {
  }
  public void postData3() {
  }

  protected boolean isStatusBarWhite() {
    return false;
  }

  protected int getStatusBarColor() {
    return Color.WHITE;
  }
  protected WaitDialog waitDialog;
  /**
   * Asks a user who is not logged in to log in, as MainActivity's own dialog does; a screen shows
   * it when it needs a login.
   */
  protected NormalDialog dialog;
  /**
   * A null or empty message shows nothing, and the toast uses the application context App.mApp
   * rather than this activity.
   */
  public void showToast(String msg){
    if(TextUtils.isEmpty(msg)){
      return;
    }
    Toast.makeText(App.mApp, msg, Toast.LENGTH_LONG).show();
  }

  TextView tvTitle,tvRight,tv_left_15sp,tv_publish;
  ImageView ivBack;
  ImageView iv_right,iv_more;
  /**
   * Looks the title bar views up in the current content view. Every changeTitle variant calls this
   * first, so the layout must contain each id that the variant touches; otherwise findViewById
   * returns null and the next setVisibility call throws.
   */
  public void setView() {
    ivBack=(ImageView)findViewById(R.id.iv_back);
    tvTitle=(TextView)findViewById(R.id.tv_title);
    tvRight=(TextView)findViewById(R.id.tv_right);
    tv_left_15sp = findViewById(R.id.tv_left_15sp);
    tv_publish =findViewById(R.id.tv_publish);
    iv_right = findViewById(R.id.iv_right);
    iv_more = findViewById(R.id.iv_more);
  }

  /**
   * Shows the title and puts drawable rid into iv_more. With showBack set, the back arrow finishes
   * the activity.
   */
  public void changeTitle(String title,int rid,boolean showBack ) {
    setView();
    tvTitle.setVisibility(View.VISIBLE);
    iv_more.setVisibility(View.VISIBLE);
    iv_more.setImageResource(rid);
    tvTitle.setText(title);
    if(showBack) {
      ivBack.setVisibility(View.VISIBLE);
      ivBack.setOnClickListener(v -> BaseActivity.this.finish());
    }
  }

  /**
   * Fills tv_left_15sp on the left and tv_publish on the right; no back arrow is wired.
   */
  public void changeTitle(String title,String rightText,String leftText ) {
    setView();
    tvTitle.setVisibility(View.VISIBLE);
    tv_publish.setVisibility(View.VISIBLE);
    tv_left_15sp.setVisibility(View.VISIBLE);
    tvTitle.setText(title);
    tv_left_15sp.setText(leftText);
    tv_publish.setText(rightText);
  }
  /**
   * Same as the variant above, except that rightText goes into tvRight instead of tv_publish.
   */
  public void changeTitle(String title,String rightText,String leftText,boolean showBack ) {
    setView();
    tvTitle.setVisibility(View.VISIBLE);
    tvRight.setVisibility(View.VISIBLE);
    tv_left_15sp.setVisibility(View.VISIBLE);
    tvTitle.setText(title);
    tv_left_15sp.setText(leftText);
    tvRight.setText(rightText);
  }

  public void changeTitle(String title) {
    setView();
    tvTitle.setVisibility(View.VISIBLE);
    tvTitle.setText(title);
  }

  public void changeTitle(String title,boolean showBack ) {
    setView();
    tvTitle.setVisibility(View.VISIBLE);
    tvTitle.setText(title);
    if(showBack) {
      ivBack.setVisibility(View.VISIBLE);
      ivBack.setOnClickListener(v -> BaseActivity.this.finish());
    }
  }
  //添加消息弹窗
  public PopupWindow addShowViewPop(View view, View showView) {
    // The content view and the popup both take focus, so the back key reaches the key listener
    // below. The popup fills the screen and outside touches do not dismiss it.
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    final PopupWindow popupWindow = new PopupWindow(view,
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(false);
    // Returning true consumes the back key, so it closes the popup and not the activity.
    view.setOnKeyListener((view1, keyCode, keyEvent) -> {
      switch (keyCode) {
        case KeyEvent.KEYCODE_BACK://返回键
          popupWindow.dismiss();
          return true;
        default:
          return false;
      }
    });
    // However the popup is dismissed, the window alpha returns to 1.
    popupWindow.setOnDismissListener(() -> {
      darkenBackground(1f);
    });

    popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    darkenBackground(0.2f);
    popupWindow.showAsDropDown(view);
    return popupWindow;
  }

  //使屏幕变暗的方法
  private void darkenBackground(Float bgcolor) {
    // Sets the alpha of this activity's whole window: 1 is opaque and 0.2 is mostly see-through
    // while a popup shows.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgcolor;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }

  @Override protected void onRestart() {
    super.onRestart();
  }

  /**
   * Pins fontScale to 1, so the system font size setting does not enlarge text. Example: with
   * fontScale 1.3 the config is reset to 1. On API 17+ the resources then come from a new
   * configuration context, and scaledDensity becomes density × 1, so 16sp measures the same as
   * 16dp. When fontScale is already 1, the resources are returned unchanged.
   */
  @Override public Resources getResources() {
    Resources res = super.getResources();
    Configuration config = res.getConfiguration();
    DisplayMetrics dm = res.getDisplayMetrics();
    if (res != null && config.fontScale != 1) {
      config.fontScale = 1;
      if (Build.VERSION.SDK_INT >= 17) {
        res = createConfigurationContext(config).getResources();
        dm.scaledDensity = dm.density * config.fontScale;
      } else {
        res.updateConfiguration(config, dm);
      }
    }
    return res;
  }
  /**
   * Works like addShowViewPop but places the popup by gravity with zero offsets. Gravity.BOTTOM
   * adds the slide animation style.
   */
  public PopupWindow addGravityPop(View view,int gravity,int type){
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    final PopupWindow popupWindow = new PopupWindow(view,
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(false);
    if(gravity ==Gravity.BOTTOM){
      popupWindow.setAnimationStyle(R.style.pop_bottom_anim);
    }

    view.setOnKeyListener((view1, keyCode, keyEvent) -> {
      switch (keyCode) {
        case KeyEvent.KEYCODE_BACK://返回键
          // With type 0 the back key closes every activity in ActivityContainer and opens
          // MainActivity; any other type only dismisses the popup.
          if(type ==0){
            ActivityContainer.getInstance().finishAllActivity();
            goToActivity(MainActivity.class);
          }else{
            popupWindow.dismiss();
          }
          return true;
        default:
          return false;
      }
    });
    popupWindow.setOnDismissListener(() -> {
      darkenBackground(1f);
    });

    popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    darkenBackground(0.2f);
    popupWindow.showAtLocation(view,gravity, 0, 0);
    return popupWindow;
  }

  public  void goToActivity(Class<?> targetactivity) {
   Intent  i = new  Intent(this,targetactivity);
   startActivity(i);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTranslucentStatus();
    setContentView(R.layout.activity_base);
    // Pairs with unregister in onDestroy. Without it, onEvent never receives base URL changes.
    EventBus.getDefault().register(this);
    waitDialog = new WaitDialog(BaseActivity.this);
    // A one-button login prompt; the button closes it and opens LoginActivity with Param.Login set
    // to "1".
    dialog = new NormalDialog(this);
    dialog.isTitleShow(true).btnNum(1).btnText("去登录").content("世界很大  上车才能去看看");
    dialog.setOnBtnClickL(() -> {
      dialog.dismiss();
      Intent intent = new Intent(this, LoginActivity.class);
      intent.putExtra(Param.Login, "1");
      startActivity(intent);
    });
    baseContent=this;
    heardsMap=new HashMap<>();
    retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
    mCompositeSubscription = new CompositeSubscription();
    // The check keeps a screen from being recorded twice in ActivityContainer.
    if(!ActivityContainer.getInstance().haveThisActivity(baseContent)
    ) {
      ActivityContainer.getInstance().addActivity(baseContent);
    }
  }


  /**
   * Runs on the main thread. resetApp comes before getServer, so the service is rebuilt for the
   * changed base URL.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ChangeBaseUrlEvent event) {
    if (event != null) {
      RetrofitHelper.getInstance(this).resetApp();
      retrofitService = RetrofitHelper.getInstance(this).getServer();
    }
  }

  @Override protected void onDestroy() {
    // Unregistering comes first, so no event reaches the screen during teardown. Pending requests
    // are then cancelled and their callbacks do not run.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
    if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
      mCompositeSubscription.unsubscribe();
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }



  /**
   * On API 21+ the content is laid out under the status bar, which is drawn transparent. On API
   * 19–20 the translucent status flag is used, and older versions are left unchanged.
   */
  protected void setTranslucentStatus() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }
  private boolean isLightColor(@ColorInt int color) {
    return ColorUtils.calculateLuminance(color) >= 0.5;
  }

  private void setStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      if (isStatusBarWhite()) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      } else {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);// 设置状态栏透明
    }
  }

  /**
   * Sends the position in two independent requests: first the coordinates with the city code and
   * district, then the detailed address as lastposition. Both run on an io thread and report on
   * the main thread, and errors are only printed.
   */
  protected void uploadLocation(final  AMapLocation aMapLocation){
    // Nothing is sent unless the saved isLogin flag is true.
    if (!(boolean) PreferencesUtils.getBoolean(baseContent, "isLogin", false)) {
      return;
    }
    // Error code 0 marks a successful fix, so a null or failed location sends nothing. The values
    // sent come from the static Constans fields, not from aMapLocation, so those fields must be
    // filled before this call.
    if(aMapLocation==null ||aMapLocation.getErrorCode() !=0 ){
      return;
    }
    retrofitService = RetrofitHelper.getInstance(App.context).getServer();
    mCompositeSubscription = new CompositeSubscription();
    Map<String, String> postArgsMap = new HashMap<>();
    postArgsMap.put("longitude", Constans.lng);
    postArgsMap.put("latitude",  Constans.lat);
    postArgsMap.put("citycode", Constans.distcode);
    postArgsMap.put("nowdistrict", Constans.district);
    mCompositeSubscription.add(retrofitService.uploadGps(CommonUtil.getHeardsMap(App.context), postArgsMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.Observer<ResponseBody>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(ResponseBody response) {
            try {
              String string = response.string();
              JSONObject jsonObject = new JSONObject(string);
            } catch (JSONException e) {
              e.printStackTrace();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }));

    retrofitService = RetrofitHelper.getInstance(App.context).getServer();
    mCompositeSubscription = new CompositeSubscription();
    Map<String, String> postArgsMap2 = new HashMap<>();
    postArgsMap2.put("lastposition", Constans.addressdetail);
    mCompositeSubscription.add(retrofitService.uploadLastPosition(CommonUtil.getHeardsMap(App.context), postArgsMap2)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.Observer<ResponseBody>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(ResponseBody response) {

          }
        }));
    Log.d("zhouzhou","uploadLocation .... ");
  }

  /**
   * Sends an empty lastposition to clear the stored address. It is skipped unless isLogin is true,
   * and failures are only printed.
   */
  protected void clearLastLocation(){
    if (!(boolean) PreferencesUtils.getBoolean(baseContent, "isLogin", false)) {
      return;
    }

    retrofitService = RetrofitHelper.getInstance(App.context).getServer();
    mCompositeSubscription = new CompositeSubscription();
    Map<String, String> postArgsMap2 = new HashMap<>();
    postArgsMap2.put("lastposition", "");
    mCompositeSubscription.add(retrofitService.uploadLastPosition(CommonUtil.getHeardsMap(App.context), postArgsMap2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new rx.Observer<ResponseBody>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onNext(ResponseBody response) {

              }
            }));

  }
}
