/*
 * Handles JPush broadcasts. onReceive branches on the intent action to store the registration ID,
 * process custom messages, react to notifications as they arrive, or open a screen when the user
 * taps a notification. Each of the last three paths parses the JSON in the extras bundle and
 * switches on its string field pushtype. A missing key or malformed JSON throws JSONException,
 * which is caught and printed, so the broadcast ends quietly. Custom messages persist data through
 * PreferencesUtils, AddHaoYouDao and MsgCenterDao; arriving notifications start
 * PlayingMusicService with a type code and post EventBus events; taps build an intent with extras
 * for the target activity.
 */
package com.welvano.Jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Mine.JishiOrderActivity;
import com.welvano.Model.HaveNewHongBaoEvent;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.MsgAndHongBaoData;
import com.welvano.Model.OneToYouData;
import com.welvano.Model.PushAddFriData;
import com.welvano.Model.TabRefreshEvent;
import com.welvano.Order.Order_Jishi_detail_Activity;
import com.welvano.Order.buy.HaveRiderOrderBuyerActivity;
import com.welvano.Order.buy.ShopConsumptionActivity;
import com.welvano.Order.tuikuan.Order_TuiKuan_Detail_Activity;
import com.welvano.Order.tuikuan.ShopOrderTuiKuanChuLiActivity;
import com.welvano.PlayingMusicService;
import com.welvano.Publish.HangYeDetailActivity;
import com.welvano.Utils.AddHaoYouDao;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.MsgCenterDao;
import com.welvano.Utils.PreferencesUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Fetched lazily on the first onReceive call and reused afterwards; receivingNotification
     * relies on it being set there before it cancels notifications.
     */
    private NotificationManager nm;
    /**
     * Obtained from the singleton accessor on the first pushtype "1" message and kept for later
     * broadcasts handled by this instance.
     */
    private AddHaoYouDao addHaoYouDao;
    /**
     * Obtained on the first pushtype "8" message and then reused in the same way as addHaoYouDao.
     */
    private MsgCenterDao msgCenterDao;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onreceiversssss");
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Every branch below reads its data from this extras bundle.
        Logger.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle.toString());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//注册jpush之后会给一个id，根据id可以向这个设备发送通知，将id保存到sp中
            PreferencesUtils.putString(context, "getRegistrationID", JPushInterface.getRegistrationID(context));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//处理获取到的消息
            Logger.d(TAG, "接受到推送下来的自定义消息");
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //接收到通知，在获取并处理完消息后有的消息需要进行单独的唤醒处理
            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //用户通过点击通知，有的需要进行唤醒处理
            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            // Other actions are only logged; nothing is stored or shown.
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    // 处理推送过来的信息 (title, message, extra)
    private void processCustomMessage(Context context, Bundle bundle) {
        // The title and message are only logged; every decision below comes from the JSON in
        // EXTRA_EXTRA.
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.d(TAG, "message : " + message);
        //额外的数据json格式数据
        String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.d(TAG, "extras : " + extraJson);
        try {
            JSONObject jsonObject = new JSONObject(extraJson);
            // getString throws JSONException when pushtype is absent, which skips everything
            // below, including the counter update on the next line.
            String pushtype = jsonObject.getString("pushtype");


            // Runs for every message that has a pushtype key, before the type check. The
            // noticeHaoyou counter therefore grows by one even for pushtypes that are not handled
            // below.
            sendNoticeHaoyou(context);
            if (!TextUtils.isEmpty(pushtype)) {
                if (pushtype.equals("1")) {
                    Gson gson1 = new Gson();
                    // The whole extras JSON is mapped onto PushAddFriData, so the payload's field
                    // names must match that model.
                    PushAddFriData pushAddFriData = gson1.fromJson(extraJson, PushAddFriData.class);
                    if (null==addHaoYouDao){
                        addHaoYouDao = AddHaoYouDao.getInstance(context);
                    }
                    // Stored entries are loaded for the current loginId. An empty result means the
                    // new entry can be added without scanning.
                    List<PushAddFriData> haoYouTData = addHaoYouDao.getHaoYouTData(PreferencesUtils.getString(context, "loginId"));
                    int size = haoYouTData.size();
                    if (size == 0) {
                        addHaoYouDao.addHaoYou(pushAddFriData, PreferencesUtils.getString(context, "loginId"));
                    } else {
                        boolean exists = false;
                        for (int i1 = 0; i1 < size; i1++) {
                            PushAddFriData friData = haoYouTData.get(i1);
                            // A stored entry with the same faccid and addtype means the request is
                            // already kept; otherwise it is added once after the scan.
                            if (friData.getFaccid().equals(pushAddFriData.getFaccid()) && friData.getAddtype().equals(pushAddFriData.getAddtype())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            addHaoYouDao.addHaoYou(pushAddFriData, PreferencesUtils.getString(context, "loginId"));
                        }
                    }
                    // isRead is set to true whether or not the entry was new.
                    PreferencesUtils.putBoolean(context, "isRead", true);
                } else if (pushtype.equals("3")) {//待确认点赞或评论
                    Gson gson = new Gson();
                    // The likeOrComment preference holds a JSON array. When it is unset, Gson
                    // yields null and a fresh list is started, so the first push produces a
                    // one-element array.
                    ArrayList<OneToYouData> dataList = gson.fromJson(PreferencesUtils.getString(context, "likeOrComment"), new TypeToken<List<OneToYouData>>() {
                    }.getType());
                    if (null == dataList) {
                        dataList = new ArrayList<OneToYouData>();
                    }
                    OneToYouData oneToYouData = gson.fromJson(extraJson, OneToYouData.class);
                    // Entries are appended with no deduplication and no size cap, so this list
                    // grows with every pushtype "3" message.
                    dataList.add(oneToYouData);
                    PreferencesUtils.putString(context, "likeOrComment", gson.toJson(dataList));
                } else if (pushtype.equals("9")) {
                    // All five keys must be present; if one is missing, getString throws and
                    // nothing is saved for this push.
                    String content = jsonObject.getString("content");
                    String headimg = jsonObject.getString("headimg");
                    String orderid = jsonObject.getString("orderid");
                    String nickname = jsonObject.getString("nickname");
                    String isrider = jsonObject.getString("isrider");

                    // xiaoXiCount is set to 1 rather than incremented, so it records only that
                    // something arrived, not how many items did.
                    PreferencesUtils.putInt(context,"xiaoXiCount",1);
                    // An absent loginId becomes the empty string. The filter below then keeps only
                    // entries whose own loginId is also empty.
                    String loginId = PreferencesUtils.getString(context, "loginId", "");
                    Gson gson = new Gson();

                    MsgAndHongBaoData msgData = new MsgAndHongBaoData();
                    msgData.setName(nickname);
                    msgData.setPic(headimg);
                    msgData.setContent(content);
                    msgData.setTime(CommonUtil.transferLongToTime(System.currentTimeMillis()));
                    // Type 3 marks entries from pushtype "9". Pushtype "11" stores the same fields
                    // with type 4, and pushtype "8" uses type 2.
                    msgData.setType(3);
                    msgData.setLoginId(loginId);
                    msgData.setOrderid(orderid);
                    msgData.setIsrider(isrider);
                    // HongBaoOrMsgList is one JSON array shared by pushtypes "8", "9" and "11". An
                    // empty or unset value starts a new list.
                    String savedata = PreferencesUtils.getString(context, "HongBaoOrMsgList");
                    List<MsgAndHongBaoData> dataList;
                    if (TextUtils.isEmpty(savedata)) {
                        dataList = new ArrayList<>();
                    } else {
                        dataList = gson.fromJson(savedata, new TypeToken<List<MsgAndHongBaoData>>() {
                        }.getType());
                    }
                    dataList.add(msgData);
                    // Drops entries saved under another loginId. The i-- keeps the index on the
                    // element that shifted into the removed slot; for example, [A, B, A] for user
                    // A becomes [A, A].
                    for (int i = 0; i < dataList.size(); i++) {
                        if (!loginId.equals(dataList.get(i).getLoginId())) {
                            dataList.remove(i);
                            i--;
                        }
                    }
                    // Only the single oldest entry is removed. A list that held 50 items and
                    // gained this one goes from 51 back to 50.
                    if (dataList.size() > 50) {
                        dataList.remove(0);
                    }
                    PreferencesUtils.putString(context, "HongBaoOrMsgList", gson.toJson(dataList));
                } else if (pushtype.equals("11")) {
                    // Unlike pushtype "9", this branch first starts PlayingMusicService with type
                    // 1 and then saves the same kind of entry.
                    Intent intentM = new Intent(context, PlayingMusicService.class);
                    intentM.putExtra("type", 1);
                    context.startService(intentM);

                    String content = jsonObject.getString("content");
                    String headimg = jsonObject.getString("headimg");
                    String orderid = jsonObject.getString("orderid");
                    String nickname = jsonObject.getString("nickname");
                    String isrider = jsonObject.getString("isrider");

                    PreferencesUtils.putInt(context,"xiaoXiCount",1);
                    String loginId = PreferencesUtils.getString(context, "loginId", "");
                    Gson gson = new Gson();

                    MsgAndHongBaoData msgData = new MsgAndHongBaoData();
                    msgData.setName(nickname);
                    msgData.setPic(headimg);
                    msgData.setContent(content);
                    msgData.setTime(CommonUtil.transferLongToTime(System.currentTimeMillis()));
                    msgData.setType(4);
                    msgData.setLoginId(loginId);
                    msgData.setOrderid(orderid);
                    msgData.setIsrider(isrider);
                    String savedata = PreferencesUtils.getString(context, "HongBaoOrMsgList");
                    List<MsgAndHongBaoData> dataList;
                    if (TextUtils.isEmpty(savedata)) {
                        dataList = new ArrayList<>();
                    } else {
                        dataList = gson.fromJson(savedata, new TypeToken<List<MsgAndHongBaoData>>() {
                        }.getType());
                    }
                    dataList.add(msgData);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (!loginId.equals(dataList.get(i).getLoginId())) {
                            dataList.remove(i);
                            i--;
                        }
                    }
                    if (dataList.size() > 50) {
                        dataList.remove(0);
                    }
                    PreferencesUtils.putString(context, "HongBaoOrMsgList", gson.toJson(dataList));
                }else if (pushtype.equals("8")){
                    if (null==msgCenterDao){
                        // The DAO is obtained under the name xiaoxizhongxin, and the same name is
                        // passed again to addXiaoXi below.
                        msgCenterDao = MsgCenterDao.getInstance(context,"xiaoxizhongxin");
                    }
                    String goodsname = jsonObject.getString("goodsname");
                    String goodspic = jsonObject.getString("goodspic");
                    String industryid = jsonObject.getString("industryid");
                    String shopid = jsonObject.getString("shopid");
                    String shopname = jsonObject.getString("shopname");
                    // The item is written to the MsgCenterDao store and is also appended to
                    // HongBaoOrMsgList below, so a pushtype "8" message lands in both.
                    msgCenterDao.addXiaoXi("xiaoxizhongxin",PreferencesUtils.getString(context, "loginId"),goodsname,shopid,goodspic,industryid,shopname);
                    PreferencesUtils.putInt(context,"xiaoXiCount",1);
                    String loginId = PreferencesUtils.getString(context, "loginId", "");
                    Gson gson = new Gson();

                    MsgAndHongBaoData msgData = new MsgAndHongBaoData();
                    msgData.setName(shopname);
                    msgData.setPic(goodspic);
                    msgData.setContent(goodsname);
                    msgData.setTime(CommonUtil.transferLongToTime(System.currentTimeMillis()));
                    // This entry carries shopid as its id and has no orderid or isrider, unlike
                    // the entries for pushtypes "9" and "11".
                    msgData.setId(shopid);
                    msgData.setType(2);
                    msgData.setLoginId(loginId);
                    String savedata = PreferencesUtils.getString(context, "HongBaoOrMsgList");
                    List<MsgAndHongBaoData> dataList;
                    if (TextUtils.isEmpty(savedata)) {
                        dataList = new ArrayList<>();
                    } else {
                        dataList = gson.fromJson(savedata, new TypeToken<List<MsgAndHongBaoData>>() {
                        }.getType());
                    }
                    dataList.add(msgData);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (!loginId.equals(dataList.get(i).getLoginId())) {
                            dataList.remove(i);
                            i--;
                        }
                    }
                    if (dataList.size() > 50) {
                        dataList.remove(0);
                    }
                    PreferencesUtils.putString(context, "HongBaoOrMsgList", gson.toJson(dataList));
                }
            }
        } catch (JSONException e) {
            // A malformed or incomplete payload only prints a stack trace. Any counter or record
            // written before the failing key stays written.
            e.printStackTrace();
        }
    }


    //接收到通知
    private void receivingNotification(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.i(TAG, "receivingNotification  message : " + extraJson);
        // When the user is not logged in, the notification JPush already showed is cancelled by
        // its ID and nothing else runs. This step needs nm to have been set in onReceive.
        if (!PreferencesUtils.getBoolean(context, "isLogin")) {
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            nm.cancel(notifactionId);
            return;
        }
        try {
            JSONObject jo = new JSONObject(extraJson);
            String pushType = jo.getString("pushtype");
            if (!TextUtils.isEmpty(pushType)) {
                if (pushType.equals("6")) {
                    // haveNewHongBao is stored before the foreground check, so it is recorded
                    // whether or not the app is visible.
                    PreferencesUtils.putBoolean(context, "haveNewHongBao", true);

                    Intent intent2 = new Intent(context, PlayingMusicService.class);
                    intent2.putExtra("type", 3);
                    context.startService(intent2);

                    // In the foreground, the system notification is removed and a
                    // HaveNewHongBaoEvent is posted in its place. In the background, the
                    // notification stays.
                    if (AppUtils.isAppForeground()) {
                        //通过上面这个方法判断app是否在前台
                        int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                        nm.cancel(notifactionId);
                        EventBus.getDefault().post(new HaveNewHongBaoEvent());
                    }

                } else if (!pushType.equals("12") && !pushType.equals("13")) {
                    // Each remaining pushtype starts PlayingMusicService with its own type code:
                    // "14" uses 5, "15" uses 6, and the others pass their own number. "15", "27"
                    // and "32" also bump the order counter, "29" posts the start-service event,
                    // and "31" posts a tab refresh. Any other pushtype does nothing.
                    if (pushType.equals("14")) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 5);
                        context.startService(intent2);
                    } else if (pushType.equals("15")) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 6);
                        context.startService(intent2);
                        sendNoticeOrder(context);
                    } else if ("27".equals(pushType)) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 27);
                        context.startService(intent2);
                        sendNoticeOrder(context);
                    } else if ("28".equals(pushType)) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 28);
                        context.startService(intent2);
                    } else if ("29".equals(pushType)) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 29);
                        context.startService(intent2);
                        sendNoticeStarService(context);
                    } else if ("30".equals(pushType)) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 30);
                        context.startService(intent2);
                    } else if ("31".equals(pushType)) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 31);
                        context.startService(intent2);
                        sendRubOrderSuccess(context);
                    } else if ("32".equals(pushType)) {
                        Intent intent2 = new Intent(context, PlayingMusicService.class);
                        intent2.putExtra("type", 32);
                        context.startService(intent2);
                        sendNoticeOrder(context);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Increments the persisted noticeNumber counter, treating a missing or non-positive stored
     * value as 0. It mirrors the result into Constans.noticeNumber and posts it in a NOTICE_ORDER
     * event. For example, a stored 4 becomes 5 and a stored -2 becomes 1.
     */
    public void sendNoticeOrder(Context context) {//下单通知
        Integer noticeNumber = PreferencesUtils.getInt(context, "noticeNumber");
        if (null == noticeNumber || noticeNumber <= 0) {
            noticeNumber = 0;
        }
        noticeNumber = noticeNumber + 1;
        Constans.noticeNumber = noticeNumber;
        PreferencesUtils.putInt(context, "noticeNumber", noticeNumber);
        EventBus.getDefault().post(new MessageEvent(EventType.NOTICE_ORDER, noticeNumber));
    }

    /**
     * Posts a TabRefreshEvent carrying 200 for EventBus subscribers; receivingNotification calls
     * it for pushtype "31".
     */
    public void sendRubOrderSuccess(Context context) {//抢单成功
        EventBus.getDefault().post(new TabRefreshEvent(200));
    }

    /**
     * Uses the same counting scheme as sendNoticeOrder, on the noticeHaoyou key,
     * Constans.noticeHaoyou and a NOTICE_HAOYOU event. processCustomMessage calls it for each
     * custom message that carries a pushtype.
     */
    public void sendNoticeHaoyou(Context context) {//好友 消息通知
        Integer noticeHaoyou = PreferencesUtils.getInt(context, "noticeHaoyou");
        if (null == noticeHaoyou || noticeHaoyou <= 0) {
            noticeHaoyou = 0;
        }
        noticeHaoyou = noticeHaoyou + 1;
        Constans.noticeHaoyou = noticeHaoyou;
        PreferencesUtils.putInt(context, "noticeHaoyou", noticeHaoyou);
        EventBus.getDefault().post(new MessageEvent(EventType.NOTICE_HAOYOU, noticeHaoyou));
    }

    /**
     * Posts a NOTICE_START_SERVICE event with no count; receivingNotification calls it for
     * pushtype "29".
     */
    public void sendNoticeStarService(Context context) {//开始服务 通知
        EventBus.getDefault().post(new MessageEvent(EventType.NOTICE_START_SERVICE));
    }

    // 用户点击通知后跳转到对应页面
    private void openNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new Gson();
        JSONObject jo;
        try {
            jo = new JSONObject(extras);
            // Unlike the custom-message path, pushtype is not checked for emptiness here. A
            // missing key throws, and no activity is started.
            String pushType = jo.getString("pushtype");
            Intent intent;
            // Both start with NEW_TASK because a receiver context has no activity task; background
            // taps start from the launch intent.
            if (AppUtils.isAppForeground()) {
                //通过上面这个方法判断app是否在前台
                intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // The launch intent for package com.welvano serves as the base, and setClass below
                // redirects it to the chosen screen. setFlags replaces any flags it already had
                // with NEW_TASK alone.
                intent = context.getPackageManager().getLaunchIntentForPackage("com.welvano");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if ("6".equals(pushType)) {//抢红包
                // The default here is false, so the flag is set only for a logged-in user before
                // MainActivity opens.
                if (PreferencesUtils.getBoolean(context, "isLogin", false)) {
                    PreferencesUtils.putBoolean(context, "haveNewHongBao", true);
                }
                intent.setClass(context, MainActivity.class);
            } else if ("12".equals(pushType)) {//买家退款详情
                // ordertype is always "2" for this screen.
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.putExtra("ordertype", "2");
                intent.setClass(context, Order_TuiKuan_Detail_Activity.class);
            } else if ("13".equals(pushType)) {
                String orderid = jo.getString("orderid");
                String isrider = jo.getString("isrider");
                // This branch uses the key orderId, with a capital I, while the others use
                // orderid. isrider "0" picks ShopConsumptionActivity, and any other value picks
                // HaveRiderOrderBuyerActivity.
                intent.putExtra("orderId", orderid);
                if (isrider.equals("0")) {
                    intent.setClass(context, ShopConsumptionActivity.class);
                } else {
                    intent.setClass(context, HaveRiderOrderBuyerActivity.class);
                }
            } else if ("14".equals(pushType)) {//卖家处理退款
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.setClass(context, ShopOrderTuiKuanChuLiActivity.class);
            } else if ("15".equals(pushType)) {

                intent.putExtra("orderid", jo.getString("orderid"));
                intent.setClass(context, HangYeDetailActivity.class);
            } else if ("27".equals(pushType)) {
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.setClass(context, JishiOrderActivity.class);
            } else if ("28".equals(pushType)) {
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.putExtra("isbuyer", "1");
                intent.putExtra("status", "4");
                intent.setClass(context, Order_Jishi_detail_Activity.class);
            } else if ("29".equals(pushType)) {
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.putExtra("isbuyer", "1");
                intent.putExtra("status", "4");
                intent.setClass(context, Order_Jishi_detail_Activity.class);
            } else if ("30".equals(pushType)) {
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.putExtra("isbuyer", "1");
                intent.putExtra("status", "4");
                intent.setClass(context, Order_Jishi_detail_Activity.class);
            } else if ("31".equals(pushType)) {//抢单
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.putExtra("isbuyer", "2");
                intent.putExtra("status", "5");
                intent.setClass(context, Order_Jishi_detail_Activity.class);
            } else if ("32".equals(pushType)) {
                intent.putExtra("orderid", jo.getString("orderid"));
                intent.setClass(context, JishiOrderActivity.class);
            }
            // A pushtype not matched above reaches this line with the base intent unchanged. In
            // the background case, that opens the app's launch activity.
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
