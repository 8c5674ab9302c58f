/*
 * Shows one project's details, fetched by the id passed in the launching intent, and lets the user
 * share that project or order it. onCreate prepares the Retrofit service and the subscription
 * group, binds the views, and then calls getProjectDetail. The detail response fills mBean,
 * enables the commit button and runs initCurrentView to fill the screen. The commit button posts
 * an order through a NoHttp request, and a "000" result opens ShishiAddOrderActivity with the
 * returned order id. Three rows toggle their text and arrow icons, and two inner adapters render
 * comment entries and their image grids.
 */
package com.welvano.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.ShishiAddOrderActivity;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.GetGoodsDetailData;
import com.welvano.Model.HomeData;
import com.welvano.Model.ShareData;
import com.welvano.Model.bean.GoodsDetailEvent;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.CustomBaseDialog;
import com.welvano.View.ImageViewDialog;
import com.welvano.View.MoreTextView;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.welvano.api.RetrofitHelper;
import com.welvano.api.RetrofitService;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProjectDetailForshishiActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_share)
	ImageView ivShare;
	@BindView(R.id.iv_banner)
	ImageView ivBanner;
	@BindView(R.id.tv_goods_name)
	TextView tvGoodsName;
	@BindView(R.id.tv_order_count)
	TextView tvOrderCount;
	@BindView(R.id.tv_goods_price)
	TextView tvGoodsPrice;
	@BindView(R.id.tv_service_time)
	TextView tvServicetime;
	@BindView(R.id.tv_bushi_desc)
	TextView tvBushidesc;
	@BindView(R.id.tv_fuwu_liucheng)
	TextView tvFuwuliucheng;
	@BindView(R.id.tv_tese)
	TextView tvTese;
	@BindView(R.id.tv_jinji)
	TextView tvJinji;
	@BindView(R.id.tv_xuzhi)
	TextView tvXuzhi;
	@BindView(R.id.btn_commit)
	Button btnCommit;
	@BindView(R.id.iv_tese)
	ImageView ivTese;
	@BindView(R.id.iv_jinji)
	ImageView ivJinji;
	@BindView(R.id.iv_xuzhi)
	ImageView ivXuzhi;
	/**
	 * Sent as the "type" parameter of the share request; nothing in this class assigns it, so it
	 * stays an empty string.
	 */
	private String mUserindustry = "";
	private int count;
	private String mShopId = "";
	private String mGoodsId = "";
	/**
	 * Null until getProjectDetail's onNext stores the response; initCurrentView and
	 * setProjectOrder both dereference it.
	 */
	private HomeData.ResultObjBean.ProjectBean mBean;
	/**
	 * Static, so every instance shares it, and each onCreate replaces it.
	 */
	protected static RetrofitService retrofitService;
	/**
	 * Holds the share and detail subscriptions so that onDestroy can cancel both together.
	 */
	protected CompositeSubscription mCompositeSubscription;
	protected WaitDialog waitDialog;
	private GoodsDetailEvent event;
	private CommentAdapter adapter;
	private List<GetGoodsDetailData.ResultObjBean.CommentListBean> commentList;
	private Intent intent;
	/**
	 * Expanded state of the tese, jinji and xiadan rows; false means the next click shows that
	 * row's text.
	 */
	private boolean jinjiflag,teseflag,xiadanflag;
	private static final int ADD_CARD = 0x10;
	private static final int CHOSE_GOODS = 0x12;
	private static final int GOTO_ORDER = 0x13;
	/**
	 * Read from the "projectid" extra and used in several places: as "id" for the detail call, as
	 * "skillid" for share and order, and as an extra for the order screen.
	 */
	private String projectid;
	private int submitType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so the layout is inflated against metrics adapted to a
		// design width of 360.
		AdaptScreenUtils.adaptWidth(getResources(), 360);
		// The subscription group and the service must exist before getProjectDetail runs at the
		// end of onCreate.
		mCompositeSubscription = new CompositeSubscription();
		retrofitService = RetrofitHelper.getInstance(this).getServer();
		setContentView(R.layout.activity_project_detail_forshishi);
		ButterKnife.bind(this);
		projectid=getIntent().getStringExtra("projectid");
		getProjectDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mCompositeSubscription.unsubscribe();
		EventBus.getDefault().unregister(this);
	}

	@OnClick(R.id.iv_back)
	void doBack() {
		finish();
	}

	@OnClick(R.id.iv_share)
	void doShare() {
		Map<String, String> param = new HashMap<>();
		param.put("skillid", projectid);
		param.put("type", mUserindustry);
		// Runs the request on the io scheduler and delivers on the main thread, so onNext can show
		// the dialog directly; errors are only logged.
		mCompositeSubscription.add(retrofitService.shareShop(CommonUtil.getHeardsMap(this),
				param)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ShareData>() {
					@Override
					public void onCompleted() {
						LogUtils.d("分享数据请求完成");
					}

					@Override
					public void onError(Throwable e) {
						Logger.d(e.toString());
					}

					@Override
					public void onNext(ShareData shareData) {
						new CustomBaseDialog(ProjectDetailForshishiActivity.this, shareData).show();
					}
				}));
	}

	@OnClick(R.id.btn_commit)
	void doYuyue() {
		// The button that triggers this is enabled by getProjectDetail once mBean has been set.
		setProjectOrder();
	}


	/**
	 * Each row flips its own flag. If the flag is true, the arrow becomes the right icon, the text
	 * is hidden and the flag is cleared; otherwise the text is shown with the drop-down icon and
	 * the flag is set. The binding calls this for iv_back as well, right after doBack.
	 */
	@OnClick({R.id.rl_tese, R.id.rl_jinji, R.id.rl_xiadan, R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.rl_tese:
				if(teseflag){
					ivTese.setBackgroundResource(R.mipmap.right);
					tvTese.setVisibility(View.GONE);
					teseflag=false;
				}else{
					ivTese.setBackgroundResource(R.mipmap.xuanzechengshi_xiala);
					tvTese.setVisibility(View.VISIBLE);
					teseflag=true;
				}
				break;
			case R.id.rl_jinji:
				if(jinjiflag){
					ivJinji.setBackgroundResource(R.mipmap.right);
					tvJinji.setVisibility(View.GONE);
					jinjiflag=false;
				}else{
					ivJinji.setBackgroundResource(R.mipmap.xuanzechengshi_xiala);
					tvJinji.setVisibility(View.VISIBLE);
					jinjiflag=true;
				}
				break;
			case R.id.rl_xiadan:
				if(xiadanflag){
					ivXuzhi.setBackgroundResource(R.mipmap.right);
					tvXuzhi.setVisibility(View.GONE);
					xiadanflag=false;
				}else{
					ivXuzhi.setBackgroundResource(R.mipmap.xuanzechengshi_xiala);
					tvXuzhi.setVisibility(View.VISIBLE);
					xiadanflag=true;
				}
				break;
		}
	}

	/**
	 * Needs mBean to be non-null. Glide shows the deer placeholder until the banner image loads.
	 */
	private void initCurrentView() {
		RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
		Glide.with(this).load(mBean.getImgGaller()).apply(options).into(ivBanner);
		tvGoodsName.setText(mBean.getLabel());
		// For example, a sales value of 12 becomes the fixed label followed by "12". A price of
		// "30" shows as "¥30", and a service time of 45 gets the minutes suffix appended.
		tvOrderCount.setText(new StringBuffer("月售：").append(mBean.getSales()).toString());
		tvGoodsPrice.setText("¥" + mBean.getPrice());
		tvServicetime.setText(mBean.getServiceTime() + "分钟");
		tvBushidesc.setText(mBean.getBushidesc());
		tvFuwuliucheng.setText(mBean.getLiuchengdesc());
		tvTese.setText(mBean.getGongnengdesc());
		tvJinji.setText(mBean.getJinjidesc());
		tvXuzhi.setText(mBean.getXiadandesc());
		// Integer.parseInt throws NumberFormatException if the tag is not numeric; a tag of "2"
		// gives 2.
		int priceType = Integer.parseInt(mBean.getTag());
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
	}

	private void getProjectDetail() {
		Map<String, String> params = new HashMap<>();
		Log.i("projectdetails",projectid);
		params.put("id", projectid);
		// Uses seldistrictcode unless it is empty, in which case districtcode is used; for
		// example, "" falls back to districtcode.
		params.put("citycode", Constans.seldistrictcode.isEmpty() ? Constans.districtcode : Constans.seldistrictcode);
		mCompositeSubscription.add(retrofitService.getProjectDetail(CommonUtil.getHeardsMap(this),
				params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<HomeData>() {
					@Override
					public void onCompleted() {

					}

					// On failure nothing is shown, mBean stays null and the commit button is not
					// enabled here.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(HomeData data) {
						// The response and its result object are both null-checked before use.
						if (data != null && data.getResultObj() != null) {
							HomeData.ResultObjBean content = data.getResultObj();
							// mBean must be assigned before initCurrentView runs, because that
							// method reads every field from it.
							mBean = content.getProjectBeans();
							Log.i("setprojects",projectid+"----"+Constans.distcode);
							btnCommit.setEnabled(true);
							initCurrentView();
						}
					}
				}));
	}

	/**
	 * Posts form parameters to the addNeedNew endpoint. The loginid and ticket headers are read
	 * from preferences, and the order text comes from mBean.
	 */
	private void setProjectOrder(){
		Map<String,Object> params=new HashMap<>();
		params.put("ordertext",mBean.getLabel());
		params.put("orderpicture","");
		params.put("skillid",projectid);
		params.put("areacode",Constans.distcode);
		params.put("newordertype","1");
		params.put("riderloginid","");
		Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/addNeedNew", RequestMethod.POST);
		request.addHeader("loginid", PreferencesUtils.getString(this, "loginId"));
		request.addHeader("ticket", PreferencesUtils.getString(this, "ticket"));
		request.addHeader("loginTerminal", Api.loginTerminal);
		request.add(params);
		// The listener parses the response as CommitNeedM before calling doWork; onFinally then
		// shows the error text whenever the code is not "000".
		CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, CommitNeedM.class) {
			@Override
			public void onFailed(int what, Response<String> response) {
				super.onFailed(what, response);
			}

			@Override
			public void doWork(Object obj, String resultDesc) {
				CommitNeedM m= (CommitNeedM) obj;
				// Only a result code of "000" opens the order screen; any other code opens nothing
				// from here.
				if(m.getResultCode().equals("000")){
				intent=new Intent(ProjectDetailForshishiActivity.this, ShishiAddOrderActivity.class);
				Constans.projectname=mBean.getLabel();
				// Stores the label and the parsed price in static Constans fields before the next
				// activity starts; for example, a price of "29.9" becomes 29.9f.
				Constans.projectprice=Float.parseFloat(mBean.getPrice());
				intent.putExtra("projectid",projectid);
				intent.putExtra("orderid",m.getResultObj().getOrderid());
				startActivity(intent);
				}
			}

			@Override
			public void onFinally(JSONObject jsonObject, String what, String error) {
				super.onFinally(jsonObject, what, error);
				if(!what.equals("000")){
					showToast(error);
				}
			}
		}, true);
	}

	/**
	 * Marked as a sticky main-thread subscriber, so on registration it would receive the last
	 * posted GoodsDetailEvent.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void setData(GoodsDetailEvent event) {
	}

	/**
	 * 评论图片
	 */
	class ShopMarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
		/**
		 * Kept so the click handler can pass the whole image list, not just one URL, to
		 * ImageViewDialog.
		 */
		private List<String> mData = new ArrayList<>(); //获取到数据集的地方

		public ShopMarkAdapter(int layoutResId, @Nullable List<String> data) {
			// Each cell inflates item_shopcommont_image, whatever layoutResId is.
			super(R.layout.item_shopcommont_image, data);
			mData = data;
		}

		@Override
		protected void convert(BaseViewHolder helper, String s) {
			RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
			Glide.with(mContext).load(s).apply(options).into((ImageView) helper.getView(R.id.img_tian));
			helper.getView(R.id.img_tian).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the tapped cell's position with the full list; for example, tapping
					// the third image gives position 2.
					new ImageViewDialog(ProjectDetailForshishiActivity.this, mData, helper.getLayoutPosition());
				}
			});
		}

	}

	/**
	 * 评论条目
	 */
	class CommentAdapter extends BaseQuickAdapter<GetGoodsDetailData.ResultObjBean.CommentListBean, BaseViewHolder> {
		/**
		 * Context used by Glide; it shadows the base adapter's field of the same name.
		 */
		private Context mContext;

		public CommentAdapter(Context context, int layoutResId, @Nullable List<GetGoodsDetailData.ResultObjBean.CommentListBean> data) {
			super(layoutResId, data);
			mContext = context;
		}

		@Override
		protected void convert(BaseViewHolder helper, GetGoodsDetailData.ResultObjBean.CommentListBean item) {
			RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher);
			Glide.with(mContext).load(item.getUserlogo()).apply(options).into((RoundedImageView) helper.getView(R.id.iv_userLogo));
			MoreTextView tv = helper.getView(R.id.tv_comment_context);
			tv.setText(item.getComment());
			helper.setText(R.id.tv_comment_user, item.getUsername());
			List<String> tempList = new ArrayList<>();
			// The image field is split on commas. "a.jpg,b.jpg" yields two grid cells. An empty
			// string splits to one empty element, so the isEmpty check is what hides the grid in
			// that case.
			String[] tempArray = item.getImage().split(",");
			RecyclerView recyclerview = helper.getView(R.id.recyclerview);
			if (tempArray.length > 0 && !CommonUtil.isEmpty(item.getImage())) {
				for (int i = 0; i < tempArray.length; i++) {
					tempList.add(tempArray[i]);
				}
				recyclerview.setVisibility(View.VISIBLE);
				// Both the layout manager and the adapter are rebuilt on every bind, because
				// recycled rows may hold the grid from another comment.
				recyclerview.setLayoutManager(new GridLayoutManager(ProjectDetailForshishiActivity.this, 4));
				ShopMarkAdapter adapter = new ShopMarkAdapter(R.layout.item_shopcommont_image, tempList);
				recyclerview.setAdapter(adapter);
			} else {
				recyclerview.setVisibility(View.GONE);
			}
		}
	}
}
