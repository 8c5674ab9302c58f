/*
 * Dialog that shows the given advertise entries in a BGABanner without auto-play, loading each
 * image URL through Glide with rounded corners and a placeholder.
 */
package com.welvano.View;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Model.HomeData;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumPhotoDialog extends BaseDialog<AlbumPhotoDialog> {
    private List<HomeData.ResultObjBean.AdvertiseBean> albumPhotoMList;
    private Context context;
    private FragmentManager manager;
    BGABanner syBanner;
    public AlbumPhotoDialog(Context context, List<HomeData.ResultObjBean.AdvertiseBean> albumPhotoMList,FragmentManager manager) {
        super(context);
        this.context = context;
        this.albumPhotoMList = albumPhotoMList;
        this.manager = manager;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.album_photo_item, null);
        // albumPhotoMList must be non-null; an empty list yields an empty banner.
        int size = albumPhotoMList.size();
        syBanner = inflate.findViewById(R.id.sy_banner);
        List<String> lists = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> remarks = new ArrayList<>();
        // Builds parallel lists indexed like albumPhotoMList, one entry per bean.
        for(int i = 0; i < size; i ++){
            lists.add(albumPhotoMList.get(i).getAdvertiseurl());
            titles.add(albumPhotoMList.get(i).getAdvertiselink());
            remarks.add(albumPhotoMList.get(i).getRemarks());
        }
        // Image URLs become the banner models and the link values serve as its tips, matched by
        // index.
        syBanner.setData(lists, titles);
        syBanner.setAutoPlayAble(false);
        syBanner.setDelegate((BGABanner.Delegate<ImageView,String>) (banner, itemView, modle, position) -> {
            Intent intent = new Intent();
        });
        // Corners are rounded by 15 pixels, and R.mipmap.deer is shown until an image loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15)).placeholder(R.mipmap.deer);
        // Each page's model is its URL string, which Glide loads into that page's ImageView.
        syBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> Glide.with(itemView.getContext())
                .load(model)
                .apply(requestOptions)
                .into(itemView)
        );
        return inflate;
    }

    /**
     * Everything is prepared in onCreateView, so nothing is left to set before showing.
     */
    @Override
    public void setUiBeforShow() {

    }

}
