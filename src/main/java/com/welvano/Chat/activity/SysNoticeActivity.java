/*
 * Shows the signed-in user's stored friend-request notices in a list and lets the user accept one,
 * delete one, or open the sender's profile. Notices are read from the local AddHaoYouDao on a
 * worker thread and appended to the list the adapter shares, then a Handler message refreshes the
 * adapter on the main thread. Accepting posts an add-friend request through the inherited
 * retrofitService and heardsMap, and on result code "000" the stored record is rewritten with
 * addtype "9".
 */
package com.welvano.Chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.Chat.adapter.SysNoticeAdapter;
import com.welvano.Model.AddFriResultData;
import com.welvano.Model.FriendListData;
import com.welvano.Model.PushAddFriData;
import com.welvano.R;
import com.welvano.Utils.AddHaoYouDao;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SysNoticeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SysNoticeAdapter adapter;

    private AddHaoYouDao addHaoYouDao;

    /**
     * The same list instance is handed to the adapter, so the worker thread, the delete branch and
     * the add-friend callback all change what the adapter shows.
     */
    private List<PushAddFriData> pushAddFriDataList = new ArrayList<>();

    /**
     * Set in the click handler just before addFriends runs and read again in its onNext, so it
     * holds the notice being accepted.
     */
    private PushAddFriData pushAddFriData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_pre);
        ButterKnife.bind(this);
        changeTitle("系统通知", true);
        if (addHaoYouDao == null) {
            addHaoYouDao = AddHaoYouDao.getInstance(this);
        }
        initView();
        // The database read runs off the main thread; the refresh message is sent only when at
        // least one notice was found, so an empty result leaves the list blank.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PushAddFriData> list = addHaoYouDao.getHaoYouTData(PreferencesUtils.getString(SysNoticeActivity.this, "loginId"));
                if (list != null && list.size() > 0) {
                    pushAddFriDataList.addAll(list);
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
        heardsMap = CommonUtil.getHeardsMap(this);
        // Opening this screen resets the "isRead" preference to false.
        PreferencesUtils.putBoolean(this, "isRead", false);
    }

    @Override
    public void initView() {
        adapter = new SysNoticeAdapter(this, pushAddFriDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Option codes from the adapter: 0 accepts, 1 deletes and 2 opens the sender's profile.
        adapter.setOnItemClickListener(new SysNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View pos, List<PushAddFriData> list, int position, int option) {
                //添加好友
                if (option == 0) {
                    // Only addtype "2" sends an add-friend request; "3" instead queries friend
                    // list type "1" with no group, and any other addtype is ignored.
                    if (list.get(position).getAddtype().equals("2")) {
                        pushAddFriData = list.get(position);
                        addFriends(list.get(position).getId(), list.get(position).getFaccid(), position);
                    }else if (list.get(position).getAddtype().equals("3")){
                        String type="1";
                        initData(type,null);
                    }
                }
                //删除
                if (option == 1) {
                    // The row leaves the list only if the database delete succeeds, which keeps
                    // the screen matching storage.
                    boolean isDel = addHaoYouDao.delHaoYouT(list.get(position).getId());
                   if (isDel) {
                        pushAddFriDataList.remove(position);
                        adapter.updateData(pushAddFriDataList);
                    }
                }
                //名片跳转
                if (option == 2) {
                    UserDetailActivity.start(SysNoticeActivity.this, list.get(position).getFaccid());
                }
            }
        });
    }

    //添加好友
    private void addFriends(final int id, String faccid, final int pos) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("faccid", faccid);
        requestMap.put("type", "3");
        requestMap.put("msg", "申请添加好友");
        // This header is written into the shared heardsMap, so it stays set for later requests
        // that reuse the map.
        heardsMap.put("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        mCompositeSubscription.add(retrofitService.addFriends(heardsMap, requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read once as a string, then parsed twice: as a
                            // JSONObject to check the code and through Gson for the typed result.
                            String json = responseBody.string();
                            JSONObject jobj = new JSONObject(json);
                            if (jobj.getString("resultCode").equals("000")) {
                                Gson gson = new Gson();
                                AddFriResultData data = gson.fromJson(json, AddFriResultData.class);
                                showToast(data.getResultObj().getContent());
                                boolean isDel = addHaoYouDao.delHaoYouT(id);
                                if (isDel) {
                                    // Addtype "9" marks the notice as handled; it is stored again
                                    // under the current loginId and moved to the end, so accepting
                                    // B at position 1 of [A, B, C] gives [A, C, B].
                                    pushAddFriData.setAddtype("9");
                                    addHaoYouDao.addHaoYou(pushAddFriData, PreferencesUtils.getString(SysNoticeActivity.this, "loginId"));
                                    pushAddFriDataList.remove(pos);
                                    pushAddFriDataList.add(pushAddFriData);
                                    adapter.updateData(pushAddFriDataList);
                                }
                            } else {
                                showToast(jobj.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Requests page 1 with 10 entries per page; the result is only logged as a count, and errors
     * are dropped.
     */
    private void initData(String type,String groupId) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("type", type);
        requestMap.put("groupId", groupId);
        requestMap.put("pageNo", "1");
        requestMap.put("pageSize", "10");
        mCompositeSubscription.add(retrofitService.getFriendList(CommonUtil.getHeardsMap(SysNoticeActivity.this), requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FriendListData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FriendListData friendListData) {
                        Logger.d(friendListData.getResultObj().getCount());
                    }
                }));
    }

    /**
     * Created on the main thread during activity setup, so handleMessage runs there; message 0 is
     * the signal sent after the background load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapter.updateData(pushAddFriDataList);
            }
        }
    };
}
