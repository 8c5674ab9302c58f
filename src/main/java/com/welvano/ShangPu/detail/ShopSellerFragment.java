/*
 * Shows a shop's seller details (address, phone, opening hours, notice and a horizontal strip of
 * shop images) from a ShopDetail.ResultObjBean passed in as a Parcelable argument. newInstest
 * packs the shop id and detail into the arguments bundle. onCreateView inflates and binds the
 * layout, and onViewCreated reads the detail back and fills the views. onDestroyView releases the
 * ButterKnife binding made in onCreateView.
 */
package com.welvano.ShangPu.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.ShopDetail;
import com.welvano.R;

import java.util.List;

/**
 * 店铺详情的“商家”页：地址、电话、营业时间、公告和店铺图片，数据来自店铺详情
 */
public class ShopSellerFragment extends BaseFragment {
    /**
     * Argument bundle keys: newInstest writes both, and onViewCreated reads SHOP_DETAIL back.
     */
    private static final String SHOP_ID = "shopId";
    private static final String SHOP_DETAIL = "shopDetail";

    @BindView(R.id.tv_shopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tv_shopPhone)
    TextView tvShopPhone;
    @BindView(R.id.tv_openTime)
    TextView tvOpenTime;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rv_shopImages)
    RecyclerView rvShopImages;
    /**
     * Kept from onCreateView so onDestroyView can release the bound view references.
     */
    Unbinder unbinder;

    /**
     * Inflated root cached on the fragment instance, so a rebuilt view reuses the same View and
     * only rebinds it.
     */
    private View mView;

    /**
     * The fragment needs this factory, because onViewCreated calls getArguments() with no null
     * check.
     */
    public static ShopSellerFragment newInstest(String shopId, ShopDetail.ResultObjBean shopDetail) {
        ShopSellerFragment fragment = new ShopSellerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SHOP_ID, shopId);
        bundle.putParcelable(SHOP_DETAIL, shopDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls rebind the cached view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_shop_seller, container, false);
        }
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing detail returns early and leaves every view at its layout default.
        ShopDetail.ResultObjBean shop = getArguments().getParcelable(SHOP_DETAIL);
        if (shop == null) {
            return;
        }
        // Only the address prefix is null-guarded, and the two parts are joined with no separator:
        // "Chaoyang" and "Road 1" give "ChaoyangRoad 1".
        tvShopAddress.setText((shop.getShopaddress() == null ? "" : shop.getShopaddress()) + shop.getShopaddressdetail());
        tvShopPhone.setText(shop.getShopphone());
        // Opening and closing times are joined with a hyphen, so "09:00" and "22:00" show as
        // "09:00-22:00".
        tvOpenTime.setText(shop.getOpentime() + "-" + shop.getClosetime());
        tvNotice.setText(shop.getNotice());
        // Horizontal, non-reversed row of images.
        rvShopImages.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvShopImages.setAdapter(new ImageAdapter(shop.getImageArr()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Binds each image URL string to one item_shop_seller_image row.
     */
    class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(List<String> data) {
            super(R.layout.item_shop_seller_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The placeholder shows in iv_image until Glide finishes loading the URL.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(mContext).load(item).apply(options).into((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
