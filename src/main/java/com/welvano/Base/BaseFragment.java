/*
 * Base for the app's fragments. onCreateView inflates the shared base layout, takes the host
 * activity as baseContent, and sets up the Retrofit service, the subscription container and the
 * wait dialog. onDestroy cancels the subscriptions, and subclasses override the empty hooks to
 * find views, fill them and request data.
 */
package com.welvano.Base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvano.Model.ChangeBaseUrlEvent;
import com.welvano.R;
import com.welvano.Utils.ClickUtil;
import com.welvano.View.WaitDialog;
import com.welvano.api.RetrofitHelper;
import com.welvano.api.RetrofitService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends TFragment{
  View view;
  public FragmentActivity baseContent;
  /**
   * Each fragment's own dialog, tied to its activity.
   */
  protected WaitDialog waitDialog;
  /**
   * Static and separate from BaseActivity's field. All BaseFragment instances share it, and
   * onCreateView and onEvent reassign it.
   */
  protected static RetrofitService retrofitService;
  protected CompositeSubscription mCompositeSubscription;

  /**
   * Initiate view factory
   *
   * @param inflater inflater to inflate layout to view
   * @param container parent view
   * @param savedInstanceState savedInstanceState
   */
  @Nullable @Override public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.activity_base_fragment, null);
    // baseContent is first set here, so showToast and the wait dialog work only after onCreateView
    // has run.
    retrofitService = RetrofitHelper.getInstance(baseContent = getActivity()).getServer();
    mCompositeSubscription = new CompositeSubscription();
    waitDialog = new WaitDialog(baseContent);
    return view;
  }

  @Override public void onDestroy() {
    // Once unsubscribed, the composite also cancels any subscription added to it later.
    if (mCompositeSubscription != null) {
      mCompositeSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  /**
   * Request data from server
   */
  public void postData() {

  }
  public void postData(boolean isEmpData) {

  }
  /**
   * Set data to views
   */
  public void setData(){

  }

  /**
   * Initiate OnClickListener for views.
   */
  public void setView() {

  }

  public void showToast(String s) {
     // A short toast shown through the host activity; unlike BaseActivity, this one does not skip
     // empty text.
     Toast.makeText(baseContent, s, Toast.LENGTH_SHORT).show();
  }

  public void goToActivity(Class<?> activity) {
      startActivity(new Intent( getActivity(), activity));
  }

  public void refreshData(){}

  public void initView(){}

  /**
   * If quick click
   *
   * @return boolean
   */
  protected boolean canClick() {
    return ClickUtil.canClick();
  }

  /**
   * EventBus delivers this on the main thread. Before onCreateView, baseContent is null and the
   * event is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ChangeBaseUrlEvent event) {
    if (event != null) {
      if (baseContent != null) {
        RetrofitHelper.getInstance(baseContent).resetApp();
        retrofitService = RetrofitHelper.getInstance(baseContent).getServer();
      }
    }
  }
}
