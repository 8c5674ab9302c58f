/*
 * Shows a paged feed of circle posts in a RecyclerView: the friend feed when the first argument is
 * "1", otherwise the nearby feed. Page requests run through Retrofit and RxJava on an io thread
 * and reach handleData on the main thread. There a refresh replaces dataList and a load-more
 * appends to it, with pageNum tracking the page asked for. Tapping an item child opens a popup to
 * like, unlike or comment; those calls update dataList locally without a reload, while deleting a
 * post through NoHttp reloads from page 1. The Rx calls share one CompositeSubscription, which
 * onDestroyView unsubscribes.
 */
package com.welvano.Chat.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welvano.Adapter.CircleAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Chat.activity.UserDetailActivity;
import com.welvano.Constans;
import com.welvano.Model.AdCircleData;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.RetrofitHelper;
import com.welvano.api.RetrofitService;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CircleFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private PopupWindow mPopWindow;
    private RecyclerView rvCircle;
    private CircleAdapter adapter;
    private View view;
    private SmartRefreshLayout refreshLayout;
    /**
     * Sent as pageNo: reset to 1 on each refresh and raised by each load-more.
     */
    private int pageNum = 1;
    private String mParam1;
    /**
     * Load types carried through the fetch methods into handleData: LoadMore appends and may roll
     * pageNum back, while Refresh replaces dataList.
     */
    private static final int LoadMore = 0x00;

    private static final int Refresh = 0x01;

    protected RetrofitService retrofitService;
    protected CompositeSubscription mCompositeSubscription;
    /**
     * Backing list for the adapter. A refresh reassigns it to the server's list, so code must read
     * the field when it needs it rather than keep a reference.
     */
    private List<AdCircleData.ResultObjBean> dataList = new ArrayList<>();
    private String mParam2;
    private   PopupWindow mMorePopupWindow;
    private  View popContentView;
    private TextView textView1;
    private  TextView textView2;
    private Request<String> mRequest;

    /**
     * mParam1 "1" selects the friend feed and any other value the nearby feed; it must not be
     * null, because onCreateView and the reload paths call equals on it.
     */
    public  static CircleFragment newInstance(String param1, String param2) {
        CircleFragment fragment = new CircleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only once and reused if onCreateView runs again; the service,
        // subscription set and adapter below are rebuilt on every call.
        if (view==null){
            view = inflater.inflate(R.layout.fragment_circle_one, container, false);
            rvCircle = (RecyclerView) view.findViewById(R.id.rv_circle);
            refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshLayout);
            initViewDialog();
        }
         retrofitService=RetrofitHelper.getInstance(getActivity()).getServer();
         // A fresh CompositeSubscription is needed each time: onDestroyView unsubscribes the old
         // one, and RxJava 1 at once unsubscribes anything added to an unsubscribed composite.
         mCompositeSubscription=new CompositeSubscription();
        adapter = new CircleAdapter(dataList);
        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCircle.setAdapter(adapter);

        adapter.setImageClickListener(new CircleAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(String infoId) {
                // Hides the keyboard before leaving for the user detail screen.
                if (KeyboardUtils.isSoftInputVisible(getActivity())){
                    KeyboardUtils.hideSoftInput(view);
                }
               // Opens the detail screen for infoId only while the adapter holds at least one
               // item.
               if (adapter.getData().size()>0){
                   UserDetailActivity.start(getActivity(),infoId);
               }

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is incremented before the request and rolled back if the request
                // fails, so a failed load asks for that page again next time.
                pageNum++;
                if (mParam1.equals("1")){
                    getFriendCircle(LoadMore);
                }else {
                    getNearbyCircle(LoadMore);
                }
                // Ends the load-more indicator after 400 ms, whether or not the response has
                // arrived.
                refreshlayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // The list is emptied before the request; handleData later replaces it with the
                // first page.
                dataList.clear();
                if (mParam1.equals("1")){
                    getFriendCircle(Refresh);
                }else {
                    getNearbyCircle(Refresh);
                }

                refreshLayout.finishRefresh(400);
            }
        });
        // Initial load works like a pull-to-refresh: page 1, with the list emptied first.
        pageNum = 1;
        dataList.clear();
        if (mParam1.equals("1")){
            getFriendCircle(Refresh);
        }else {
            getNearbyCircle(Refresh);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery to the feed, like and comment callbacks once the view is gone; the NoHttp
        // delete request is not in this set.
        if (mCompositeSubscription!=null&&!mCompositeSubscription.isUnsubscribed()){
            mCompositeSubscription.unsubscribe();
        }
    }
    /**
     * Asks for page pageNum of the friend feed, 10 items per page, at the stored coordinates, and
     * passes the body to handleData with loadType. On error only a load-more is undone, so a
     * failed refresh leaves dataList as onRefresh emptied it.
     */
    public void getFriendCircle(final int loadType){
        Map<String, String> map = new HashMap<>();
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize","10");
        mCompositeSubscription.add(retrofitService.getCircleFriend(CommonUtil.getHeardsMap(getActivity()),map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        if (loadType == LoadMore) {
                            pageNum--;
                        }
                    }
                    @Override
                    public void onNext(ResponseBody body) {
                        handleData(body,loadType);
                    }
                }));
    }

    public void getNearbyCircle(final int loadType){
        Map<String, String> map = new HashMap<>();
        map.put("longitude",Constans.lng);
        map.put("latitude",Constans.lat);
        map.put("pageNo",String.valueOf(pageNum));
        map.put("pageSize","10");
        // The nearby feed also sends the district code held in Constans.
        map.put("citycode", Constans.distcode);
        mCompositeSubscription.add(retrofitService.getNearbyCircle(CommonUtil.getHeardsMap(getActivity()), map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        if (loadType == LoadMore) {
                            pageNum--;
                        }
                    }
                    @Override
                    public void onNext(ResponseBody body) {
                        handleData(body,loadType);
                    }
                }));
    }

    /**
     * Runs on the main thread. A result code that does not end in "000" shows the empty view,
     * leaves dataList unchanged and steps a load-more's page back.
     */
    private void handleData(ResponseBody body, int loadType) {
        try {
            // string() reads the whole body and can throw IOException; that case is only printed,
            // and pageNum is not rolled back.
            String string = body.string();
            Gson gson = new Gson();
            AdCircleData adCircleData = gson.fromJson(string, AdCircleData.class);
            // Any result code ending in "000" is accepted, so both "000" and a longer code with
            // that suffix pass.
            if (!adCircleData.getResultCode().endsWith("000")){
                View inflate = View.inflate(getActivity(), R.layout.layout_empty_image_view, null);
                adapter.setEmptyView(inflate);
                if (loadType == LoadMore) {
                    pageNum--;
                }
                return;
            }
            if (loadType==Refresh){
                // Refresh takes the server's list itself as dataList, while load-more appends to
                // it: a first page of 10 plus a second page of 10 gives 20 rows.
                dataList = adCircleData.getResultObj();
            }else {
                dataList.addAll(adCircleData.getResultObj());
            }
            if (adapter==null){
                adapter=new CircleAdapter(dataList);
                rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvCircle.setAdapter(adapter);
            }else {
                adapter.setNewData(dataList);
            }
            // An empty result shows the empty view and returns before the listeners below are set.
            if (dataList.size() == 0) {
                View inflate = View.inflate(getActivity(), R.layout.layout_empty_image_view, null);
                adapter.setEmptyView(inflate);
                return;
            }
            // These listeners are set again after every non-empty load.
            adapter.setDeleteClickListener(new CircleAdapter.OnDeleteClickListener() {
                @Override
                public void onItemClick(String delId) {
                    delCircleFriends(delId);
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // position indexes the fragment's dataList as it stands at click time.
                    AdCircleData.ResultObjBean resultObjBean = dataList.get(position);
                    showLikeCommentDialog(view,resultObjBean,position);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the like/comment popup once per inflated view; showLikeCommentDialog only relabels it
     * and rebinds its two buttons. The background drawable together with outside-touchable lets a
     * touch outside close it.
     */
    private void initViewDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popContentView = layoutInflater.inflate(
                R.layout.social_sns_popupwindow, null, false);

        mMorePopupWindow = new PopupWindow(popContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mMorePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mMorePopupWindow.setOutsideTouchable(true);
        mMorePopupWindow.setTouchable(true);

        textView1 = popContentView.findViewById(R.id.digBtn);
        textView2 = popContentView.findViewById(R.id.commentBtn);


    }
    private void showLikeCommentDialog(View view, AdCircleData.ResultObjBean resultObjBean, int position) {
        // isthumbsup "0" means the item is not yet liked, so the first button offers to like; any
        // other value makes it offer to cancel.
        if (resultObjBean.getIsthumbsup().equals("0")) {
            textView1.setText("赞");
        } else {
            textView1.setText("取消");
        }
        // measure(0, 0) uses an unspecified spec, giving the content's natural size before the
        // popup is shown.
        popContentView.measure(0, 0);
        int measuredWidth = popContentView.getMeasuredWidth();
        int measuredHeight = popContentView.getMeasuredHeight();
        int height = view.getHeight();


        // Toggle the popup to the left of the clicked view, vertically centered on it
        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            // showAsDropDown puts the popup under the anchor. The x offset shifts it left by its
            // own width plus 30 px, and the y offset lifts it by half the two heights combined.
            // With a 40 px anchor and a 60 px popup, yoff is -50, so the popup spans from 10 px
            // above the anchor top to 50 px below it, sharing the anchor's centre at 20 px.
            mMorePopupWindow.showAsDropDown(view, -(measuredWidth + 30), -(measuredHeight + height) / 2);
        }

        // Both listeners are rebound on each call, so they capture this item's id, its current
        // like state and its position.
        textView1.setOnClickListener(v -> {
            toZan(resultObjBean.getId(), resultObjBean.getIsthumbsup(), position);
            mMorePopupWindow.dismiss();

        });


        textView2.setOnClickListener(v -> {
            showPopupWindow(resultObjBean.getId(), position);
            mMorePopupWindow.dismiss();
        });

    }

    /**
     * Posts a comment by the logged-in user. When a response arrives, the comment is added to the
     * item's local list, using the nickname from the user-info provider or an empty one if none is
     * cached, rather than reloading the feed.
     */
    private void toComment(String dynamicId, int position, String conent) {
        Map<String, String> map = new HashMap<>();
        map.put("dynamicid", dynamicId);
        map.put("endloginid", PreferencesUtils.getString(getActivity(), "loginId"));
        map.put("content", conent);
        mCompositeSubscription.add(retrofitService.commentCircle(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // The body is not read; receiving any response is enough for the comment
                        // to be added locally.
                        Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                        List<AdCircleData.ResultObjBean.CommentListBean> commentList = dataList.get(position).getCommentList();
                        AdCircleData.ResultObjBean.CommentListBean commentListBean = new AdCircleData.ResultObjBean.CommentListBean();

                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(PreferencesUtils.getString(getActivity(), "loginId", ""));
                        if (userInfo != null) {
                            commentListBean.setNickname(userInfo.getName());
                        } else {
                            commentListBean.setNickname("");
                        }

                        commentListBean.setContent(conent);
                        commentList.add(commentListBean);
                        dataList.get(position).setCommentList(commentList);
                        adapter.notifyDataSetChanged();

                    }
                }));
    }

    /**
     * likeType is the item's current isthumbsup value and is sent as type. On response the local
     * state flips: "0" adds the user to the like list and sets "1"; anything else sets "0" and
     * removes the user's entry.
     */
    private void toZan(String dynamicId, String likeType, int position) {
        String myLoginId = PreferencesUtils.getString(getActivity(), "loginId");
        Map<String, String> map = new HashMap<>();
        map.put("thumbsuploginid", myLoginId);
        map.put("dynamicid", dynamicId);
        map.put("type", likeType);
        mCompositeSubscription.add(retrofitService.likeCircleDetail(CommonUtil.getHeardsMap(getActivity()), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        List<AdCircleData.ResultObjBean.UserlistBean> userlist = dataList.get(position).getUserlist();
                        if (likeType.equals("0")) {
                            dataList.get(position).setIsthumbsup("1");
                            AdCircleData.ResultObjBean.UserlistBean userlistBean = new AdCircleData.ResultObjBean.UserlistBean();
                            userlistBean.setHeadimg("");
                            userlistBean.setLoginid(myLoginId);
                            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(myLoginId);
                            if (userInfo != null) {
                                userlistBean.setNickname(userInfo.getName());
                            } else {
                                userlistBean.setNickname("");
                            }
                            userlist.add(userlistBean);

                        } else {
                            dataList.get(position).setIsthumbsup("0");
                            // Removes at most one entry: the last one whose login id ends with the
                            // user's id.
                            int locat = -1;
                            for (int i = 0; i < userlist.size(); i++) {
                                if (userlist.get(i).getLoginid().endsWith(myLoginId)) {
                                    locat = i;
                                }
                            }
                            if (locat != -1) {
                                userlist.remove(locat);
                            }
                        }
                        dataList.get(position).setUserlist(userlist);
                        // Redraws the whole list rather than the single changed row.
                        adapter.notifyDataSetChanged();

                    }
                }));
    }
    /**
     * Deletes a post through NoHttp with the stored login headers; on success the current feed
     * reloads from page 1.
     */
    private void delCircleFriends(String delId) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/userCircleFriends/delCircleFriends", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("circleid", delId);
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onFinally(JSONObject json, String resultCode, String resultDesc) {
                super.onFinally(json, resultCode, resultDesc);
                // Here the code must be exactly "000", unlike the suffix check in handleData.
                if (resultCode.equals("000")){
                    pageNum = 1;
                    dataList.clear();
                    if (mParam1.equals("1")){
                        getFriendCircle(Refresh);
                    }else {
                        getNearbyCircle(Refresh);
                    }
                }
            }

            @Override
            public void doWork(Object bean, String resultCode) {

            }
        }, false);

    }
    /**
     * Opens a full-width, focusable comment box at the bottom of the screen. The window resizes
     * for the soft keyboard, and the keyboard is toggled as the box opens.
     */
    private void showPopupWindow(String dynamicId, final int position) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_circle_comment, null);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        mPopWindow = new PopupWindow(contentView, width, height, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        EditText editText = (EditText) contentView.findViewById(R.id.et_comment);
        TextView btnSend = (TextView) contentView.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty text shows a toast and keeps the box open; otherwise the comment is sent
                // and the box closes without waiting for the response.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getActivity(), "评论内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                toComment(dynamicId, position, content);
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setFocusable(true);
        // The popup is anchored to the fragment's own view, which is attached to the window.
        View rootview = view;
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

}
