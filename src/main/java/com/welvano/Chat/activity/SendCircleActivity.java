/*
 * Screen for posting a circle entry with text and up to nine pictures. Picked photos go into
 * photos, which the grid adapter shows, and each one is uploaded on its own through uploadImg. A
 * successful upload adds its local path to upPaths and its returned url to upImages at the same
 * index, so the two lists stay parallel and in the same order as photos. While a batch uploads,
 * canChoosePnoto is false, and picking, deleting and sending are refused until upDone reaches the
 * batch size. sendCircle then posts the text, the location values from Constans and the
 * comma-joined upImages.
 */
package com.welvano.Chat.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Adapter.SendCircleAdapter;
import com.welvano.Constans;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Shop.FuWuActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 *  @描述：    发布圈子
 */
public class SendCircleActivity extends BaseActivity {

    @BindView(R.id.tv_left_15sp)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvSend;
    @BindView(R.id.et_send)
    EditText etSend;
    @BindView(R.id.tv_treaty)
    TextView tvTreaty;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView;

    /**
     * Local paths shown in the grid, including photos still uploading. The list is passed to the
     * adapter when it is created and again through setDatas after each change.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private SendCircleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_circle);
        ButterKnife.bind(this);

        tvCancel.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvSend.setVisibility(View.VISIBLE);

        tvTitle.setText("发布动态");
        tvCancel.setText("取消");
        tvSend.setText("发布");
        tvSend.setBackground(getResources().getDrawable(R.drawable.bg_orange_3dp));
        tvSend.setTextColor(getResources().getColor(R.color.black_darker));

        adapter = new SendCircleAdapter(this, photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        adapter.setOnSendClickListener(position -> {
            // While an upload batch is running, picking or deleting is blocked so photos, upPaths
            // and upImages stay consistent.
            if (canChoosePnoto){
                // Only the tile one past the last photo opens the picker; taps on photo tiles do
                // nothing here.
                if (position == photos.size()) {
                    // The nine-picture cap counts the urls in upImages, which hold finished
                    // uploads only.
                    if (upImages.size() == 9){
                        showToast("已达到上传图片的上限");
                    }
                    else{
                        toSelectPhoto();
                    }
                }
            }
            else{
                showToast("图片正在上传中，请稍侯...");
            }
        });
        adapter.setOnDeleteClickListener(new SendCircleAdapter.OnDeleteClickListener() {
            @Override
            public void click(int position) {
                if (canChoosePnoto){
                    // The url is found through its local path because uploads can finish with
                    // fewer entries than photos.
                    if (photos.size() > position){
                        // photos.remove(int) returns the removed path, which is then looked up in
                        // upPaths; index is -1 when that photo never uploaded, and then only
                        // photos changes.
                        int index = upPaths.indexOf(photos.remove(position));
                        if (index >= 0){
                            upPaths.remove(index);
                            upImages.remove(index);
                        }
                    }
                    adapter.setDatas(photos);
                }
                else{
                    showToast("图片正在上传中，请稍侯...");
                }
            }
        });
    }

    /**
     * Asks only for as many pictures as still fit: with 4 urls in upImages, the picker allows 9 -
     * 4 = 5. The result comes back in onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    private void toSelectPhoto(){
        PhotoPicker.builder()
                .setPhotoCount(9 - upImages.size())
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(SendCircleActivity.this, PhotoPicker.REQUEST_CODE);
    }

    @OnClick({R.id.tv_left_15sp, R.id.tv_right, R.id.tv_treaty})
    public void onViewClicked(View view) {
        // Single handler for the three ids listed in @OnClick; any other id falls through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.tv_left_15sp:
                finish();
                break;
            case R.id.tv_right:
                sendCircle();
                break;
            case R.id.tv_treaty:
                FuWuActivity.start(this, "2", true);
                break;
        }
    }

    private void sendCircle(){
        String content = etSend.getText().toString();
        if (!canChoosePnoto){
            showToast("图片正在上传中");
        }
        else{
            // A post needs text or at least one photo. Text with no photos is accepted, and so are
            // photos with empty text.
            if (TextUtils.isEmpty(content) && photos.size() <= 0){
                showToast("发送内容不能为空");
            }
            else{
                Map<String, String> params = new HashMap<>();
                params.put("longitude", Constans.lng);
                params.put("latitude", Constans.lat);
                params.put("content", content);
                // Only the urls of successful uploads are sent, joined by editString; an empty
                // upImages gives an empty string.
                params.put("imgurl", editString(upImages));
                params.put("address", Constans.address);
                params.put("type", "1");
                // The request runs on the io scheduler, its result is handled on the main thread,
                // and the subscription goes into mCompositeSubscription.
                mCompositeSubscription.add(retrofitService.sendCircleFriend(CommonUtil.getHeardsMap(this), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(ResponseBody s) {
                                showToast("发布成功");
                                finish();
                            }
                        })
                );

            }
        }
    }

    /**
     * Joins the items with commas and no trailing comma: [a, b, c] gives "a,b,c", a single item
     * gives just that item, and an empty list gives an empty string. The parameter shadows the
     * photos field.
     */
    private String editString(List<String> photos){
        StringBuilder imgUrl = new StringBuilder();
        int size = photos.size();
        for (int i = 0; i < size; i++) {
            if (i != size - 1) {
                imgUrl.append(photos.get(i) + ",");
            }
            else{
                imgUrl.append(photos.get(i));
            }
        }
        return imgUrl.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                if (data != null) {
                    // A new pick is added to the previous selection, both local paths and
                    // uploaded urls.
                    photos.addAll(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
                    // This local list shadows the photos field, so the loop below covers only the
                    // newly picked batch while the field holds every photo.
                    List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // Resetting upDone and locking before the loop starts a new batch count, and
                    // the total passed to each upload is this batch's size.
                    upDone = 0;
                    canChoosePnoto = false;
                    for (int i = 0; i < photos.size(); i++) {
                        // Each file uploads separately, and results may arrive in any order, so
                        // each url is placed by the position of its photo.
                        uploadImg(new File(photos.get(i)), photos.size());
                    }
                }
            }

        }
    }

    /**
     * Urls returned by the server, each kept at the same index as its local path in upPaths.
     */
    private ArrayList<String> upImages = new ArrayList<>();
    /**
     * Local paths of photos whose upload returned "000", kept in the order they appear in photos.
     */
    private ArrayList<String> upPaths = new ArrayList<>();
    /**
     * Number of uploads in the current batch that have reported a result, whether it succeeded or
     * not.
     */
    private int upDone = 0;
    private String strGoodsPic = "";
    /**
     * False from the start of a batch until every upload in it has been counted or a "-1" result
     * arrives. It gates picking, deleting and sending.
     */
    private boolean canChoosePnoto = true;
    /**
     * 上传图片
     */
    public void uploadImg(File file, final int total) {
        super.postData();

        Request<String> request = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        // Each upload carries the login id and ticket stored in preferences, plus the fixed login
        // terminal header.
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId")).addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket")).addHeader("loginTerminal", Api.loginTerminal);
        request.add("image", file);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {

            // Per-upload flag: several callbacks can reach countDone for the same file, but only
            // the first one increments upDone.
            private boolean counted = false;

            private void countDone(){
                if (!counted){
                    counted = true;
                    upDone++;
                    // A photo whose upload failed is taken off the grid, as it won't be posted.
                    if (!upPaths.contains(file.getPath())){
                        photos.remove(file.getPath());
                    }
                }
                adapter.setDatas(photos);
                // Unlock condition: with total 3, picking resumes after the third distinct upload
                // has been counted.
                if (upDone == total){
                    canChoosePnoto = true;
                }
            }

            @Override
            public void doWork(Object o, String resultCode) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) o;
                switch (resultCode) {
                    case "000":
                        // Only result "000" adds a url; the unlock below fires once every
                        // upload in the batch has finished.
                        int index = 0;
                        // Finds the insertion point by photo order. With photos [A, B, C] and
                        // upPaths [A, C], B's upload passes A (0 < 1), stops at C (2 is not < 1)
                        // and is inserted at 1, giving [A, B, C].
                        while (index < upPaths.size() && photos.indexOf(upPaths.get(index)) < photos.indexOf(file.getPath())){
                            index++;
                        }
                        upPaths.add(index, file.getPath());
                        upImages.add(index, upLoadHeadImgM.getResultObj().getUrls());
                        break;
                }
                countDone();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                countDone();
                // A "-1" result shows the server's message and unlocks picking at once, without
                // waiting for the rest of the batch.
                if (resultCode.equals("-1")) {
                    showToast(resultMsg);
                    canChoosePnoto = true;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A failed upload counts as finished, so picking unlocks once the whole batch
                // has finished.
                countDone();
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }
}
