/*
 * Shows the posts of one friend, whose login id arrives in the intent, and lets the user like and
 * comment on them. start builds the intent, and onCreate prepares a reusable like/comment popup
 * and the request headers before initData fetches a page. handleData parses the raw JSON, replaces
 * or extends dataList and wires the row and child-view clicks. A child click opens the popup next
 * to the tapped view, and its buttons either toggle the like through toZan or open a bottom input
 * that posts through toComment. After a response arrives, both requests edit the affected dataList
 * entry in place and redraw the list.
 */
package com.welvano.Chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welvano.Adapter.CircleAdapter;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.AdCircleData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OneCIrcleActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Login id of the friend whose posts are listed, read from the intent and sent as
     * friendsloginid.
     */
    private String friendsloginid;
    /**
     * List backing the adapter; the like and comment handlers mutate its entries in place, using
     * adapter positions as indexes.
     */
    private List<AdCircleData.ResultObjBean> dataList = new ArrayList<>();// 数据源
    /**
     * Only handleData reads it: 1 replaces dataList, any other value appends.
     */
    private int pageNum = 1;
    private CircleAdapter adapter;
    private PopupWindow mMorePopupWindow; // 内容弹框窗口
    private View popContentView; // 弹框内容
    private PopupWindow mPopWindow; // 底部弹框窗口
    /**
     * The like and comment buttons inside popContentView; their listeners are replaced on every
     * showLikeCommentDialog so they act on the post tapped last.
     */
    private TextView textView1, textView2;

    /**
     * SINGLE_TOP reuses an instance already at the top of the stack, and isNewTask adds CLEAR_TOP,
     * which removes activities above an existing instance; the friend id travels as the
     * "friendsloginid" extra.
     */
    public static void start(Context context, String friendsLoginId, boolean isNewTask) {
        Intent intent = new Intent();
        intent.setClass(context, OneCIrcleActivity.class);
        intent.putExtra("friendsloginid", friendsLoginId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_recyclerview);
        ButterKnife.bind(this);

        // baseContent and heardsMap belong to BaseActivity; heardsMap is built once here for
        // initData, while toZan and toComment build fresh headers per request.
        baseContent = this;
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("他的动态");
        // The popup is built before any data arrives because the child-click handler uses
        // textView1 and textView2.
        initViewDialog();
        heardsMap = CommonUtil.getHeardsMap(this);
        // Must be read before initData, which sends it in the request.
        friendsloginid = getIntent().getStringExtra("friendsloginid");
        initData();
    }

    /**
     * 初始化弹框视图
     */
    private void initViewDialog() {
        // Inflated once without a parent and reused for every post.
        popContentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.social_sns_popupwindow, null, false);
        mMorePopupWindow = new PopupWindow(popContentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mMorePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions.
        mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mMorePopupWindow.setOutsideTouchable(true);
        mMorePopupWindow.setTouchable(true);

        textView1 = (TextView) popContentView.findViewById(R.id.digBtn);
        textView2 = (TextView) popContentView.findViewById(R.id.commentBtn);
    }

    /**
     * 网络请求
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("friendsloginid", friendsloginid);

        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "10");

        mCompositeSubscription.add(retrofitService.getSomeOneCircle(heardsMap, map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The raw body is handed on as is, and handleData does its own parsing.
                        handleData(responseBody);
                    }

                }));
    }

    /**
     * 解析动态列表并刷新界面
     */
    private void handleData(ResponseBody responseBody) {
        try {
            // string() reads the whole body; an IOException is caught at the end and only printed.
            String result = responseBody.string();
            AdCircleData data = new Gson().fromJson(result, AdCircleData.class);
            // Any result code whose last three characters are "000" counts as success; otherwise
            // the server message is shown.
            if (!data.getResultCode().endsWith("000")) {
                Toast.makeText(baseContent, data.getMessage(), Toast.LENGTH_SHORT).show();

                // The empty view can only be set once an adapter exists, so a failed first load
                // leaves the list without an adapter.
                if (adapter != null) {
                    View EmptyView = View.inflate(baseContent, R.layout.layout_empty_image_view, null);
                    adapter.setEmptyView(EmptyView);
                }
                return;
            }

            if (pageNum == 1) {
                dataList = data.getResultObj();
            } else {
                dataList.addAll(data.getResultObj());
            }
            // The first success creates the adapter and layout manager, and later ones swap the
            // data in with setNewData.
            if (adapter == null) {
                adapter = new CircleAdapter(dataList);
                recyclerview.setLayoutManager(new LinearLayoutManager(baseContent));
                recyclerview.setAdapter(adapter);
            } else {
                adapter.setNewData(dataList);
            }

            // An empty result shows the empty-image view and returns before any click listener is
            // attached.
            if (dataList.size() == 0) {
                View EmptyView = View.inflate(baseContent, R.layout.layout_empty_image_view, null);
                adapter.setEmptyView(EmptyView);
                return;
            }

            // The listeners read dataList when the tap happens, so they always index into the
            // current list.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    CircleDetailActivity.start(baseContent, dataList.get(position).getId());
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    AdCircleData.ResultObjBean resultObjBean = dataList.get(position);
                    showLikeCommentDialog(view, resultObjBean, position);
                }
            });


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 赞和评论的弹窗
     *
     * @param view
     * @param resultObjBean
     */
    private void showLikeCommentDialog(View view, AdCircleData.ResultObjBean resultObjBean, int position) {
        // "0" means the current user hasn't liked the post, so the button offers 赞; any other
        // value offers 取消.
        if (resultObjBean.getIsthumbsup().equals("0")) {
            textView1.setText("赞");
        } else {
            textView1.setText("取消");
        }

        // Measuring with UNSPECIFIED gives the popup's natural size before it is first shown.
        popContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = popContentView.getMeasuredWidth();
        int popupHeight = popContentView.getMeasuredHeight();
        int height = view.getHeight();
        // A tap while the popup is showing only closes it.
        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            // The x offset puts the popup's right edge 30 px left of the anchor. The y offset
            // centres it on the anchor: with an anchor 40 high and a popup 60 high it is -50,
            // which moves the top from the anchor's bottom edge at 40 up to -10, so the popup
            // spans -10 to 50 with its centre at 20.
            mMorePopupWindow.showAsDropDown(view, -(popupWidth + 30), (-(popupHeight + height) / 2));
        }

        // 赞
        textView1.setOnClickListener(v -> {
            // The flag is read when the button is clicked, so the request carries the state from
            // before the toggle.
            String isthumbsup = resultObjBean.getIsthumbsup();
            toZan(resultObjBean.getId(), isthumbsup, position);
            mMorePopupWindow.dismiss();
        });

        // 评论
        textView2.setOnClickListener(v -> {
            showPopupWindow(resultObjBean.getId(), position);
            mMorePopupWindow.dismiss();
        });

    }


    /**
     * 点赞
     */
    private void toZan(String id, String thumbUp, int position) {
        // The current user's id, stored in preferences; it is sent as the liker and later used to
        // find the user's own entry when a like is withdrawn.
        String myLoginId = PreferencesUtils.getString(baseContent, "loginId");

        Map<String, String> map = new HashMap<>();
        map.put("thumbsuploginid", myLoginId);
        map.put("dynamicid", id);
        // The current flag is sent as type: "0" asks to like and any other value asks to withdraw
        // the like.
        map.put("type", thumbUp);
        mCompositeSubscription.add(retrofitService.likeCircleDetail(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is not inspected, so any delivered response is treated as
                        // success and applied locally.
                        List<AdCircleData.ResultObjBean.UserlistBean> userlist = dataList.get(position).getUserlist();
                        // A new like sets the flag to "1" and appends an entry with the user's id
                        // and their nickname from the NIM provider, or an empty name if the
                        // provider has none.
                        if (thumbUp.equals("0")) {
                            dataList.get(position).setIsthumbsup("1");

                            // 赞改变数据源
                            AdCircleData.ResultObjBean.UserlistBean bean = new AdCircleData.ResultObjBean.UserlistBean();
                            bean.setHeadimg("");
                            bean.setLoginid(myLoginId);
                            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(myLoginId);
                            if (userInfo != null) {
                                bean.setNickname(userInfo.getName());
                            } else {
                                bean.setNickname("");
                            }
                            userlist.add(bean);

                        } else {
                            dataList.get(position).setIsthumbsup("0");

                            // The scan covers the whole list and keeps the last index whose
                            // loginid ends with myLoginId; only that one entry is removed.
                            int index = -1;
                            for (int i = 0; i < userlist.size(); i++) {
                                if (userlist.get(i).getLoginid().endsWith(myLoginId)) {
                                    index = i;
                                }
                            }

                            if (index != -1) {
                                userlist.remove(index);
                            }

                        }

                        dataList.get(position).setUserlist(userlist);
                        // The entry's lists were mutated in place, so redrawing the whole adapter
                        // shows the change.
                        adapter.notifyDataSetChanged();
                    }

                }));
    }

    /**
     * Each call builds a new focusable, full-width popup holding the comment box.
     */
    private void showPopupWindow(String id, int position) {
        View contentView = LayoutInflater.from(baseContent).inflate(R.layout.popup_circle_comment, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setContentView(contentView);
        // 设置SOFT_INPUT_ADJUST_RESIZE 这个参数，不加的话底部的虚拟键盘将会挡在底部评论框的下面
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so that it opens along with the comment box.
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);

        EditText editText = (EditText) contentView.findViewById(R.id.et_comment);
        TextView button = (TextView) contentView.findViewById(R.id.btn_send);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty text shows a toast and leaves the popup open for another try.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(baseContent, "评论内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                toComment(id, position, content);
                mPopWindow.dismiss();
            }
        });
        //点击外部隐藏
        mPopWindow.setFocusable(true);
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom of the screen.
        mPopWindow.showAtLocation(LayoutInflater.from(baseContent).inflate(R.layout.fragment_circle_one, null),
                Gravity.BOTTOM, 0, 0);

    }


    /**
     * 评论
     *
     * @param id
     * @param position
     * @param conent
     */
    private void toComment(String id, int position, String conent) {
        // Sends the post id, the current user's login id as endloginid and the comment text.
        Map<String, String> map = new HashMap<>();
        map.put("dynamicid", id);
        map.put("endloginid", PreferencesUtils.getString(baseContent, "loginId"));
        map.put("content", conent);
        mCompositeSubscription.add(retrofitService.commentCircle(CommonUtil.getHeardsMap(baseContent), map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Any delivered response is treated as success, and a local comment with
                        // the user's nickname, or an empty name, is appended to that post.
                        Toast.makeText(baseContent, "评论成功", Toast.LENGTH_SHORT).show();

                        List<AdCircleData.ResultObjBean.CommentListBean> commentList = dataList.get(position).getCommentList();
                        AdCircleData.ResultObjBean.CommentListBean bean = new AdCircleData.ResultObjBean.CommentListBean();
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(PreferencesUtils.getString(baseContent, "loginId", ""));
                        if (userInfo != null) {
                            bean.setNickname(userInfo.getName());
                        } else {
                            bean.setNickname("");
                        }
                        bean.setContent(conent);
                        commentList.add(bean);
                        dataList.get(position).setCommentList(commentList);

                        adapter.notifyDataSetChanged();
                    }

                }));
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
