/*
 * Shows the photos of one shop album category in a three-column grid, and lets the user add photos
 * through a picker and delete them. The category key comes from the arguments. "全部" shows the list
 * passed in. Any other value is sent as an id, and the server fills the URL list and the matching
 * id list. Adding uploads each picked file with NoHttp, then sends the returned URL through the
 * Retrofit add/delete call with type "1". Deleting sends one id with type "2". After either call
 * the grid reloads through initData and the host activity's OnNotifyActivity callback is invoked.
 */
package com.welvano.ShangPu.manger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Adapter.EditPhotoAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.PhotoSortOneD;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.RetrofitHelper;
import com.welvano.api.RetrofitService;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 店铺相册---Fragment
 */

public class ShopPhotoAlbumFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Category key read in onCreate: either "全部" or the id sent as "id" and "busAlbumTypeId"; it
     * must be non-null because equals is called on it.
     */
    private String mParam1;
    /**
     * Image URLs shown in the grid; replaced from the arguments for "全部", otherwise filled by the
     * server response.
     */
    private ArrayList<String> mParam2 = new ArrayList<>();
    private RecyclerView rvCircle;
    private Button btnUpdata;
    private View view;
    /**
     * Holds only the most recent upload request; each upPhotos call overwrites it.
     */
    private Request<String> mRequest;
    private EditPhotoAdapter adapter;
    protected RetrofitService retrofitService;
    protected CompositeSubscription mCompositeSubscription;
    private OnNotifyActivity notifyActivity;

    private ArrayList<String> delList = new ArrayList<>();        //要删除的图片列表
    /**
     * Kept index-aligned with mParam2 by initData, so a grid position can be mapped to a photo id.
     */
    private ArrayList<String> idList = new ArrayList<>();        //图片id列表

    /**
     * Holds at most the URL from the latest successful upload, because doWork clears it before
     * adding.
     */
    private ArrayList<String> addList = new ArrayList<>();        //要添加的图片

    /**
     * Packs the category key and the URL list into the arguments bundle; the list is read back
     * only when the key is "全部".
     */
    public static ShopPhotoAlbumFragment newInstance(String param1, ArrayList<String> param2) {
        ShopPhotoAlbumFragment fragment = new ShopPhotoAlbumFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putStringArrayList(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view hierarchy reuses it and initData runs
        // only on the first call.
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_circle, container, false);
            rvCircle = (RecyclerView) view.findViewById(R.id.rv_circle);
            btnUpdata = (Button) view.findViewById(R.id.btn_updata);

            btnUpdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            btnUpdata.setVisibility(View.GONE);

            // The service and the subscription set must exist before initData, which subscribes
            // through both.
            retrofitService = RetrofitHelper.getInstance(getActivity()).getServer();
            mCompositeSubscription = new CompositeSubscription();
            initData();
        }
        return view;
    }

    private void initData() {
        // For "全部", no request is made and the adapter gets all = true.
        if (mParam1.equals("全部")) {
            setAdapter(mParam2, true);
            btnUpdata.setVisibility(View.GONE);
        } else {
            Map<String, String> getMap = new HashMap<>();
            getMap.put("id", mParam1);
            // Sends the auth header map and the category id, then delivers the result on the main
            // thread so the adapter can be touched; errors are ignored.
            mCompositeSubscription.add(retrofitService.photoSortWhich(CommonUtil.getHeardsMap(getActivity()), getMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PhotoSortOneD>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(PhotoSortOneD photoSortOneD) {
                            ArrayList<PhotoSortOneD.ResultObjBean.ImgsBean> imgs = photoSortOneD.getResultObj().getImgs();
                            int size = imgs.size();
                            // Both lists are cleared and refilled in the same loop, so index i
                            // refers to the same photo in each.
                            mParam2.clear();
                            idList.clear();
                            for (int i = 0; i < size; i++) {
                                mParam2.add(imgs.get(i).getUrl());
                                idList.add(imgs.get(i).getId());
                                Log.d("aaaaaaaaaa", "" + mParam1+" "+imgs.get(i).getId());
                            }
                            // mParam2 is the same list object on every reload, so after the first
                            // call setAdapter only calls notifyDataSetChanged.
                            setAdapter(mParam2,false);
                        }
                    }));
        }
    }

    private void setAdapter(final ArrayList<String> imgList, final boolean all) {
        // A single-element type list with value 1 is passed to the adapter unchanged on every
        // call.
        ArrayList<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        if (adapter == null) {
            adapter = new EditPhotoAdapter(getActivity(), typeList, imgList, all);
            rvCircle.setLayoutManager(new GridLayoutManager(getActivity(), 3,
                    OrientationHelper.VERTICAL, false));
            rvCircle.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Listeners are set again on every call, replacing those bound to the previous imgList
        // reference.
        adapter.setOnItemClickListener(new EditPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //上传
                if (position == 0) {
                    // Limits the picker to the free slots out of nine; with 4 images shown, 5 more
                    // can be chosen.
                    toSelectPhoto(9 - imgList.size());
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // The adapter position is used directly as an index into idList.
        adapter.setOnItemDelListener(new EditPhotoAdapter.OnItemDelListener() {
            @Override
            public void onItemDel(int position) {
                // addList is cleared so the request carries only this one deletion; delList then
                // holds exactly one id.
                addList.clear();
                delList.clear();
                delList.add(idList.get(position));
                addPhoto("2");
            }
        });
    }

    /**
     * Starts the picker from this fragment, so the result is delivered to this fragment's
     * onActivityResult with PhotoPicker.REQUEST_CODE.
     */
    private void toSelectPhoto(int selectItem) {
        PhotoPicker.builder()
                .setPhotoCount(selectItem)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(getActivity(), this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the photo picker are handled; a cancelled pick or a null intent does
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                int size = photos.size();
                // Each file gets its own upload request, and each upload triggers its own add call
                // in onFinally.
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // 逐张上传选中的图片
                        upPhotos(new File(photos.get(i)));
                    }

                } else {
                    Toast.makeText(getActivity(), "需上传的图片为空", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement OnNotifyActivity, notifyActivity stays null.
        if (activity instanceof OnNotifyActivity) {
            notifyActivity = (OnNotifyActivity) activity;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For any key other than "全部", mParam2 keeps its initial empty list and the argument list
        // is ignored.
        mParam1 = getArguments().getString(ARG_PARAM1);
        if (mParam1.equals("全部"))
            mParam2 = getArguments().getStringArrayList(ARG_PARAM2);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes every Retrofit call added to the set, so its callbacks do not run on a
        // destroyed fragment; the NoHttp upload is not part of this set.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void upPhotos(final File file) {
        // A fresh list for each upload collects that file's returned URL for appending to mParam2
        // in onFinally.
        final ArrayList<String> resultList = new ArrayList<>();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        // Login id and ticket are read from preferences at request time and sent as headers with
        // the terminal constant.
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", file);
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String resultcode) {
                UpLoadHeadImgM bean = (UpLoadHeadImgM) o;
                // The returned URL goes into resultList for the local grid and into addList for
                // the server add call.
                resultList.add(bean.getResultObj().getUrls());
                addList.clear();
                addList.add(bean.getResultObj().getUrls());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                Toast.makeText(ShopPhotoAlbumFragment.this.getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                if (resultCode.equals("-1")) {
                    ShopPhotoAlbumFragment.this.showToast(resultMsg);
                }
                // Order matters: delList is cleared so the call adds without deleting, and
                // addPhoto builds its parameters from addList before addList is cleared.
                mParam2.addAll(resultList);
                delList.clear();
                addPhoto("1");
                addList.clear();
            }
        }, true);
    }

    /**
     * 增加删除图片
     */
    private void addPhoto(final String type) {
        // With nothing to add or delete, for example when no upload has filled addList, a toast is
        // shown and no request is sent.
        if (delList.size() == 0 && addList.size() == 0) {
            Toast.makeText(getActivity(), "没有增加或删除图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> getMap = new HashMap<>();
        getMap.put("busAlbumTypeId", mParam1);
        // Both lists are joined into comma strings, so a pure add sends an empty delPhotos and a
        // pure delete sends an empty addPhotos.
        getMap.put("delPhotos", editString(delList));
        getMap.put("addPhotos", editString(addList));
        getMap.put("type", type);
        mCompositeSubscription.add(retrofitService.photoSortDelPhoto(CommonUtil.getHeardsMap(getActivity()), getMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("bbb" + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            String str = new JSONObject(s).getString("resultCode");
                            // Any code other than "000" shows a toast that depends on type, but
                            // the reload below still runs in both cases.
                            if (!str.equals("000")) {
                                if (type.equals("1")) {
                                    showToast("添加失败");
                                }
                                if (type.equals("2")) {
                                    showToast("删除失败");
                                }
                            }
                            // Clearing before initData lets the server response rebuild both lists
                            // from scratch.
                            mParam2.clear();
                            initData();
                            notifyActivity.notifyAct();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Joins the items with commas and no trailing separator: ["a","b","c"] gives "a,b,c", one item
     * gives that item, and an empty list gives "".
     */
    private String editString(List<String> item) {
        StringBuilder sb = new StringBuilder();
        int size = item.size();
        for (int i = 0; i < size; i++) {
            if (i != size - 1) {
                sb.append(item.get(i)).append(",");
            } else {
                sb.append(item.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Implemented by the host activity and called after each add or delete response, once the
     * reload has started.
     */
    public interface OnNotifyActivity {
        void notifyAct();
    }
}
