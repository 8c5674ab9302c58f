/*
 * Declares the app's HTTP API as a Retrofit interface whose implementation Retrofit generates at
 * runtime, so every request shape lives in these annotations. Each method sends a POST to a path
 * relative to the Retrofit base URL. The caller's header map becomes request headers and its query
 * map becomes URL query parameters. The reply comes back as an RxJava 1 Observable, either decoded
 * into a model class or left as a raw ResponseBody for the caller to parse. Several paths are
 * declared under more than one method name, sometimes with different return types. The interface
 * holds no state, and no method depends on another having been called first.
 */
package com.welvano.api;

import com.welvano.Model.AddressList;
import com.welvano.Model.AllModel;
import com.welvano.Model.ByPhoneGetMsgD;
import com.welvano.Model.CicleDetailData;
import com.welvano.Model.CityFilterData;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.FollowShopData;
import com.welvano.Model.FriendListData;
import com.welvano.Model.FuWuData;
import com.welvano.Model.GoodsGuiGeM;
import com.welvano.Model.GoodsListData;
import com.welvano.Model.HomeData;
import com.welvano.Model.HongBaoListD;
import com.welvano.Model.HongBaoMsgData;
import com.welvano.Model.JishiCommentData;
import com.welvano.Model.JishiM;
import com.welvano.Model.JsSkillData;
import com.welvano.Model.MarkListData;
import com.welvano.Model.MineRecommendShop;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.MyCollectionData;
import com.welvano.Model.MyFansData;
import com.welvano.Model.NearbyData;
import com.welvano.Model.PhotoSortListD;
import com.welvano.Model.PhotoSortOneD;
import com.welvano.Model.ReceiveHongbaoData;
import com.welvano.Model.RecommendDData;
import com.welvano.Model.RecommendData;
import com.welvano.Model.RecommendShop;
import com.welvano.Model.RiderCommentM;
import com.welvano.Model.RiderLevelData;
import com.welvano.Model.RobRedBagData;
import com.welvano.Model.SearchData;
import com.welvano.Model.SeatData;
import com.welvano.Model.SecondListData;
import com.welvano.Model.SendAdMoneyData;
import com.welvano.Model.ShareData;
import com.welvano.Model.ShopCommentData;
import com.welvano.Model.ShopCommentM;
import com.welvano.Model.ShopDetail;
import com.welvano.Model.ShopListM;
import com.welvano.Model.ShopOrderDetail;
import com.welvano.Model.TuiKuanYuanYInM;
import com.welvano.Model.UserComment;
import com.welvano.Model.UserGps;
import com.welvano.Model.UserInfoDetailData;
import com.welvano.Model.UserPremisson;
import com.welvano.Model.UserTiemM;
import com.welvano.Model.XuQiuOrderDetailM;
import com.welvano.Model.bean.BusinessorderM;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds a proxy for this interface through its create method; the Retrofit instance
 * needs an RxJava 1 call adapter for the Observable return types, and a converter for each model
 * type. Retrofit rejects a null header map or query map, and a null key or value inside one, with
 * IllegalArgumentException. An empty map simply adds nothing. No method has a body parameter, so
 * each POST carries an empty body and all data travels in the URL. For example,
 * {"shopId":"7","page":"1"} becomes ...business/user/findShopComment?shopId=7&page=1, in the map's
 * iteration order.
 */
public interface RetrofitService {


    // 商品评论
    @POST("business/user/findShopComment")
    Observable<ShopCommentM> shop_findShopComment(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same path and return type as shop_findShopComment, so both names produce identical requests
     * and decode into ShopCommentM; a change to that endpoint's JSON affects both.
     */
    @POST("business/user/findShopComment")
    Observable<ShopCommentM> getDetailComment(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询商家推荐的商品
    @POST("business/user/findGoods")
    Observable<ResponseBody> shop_findGoods(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Returns the raw body, so parsing falls to the subscriber; OkHttp's ResponseBody.string()
     * reads the whole body and closes it, and a body that is never read or closed holds its
     * connection.
     */
    @POST("business/user/findShopGoods")
    Observable<ResponseBody> findShopGoods(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The path is under business/shops, not business/user like the other goods lookups, so it
     * resolves to a different URL even with the same query map.
     */
    @POST("business/shops/getGoodsDetail")
    Observable<ResponseBody> getGoodsDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 添加商品
    @POST("business/shops/addGoods")
    Observable<ResponseBody> shop_addGoods(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询商家图集分类
    @POST("business/shops/findBusAlbumType")
    Observable<ResponseBody> shop_findBusAlbumType(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询商家菜品分类
    @POST("business/user/findShopSort")
    Observable<ResponseBody> shop_findShopSort(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same path as shop_findShopSort, but the reply is decoded into SecondListData instead of
     * being handed over raw; the JSON must fit that model for this variant only.
     */
    @POST("business/user/findShopSort")
    Observable<SecondListData> getSecondList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 删除商品
    @POST("business/shops/deleteShopGoods")
    Observable<ResponseBody> shop_deleteShopGoods(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取店铺详情
    @POST("business/shops/getShop")
    Observable<ResponseBody> shop_getShop(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The status change is carried entirely by query values. With the RxJava adapter, a non-2xx
     * reply reaches onError as an HttpException, while a 2xx reply that reports failure in its
     * JSON still arrives through onNext.
     */
    @POST("business/shops/updateGoodsStatus")
    Observable<ResponseBody> shop_updateGoodsStatus(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into ShopDetail by the registered converter, unlike shop_getShop, which uses a
     * different path and leaves its body raw.
     */
    @POST("business/user/getShopDetail")
    Observable<ShopDetail> getShopDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Takes headers only, so the request URL has no query string at all.
     */
    @POST("business/user/getIndustryList")
    Observable<ResponseBody> getIndustryList(@HeaderMap Map<String, String> headerMap);

    // 获取商家列表 第一栏目
    @POST("business/user/getShopsInThree")
    Observable<HomeData> getHomeData(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取商家列表  第二栏目
    @POST("business/user/getShishiSkill")
    Observable<HomeData> getShishiSkill(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取商家列表  推荐技能
    @POST("business/user/getHomeTuijianSkill")
    Observable<HomeData> getHomeTuijianSkill(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //获取第三方接口
    @POST("business/user/urlChange")
    Observable<ResponseBody> urlChange(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //获取可接单技能列表 (第二页项目分类)
    @POST("business/user/newGetJishiSkill")
    Observable<JsSkillData> getJishiSkill(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取项目详情(新增)
    @POST("business/user/getProjectById")
    Observable<HomeData> getProjectDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取技术列表  需求大厅
    @POST("business/user/getJishiList")
    Observable<RiderLevelData> getJishiList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取技术详情
    @POST("business/user/getJishiDetail")
    Observable<JishiM> getJishiDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //获取(行业)需求大厅列表
    @POST("business/user/industryNeedHall")
    Observable<ResponseBody> getUserSkill(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same path and signature as getUserSkill and UserSkillAuth; all three send identical requests
     * and return the raw body, so only the method name tells the call sites apart.
     */
    @POST("business/user/industryNeedHall")
    Observable<ResponseBody> fetchIndustryNeed(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取需求订单详情
    @POST("business/user/getNeedOrderDetail")
    Observable<XuQiuOrderDetailM> getNeedOrderDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 发布需求订单 仪表板
    @POST("business/needOrder/setOrderInfo")
    Observable<CommitNeedM> setOrderInfo(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取订单列表(首页)
    @POST("business/businessOrder/getOrderHomePage")
    Observable<ResponseBody> getOrderHomePage(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取订单详情(客户提交的)
    @POST("business/businessOrder/getSubmitShopOrderDetail")
    Observable<ResponseBody> getSubmitShopOrderDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取服务条款
    @POST("business/user/serviceClause")
    Observable<FuWuData> fuwuTiaoyue(@HeaderMap Map<String, String> headerMap);

    // 获取隐私条款
    @POST("business/user/privacy")
    Observable<FuWuData> privacy(@HeaderMap Map<String, String> headerMap);

    /**
     * Returns CommitNeedM, as setOrderInfo, setProjectOrder, setOrderRider and
     * setProjectShishiOrder do, so one result model serves several order-submitting paths under
     * business/needOrder.
     */
    @POST("business/needOrder/setOrderRiderByUser")
    Observable<CommitNeedM> setOrderRiderByUser(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The method name and the path addNeedNew differ; callers must search by path, not name, to
     * find every use of this endpoint.
     */
    @POST("business/needOrder/addNeedNew")
    Observable<CommitNeedM> setProjectOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Pairs with delCollection; both return the raw body, and the item is named only through query
     * values.
     */
    @POST("business/userAuth/addCollection")
    Observable<ResponseBody> addCollection(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Counterpart of addCollection on the userAuth path family.
     */
    @POST("business/userAuth/delCollection")
    Observable<ResponseBody> delCollection(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into MyCollectionData, which getMyBonus also uses for a different path.
     */
    @POST("business/userAuth/myCollection")
    Observable<MyCollectionData> getMyCollection(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Reuses MyCollectionData for the myBonus path, so any change to that model must still decode
     * both this endpoint's reply and myCollection's.
     */
    @POST("business/userAuth/myBonus")
    Observable<MyCollectionData> getMyBonus(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The only method typed as Observable<String>. The Retrofit instance needs a converter that
     * yields String. Without one, Retrofit throws IllegalArgumentException when the method is
     * first called, or at create time when eager validation is on.
     */
    @POST("business/userAuth/keywords")
    Observable<String> getAboutUs(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into ShopListM. The user-side shop list comes from findShops, unlike the shops-path
     * lookups that manage a single shop.
     */
    @POST("business/user/findShops")
    Observable<ShopListM> fetchShopList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into RiderLevelData, like getJishiList, getJishiFromUserList and findSkillRiderList,
     * so all four endpoints must return JSON that fits that model.
     */
    @POST("business/user/getJishiFromOrderList")
    Observable<RiderLevelData> getJishiFromOrderList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Differs from getJishiFromOrderList only in path; parameters and decoding are the same.
     */
    @POST("business/user/getJishiFromUserList")
    Observable<RiderLevelData> getJishiFromUserList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

   /**
    * The annotation is indented differently from its neighbours, which has no effect; the reply is
    * decoded into UserTiemM.
    */
   @POST("business/userAuth/getJishiTime")
    Observable<UserTiemM> getJishiTime(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into BusinessorderM, the one model imported from the bean subpackage rather than
     * from Model.
     */
    @POST("business/needOrder/getRoadMoney")
    Observable<BusinessorderM> getRoadMoney(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into UserGps. A caller that polls this creates a new HTTP call each time it
     * subscribes.
     */
    @POST("business/needOrder/getJishiGps")
    Observable<UserGps> getJishiGps(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into ByPhoneGetMsgD, even though the path looks up by user id.
     */
    @POST("business/user/getUserInfoByUserid")
    Observable<ByPhoneGetMsgD> getUserInfo(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The price travels as a query string. Any number must be formatted by the caller before it
     * goes into the map, because Retrofit sends the string exactly as given, only percent-encoded.
     */
    @POST("business/shops/updateStartingPrice")
    Observable<ResponseBody> updateStartingPrice(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Position data is sent as query parameters with an empty POST body, so every coordinate
     * appears in the request URL.
     */
    @POST("business/userAuth/uploadGps")
    Observable<ResponseBody> uploadGps(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same shape as uploadGps but a different path; the server tells the two apart by path alone.
     */
    @POST("business/userAuth/uploadLastPosition")
    Observable<ResponseBody> uploadLastPosition(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned; the subscriber decides what counts as success.
     */
    @POST("business/userAuth/uploadLineState")
    Observable<ResponseBody> uploadLineState(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The path toJishiComment lives under business/shops. It is decoded into JishiCommentData, a
     * different model from findJishiComment's RiderCommentM.
     */
    @POST("business/shops/toJishiComment")
    Observable<JishiCommentData> getJishiComments(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Withdrawal request under the spread path family; the amount and target go only through the
     * query map.
     */
    @POST("business/spread/spreadMoneyWithdraw")
    Observable<ResponseBody> tuiGuangTiXian(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into ShopCommentData, unlike findShopComment's ShopCommentM; the two comment
     * endpoints use separate models.
     */
    @POST("business/shops/toShopComment")
    Observable<ShopCommentData> getShopComments(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取收货地址列表
    @POST("business/shops/getAdders")
    Observable<AddressList> getAddressList(@HeaderMap Map<String, String> headerMap);

    // 编辑收货地址列表
    @POST("business/shops/updateAdders")
    Observable<ResponseBody> editAddress(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * One of four address calls: getAddressList, editAddress, this one and delAddressList. All
     * four sit under business/shops.
     */
    @POST("business/shops/addAdders")
    Observable<ResponseBody> addAddressList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 订单详情总览(配送中接单后的订单 已完成订单)
    @POST("business/businessOrder/getBusinessOrderDetail")
    Observable<ShopOrderDetail> getBusinessOrderDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The only method whose query map holds Object values. Retrofit turns each value into a string
     * through its string converter, by default toString, without expanding collections. So Integer
     * 3 becomes "3", and a List [1, 2] is sent as the single encoded value "[1, 2]".
     */
    @POST("business/businessOrder/submitOutfoodShopOrder")
    Observable<ResponseBody> submitOutfoodShopOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, Object> value);

    // 拒绝订单
    @POST("business/businessShopOrder/userRefuseOrder")
    Observable<ResponseBody> userRefuseOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 判断服务订单是否开启
    @POST("business/user/getIseService")
    Observable<ResponseBody> getIsService(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Third name for the industryNeedHall path, with the same signature as getUserSkill and
     * fetchIndustryNeed.
     */
    @POST("business/user/industryNeedHall")
    Observable<ResponseBody> UserSkillAuth(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 添加预约
    @POST("business/needOrder/addClockOrder")
    Observable<ResponseBody> addClockOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 技师跟客人设置预约金
    @POST("business/needOrder/confirmBid")
    Observable<ResponseBody> confirmBid(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 跟据需求单id查询用户的预约
    @POST("business/user/getClockByOrderId")
    Observable<ResponseBody> getClockByOrderId(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 接单顺序排序
    @POST("business/needOrder/confirmAddClockOrder")
    Observable<ResponseBody> confirmAddClockOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 需求单的详情（需求方）
    @POST("business/needOrder/needOrderDetailBer")
    Observable<ResponseBody> needOrderDetailBer(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 修改订单状态
    @POST("business/needOrder/setOrderStatus")
    Observable<ResponseBody> setOrderStatus(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 提交需求订单
    @POST("business/needOrder/setOrderRider")
    Observable<CommitNeedM> setOrderRider(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 提交需求订单
    @POST("business/needOrder/addShishiNeed")
    Observable<CommitNeedM> setProjectShishiOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 添加圈子
    @POST("business/userCircleFriends/saveCircleFriends")
    Observable<ResponseBody> sendCircleFriend(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询圈子
    @POST("business/userCircleFriends/getCircleFriendsList")
    Observable<ResponseBody> getCircleFriend(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询横幅广告
    @POST("business/user/getHomeAdvertiseTianList")
    Observable<ResponseBody> getHomeAdvertiseTianList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询广告和打赏
    @POST("business/advertisement/getAdvertisementList")
    Observable<ResponseBody> getNearbyCircle(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询圈子的详情页
    @POST("business/userCircleFriends/getCircleFriendsDetails")
    Observable<CicleDetailData> getCircleDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 圈子的点赞
    @POST("business/userCircleFriends/thumbsUp")
    Observable<ResponseBody> likeCircleDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 圈子的评论和回复
    @POST("business/userCircleFriends/commentOrReply")
    Observable<ResponseBody> commentCircle(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 支付宝支付发广告
    @POST("business/taobusiness/alipay/adPayAli")
    Observable<ResponseBody> adPayAli(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 微信支付广告
    @POST("business/taobusiness/wxpay/adPayWx")
    Observable<ResponseBody> adPayWx(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 余额支付广告
    @POST("business/shops/goBalanceAdPay")
    Observable<ResponseBody> sendAd(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 微信邮件支付
    @POST("business/taobusiness/wxpay/mailPayWx")
    Observable<ResponseBody> mailPayWx(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 支付宝邮件支付
    @POST("business/taobusiness/alipay/mailPayAli")
    Observable<ResponseBody> mailPayAli(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 微信邮件支付
    @POST("business/taobusiness/wxpay/mailPayWxShishi")
    Observable<ResponseBody> mailPayWxShishi(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 支付宝邮件支付
    @POST("business/taobusiness/alipay/mailPayAliShishi")
    Observable<ResponseBody> mailPayAliShishi(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);


    //信息列表详情
    @POST("business/user/UserChatInfo")
    Observable<UserInfoDetailData> getUserInfoDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取我的红包列表
    @POST("business/redpacket/getRedPacketRecord")
    Observable<HongBaoListD> hongbaoRedord(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取别人发的红包列表(用户 技师)
    @POST("business/redpacket/getRedPacketRecord")
    Observable<ReceiveHongbaoData> hongbaoRedords(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into HongBaoMsgData. The path redpacketDetail is distinct from getRedPacketDetail,
     * which hongbaoDetail calls and returns raw.
     */
    @POST("business/redpacket/redpacketDetail")
    Observable<HongBaoMsgData> redpacketDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The payment path sits under liaoBusiness/wxpay, not taobusiness/wxpay like the ad and mail
     * payments, so it targets a different server route.
     */
    @POST("business/liaoBusiness/wxpay/redPacketPayWx")
    Observable<ResponseBody> hongbaoPayWx(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 查询好友
    @POST("business/wangYiYunApi/findMyFriends")
    Observable<FriendListData> getFriendList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);


    /**
     * Returns the raw body; the friend to remove is named only through query values.
     */
    @POST("business/wangYiYunApi/deleteYiYunFriends")
    Observable<ResponseBody> deleteFriend(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 附近的人
    @POST("business/wangYiYunApi/getUsrChatByGps")
    Observable<NearbyData> getNearby(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 添加好友
    @POST("business/wangYiYunApi/addYiYunFriends")
    Observable<ResponseBody> addFriends(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 删除群
    @POST("business/wangYiYunApi/deleteMyFriendsGroup")
    Observable<ResponseBody> deleteGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 建群
    @POST("business/wangYiYunApi/addMyFriendsGroup")
    Observable<ResponseBody> buildGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 编辑群
    @POST("business/wangYiYunApi/updateMyFriendsGroup")
    Observable<ResponseBody> editGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 群屏蔽
    @POST("business/wangYiYunApi/forbiddenFriends")
    Observable<ResponseBody> shieldGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 群屏蔽
    @POST("business/wangYiYunApi/toForbiddenFriends")
    Observable<ResponseBody> shieldMineGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 群标记
    @POST("business/wangYiYunApi/isStartMark")
    Observable<ResponseBody> markOrNotGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 群组
    @POST("business/wangYiYunApi/findMyGroups")
    Observable<ResponseBody> demandGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 标志列表
    @POST("business/wangYiYunApi/findMyFriendsGroup")
    Observable<MarkListData> findMyFriendsGroup(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 群组设置
    @POST("business/wangYiYunApi/listBlackAndMuteList")
    Observable<ResponseBody> getSomePremisson(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Headers only. Note that the userShopingCar and userShopingCart path families are different
     * URLs, and this count comes from the former.
     */
    @POST("business/userShopingCar/getShopCarCount")
    Observable<ResponseBody> getShopCarCount(@HeaderMap Map<String, String> headerMap);

    /**
     * Decoded into RiderLevelData, like the other technician list calls, but posted to the
     * businessOrder path.
     */
    @POST("business/businessOrder/findSkillRiderList")
    Observable<RiderLevelData> findSkillRiderList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned; the updated fields are whatever keys the caller puts in the query map.
     */
    @POST("business/wangYiYunApi/updateYiYunFriends")
    Observable<ResponseBody> updateFriendMsg(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Posts to setSpecialRelation. The method name is the caller's label; the request is fixed to
     * that path.
     */
    @POST("business/wangYiYunApi/setSpecialRelation")
    Observable<ResponseBody> setBlackList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into UserPremisson from the getUserSettingsDetail path.
     */
    @POST("business/wangYiYunApi/getUserSettingsDetail")
    Observable<UserPremisson> userDetailMsg(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into CityFilterData; an empty query map sends the request with no query string.
     */
    @POST("business/user/findAreaList")
    Observable<CityFilterData> findAreaList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Posts to updateSeatStatus, so the method name and path differ.
     */
    @POST("business/shops/updateSeatStatus")
    Observable<ResponseBody> editSeat(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Seat creation. getAllSeat reads seats back as SeatData.
     */
    @POST("business/shops/addSeat")
    Observable<ResponseBody> addSeat(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Deletes a seat; it returns the raw body, as addSeat and editSeat do.
     */
    @POST("business/shops/deleteSeat")
    Observable<ResponseBody> delSeat(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Posts to goBalancePay, a different path from sendAd's goBalanceAdPay, although both are
     * balance payments.
     */
    @POST("business/shops/goBalancePay")
    Observable<ResponseBody> goBalancePay(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Unlike submitOutfoodShopOrder, this takes String-only query values, so callers must
     * stringify every value themselves.
     */
    @POST("business/businessOrder/submitShopOrder")
    Observable<ResponseBody> submitShopOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * One of three businessShopOrder calls: sendOrder, begiSendOrder and confirmOrder. Each posts
     * to its own path and returns raw.
     */
    @POST("business/businessShopOrder/sendOrder")
    Observable<ResponseBody> sendOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The path spelling begiSendOrder is part of the URL and must stay as written to reach the
     * server route.
     */
    @POST("business/businessShopOrder/begiSendOrder")
    Observable<ResponseBody> begiSendOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned; a non-2xx status arrives as onError rather than onNext.
     */
    @POST("business/businessShopOrder/confirmOrder")
    Observable<ResponseBody> confirmOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * getDistensNew posts to a separate path with the same signature, so switching between them
     * changes only the URL.
     */
    @POST("business/businessOrder/getDistens")
    Observable<ResponseBody> getDistens(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * A different path from getHomeAdvertiseTianList, although both return raw bodies.
     */
    @POST("business/user/getHomeAdvertiseList")
    Observable<ResponseBody> getHomeAdvertiseList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Cart read from the userShopingCart family, unlike getUserShopCar and getStoreShopCar, which
     * use userShopingCar.
     */
    @POST("business/userShopingCart/getShopingCart")
    Observable<ResponseBody> getShopingCart(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned. followJishi is the parallel call for a different target path.
     */
    @POST("business/shops/followShop")
    Observable<ResponseBody> followShop(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same shape as followShop under business/shops; the two differ only in path.
     */
    @POST("business/shops/followJishi")
    Observable<ResponseBody> followJishi(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);
    // get用户的动态详情
    @POST("business/userCircleFriends/getCircleList")
    Observable<ResponseBody> getSomeOneCircle(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into RobRedBagData from the getRedPacket path.
     */
    @POST("business/redpacket/getRedPacket")
    Observable<RobRedBagData> getHongBao(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Returns the raw body from getRedPacketDetail, unlike redpacketDetail, which decodes into
     * HongBaoMsgData.
     */
    @POST("business/redpacket/getRedPacketDetail")
    Observable<ResponseBody> hongbaoDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned; the target is named only through query values.
     */
    @POST("business/redpacket/thumbsUpForRed")
    Observable<ResponseBody> thumbsUpForRed(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Shop authentication data goes entirely in the URL query, since there is no body parameter.
     */
    @POST("business/shops/authShop")
    Observable<ResponseBody> shopAuthShop(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Headers only; userSendRedPacket and shopSendRedPacket take query maps for the actual send.
     */
    @POST("business/redpacket/beforeSendRedPacket")
    Observable<ResponseBody> beforeSendRedPacket(@HeaderMap Map<String, String> headerMap);

    /**
     * Posts to the user send path. shopSendRedPacket has the same signature but a different path.
     */
    @POST("business/redpacket/userSendRedPacket")
    Observable<ResponseBody> userSendRedPacket(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same signature as userSendRedPacket; choosing between the two is left to the caller.
     */
    @POST("business/redpacket/shopSendRedPacket")
    Observable<ResponseBody> shopSendRedPacket(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //  搜索
    @POST("business/shops/selectAll")
    Observable<SearchData> searchAll(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);


    //  所有座位
    @POST("business/shops/showShopSeat")
    Observable<SeatData> getAllSeat(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //  交保证金
    @POST("business/needOrder/saveOrUpdateBidPrice")
    Observable<ResponseBody> saveOrUpdateBidPrice(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取技师留言
    @POST("business/user/findJishiComment")
    Observable<RiderCommentM> findJishiComment(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取平台介绍的评论
    @POST("business/user/userCommonDetails")
    Observable<UserComment> getUserCommon();

    // 获取技师的时间以及他的工作量
    @POST("business/businessOrder/getDistensNew")
    Observable<ResponseBody> getDistensNew(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 订单通知技师
    @POST("business/businessOrder/notifyRider")
    Observable<ResponseBody> notifyRider(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Headers only, so the server can take the user only from those headers.
     */
    @POST("business/user/CreateYiYunID")
    Observable<ResponseBody> creatYiYunToktn(@HeaderMap Map<String, String> headerMap);

    // get删除地址列表
    @POST("business/shops/deleteAdders")
    Observable<ResponseBody> delAddressList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取取消原因
    @POST("business/businessShopOrder/getOrderCancleReason")
    Observable<TuiKuanYuanYInM> getOrderCancleReason(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Posts to refundOrder/toSchedule and returns the raw body.
     */
    @POST("business/refundOrder/toSchedule")
    Observable<ResponseBody> toSchedule(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取添加购物车
    @POST("business/userShopingCar/addShopingCar")
    Observable<ResponseBody> addShopingCar(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取添加购物车
    @POST("business/userShopingCart/addShopingCart")
    Observable<ResponseBody> addShopingCart(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 已完成订单流程的退款
    @POST("business/refundOrder/toNeedRefund")
    Observable<ResponseBody> toNeedRefund(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 已完成订单流程的退款
    @POST("business/refundOrder/toApplyShopCancelOrder")
    Observable<ResponseBody> toApplyShopCancelOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 店铺同意退款
    @POST("business/refundOrder/agreeNeedRefund")
    Observable<ResponseBody> agreeNeedRefund(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 店铺拒绝退款
    @POST("business/refundOrder/refuseNeedRefund")
    Observable<ResponseBody> refuseNeedRefund(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 发起订单退款
    @POST("business/refundOrder/toApplyNeedCancelOrder")
    Observable<ResponseBody> toApplyNeedCancelOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 店塾取消订单（未配送）
    @POST("business/refundOrder/cancelShopOrderNoRider")
    Observable<ResponseBody> cancelShopOrderNoRider(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 确认收货订单
    @POST("business/businessOrder/comfirmReceive")
    Observable<ResponseBody> comfirmReceive(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 删除订单
    @POST("business/businessOrder/deleteNoticeOrder")
    Observable<ResponseBody> deleteNoticeOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);
// 取消订单返回
   @POST("business/businessShopOrder/cancleOrderBack")
    Observable<ResponseBody> cancleOrderBack(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Paired with cancleOrderBack on the same businessShopOrder family; both return raw bodies.
     */
    @POST("business/businessShopOrder/confirmOrderBack")
    Observable<ResponseBody> confirmOrderBack(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 不需要商家订单删除
    @POST("business/businessOrder/deleteOrder")
    Observable<ResponseBody> deleteOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * One of three order deletions, with deleteOrder, deleteOrderFromUser and this one, each on a
     * separate path.
     */
    @POST("business/businessOrder/deleteOrderFromJishi")
    Observable<ResponseBody> deleteOrderFromJishi(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Differs from deleteOrderFromJishi only in path.
     */
    @POST("business/businessOrder/deleteOrderFromUser")
    Observable<ResponseBody> deleteOrderFromUser(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取排行榜列表
    @POST("business/spread/getRankList")
    Observable<RecommendDData> getRankList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 用户配送的订单
    @POST("business/businessShopOrder/orderback")
    Observable<ResponseBody> orderback(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取他的粉丝
    @POST("business/shops/getMyFans")
    Observable<MyFansData> getMyFans(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 需求方用户取消订单(订单创建后即可取消)
    @POST("business/refundOrder/NeederCancelOrder")
    Observable<ResponseBody> neederCancelOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 技师取消订单(设置预约金前才可以取消订单)
    @POST("business/refundOrder/cancelNeedOrderRiderBe")
    Observable<ResponseBody> cancelNeedOrderRiderBe(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 技师取消订单(设置预约金后才可以取消订单)
    @POST("business/refundOrder/cancelNeedOrderRiderAf")
    Observable<ResponseBody> cancelNeedOrderRiderAf(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * One of several cancellation paths under refundOrder; each maps to a distinct URL with the
     * same parameter shape.
     */
    @POST("business/refundOrder/ShoperCancelOrder")
    Observable<ResponseBody> shoperCancelOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned from the businessOrder family.
     */
    @POST("business/businessOrder/getShopOrder")
    Observable<ResponseBody> getShopOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * toShopCommentPageNew uses a separate path with the same signature.
     */
    @POST("business/businessOrder/toShopCommentPage")
    Observable<ResponseBody> toShopCommentPage(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 需求方订单退款
    @POST("business/refundOrder/toShoperRefund")
    Observable<ResponseBody> toShoperRefund(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The method name getDailiOrderPage and the path getAgentOrdersList differ.
     */
    @POST("business/needOrder/getAgentOrdersList")
    Observable<ResponseBody> getDailiOrderPage(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 需求发布支付宝成功后修改订单状态(微信)
    @POST("business/liaoBusiness/wxpay/needPayWx")
    Observable<ResponseBody> needPayWx(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 需求发布支付宝成功后修改订单状态(支付宝)
    @POST("business/liaoBusiness/wxpay/needPayAli")
    Observable<ResponseBody> needPayAli(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 店铺确认收货订单
    @POST("business/businessOrder/riderConfirmGet")
    Observable<ResponseBody> riderConfirmGet(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 订单详情退款查询
    @POST("business/refundOrder/myCancelOrderDetails")
    Observable<ResponseBody> myCancelOrderDetails(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 关注所有店铺
    @POST("business/shops/getMyFollowShop")
    Observable<FollowShopData> myFollowShop(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 订单评论内容查询
    @POST("business/businessOrder/toShopCommentPageNew")
    Observable<ResponseBody> toShopCommentPageNew(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 订单评论内容
    @POST("business/businessOrder/addOrderComment")
    Observable<ResponseBody> addOrderComment(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 订单评论内容(新档的)
    @POST("business/businessOrder/addOrderCommentAndRiderComment")
    Observable<ResponseBody> addOrderCommentAndRiderComment(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into GoodsGuiGeM from the findSpecs path.
     */
    @POST("business/shops/findSpecs")
    Observable<GoodsGuiGeM> findSpecs(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The method name tiXianToWeiXin posts to TransferToIndividuals under taobusiness/wxpay; the
     * amount is sent only as a query value.
     */
    @POST("business/taobusiness/wxpay/TransferToIndividuals")
    Observable<ResponseBody> tiXianToWeiXin(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Withdrawal under taobusiness/alipay, parallel to tiXianToWeiXin but a separate path.
     */
    @POST("business/taobusiness/alipay/userWithdraw")
    Observable<ResponseBody> tiXianToALi(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Removes goods from the userShopingCar family, not from userShopingCart, which addShopingCart
     * writes to.
     */
    @POST("business/userShopingCar/removeShopCarGoods")
    Observable<ResponseBody> removeShopCarGoods(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Clears the userShopingCar cart; the query map carries any scope the caller adds.
     */
    @POST("business/userShopingCar/clearUserShopCar")
    Observable<ResponseBody> clearUserShopCar(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned. getUserShopCar, just below, is the headers-only variant on a different
     * path.
     */
    @POST("business/userShopingCar/getStoreShopCar")
    Observable<ResponseBody> getStoreShopCar(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Headers only, so the request identifies its cart only through those headers.
     */
    @POST("business/userShopingCar/getUserShopCar")
    Observable<ResponseBody> getUserShopCar(@HeaderMap Map<String, String> headerMap);

    // 添加商品分类(添加商品分类)
    @POST("business/shops/addOrUpdGoodsClass")
    Observable<ResponseBody> eidtGoodsClass(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 修改商品分类(删除商品分类)(添加商品分类)
    @POST("business/shops/delOrUpdGoodsClass")
    Observable<ResponseBody> delGoodsClass(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The method name getGoodsList posts to getGoodsForClass and decodes into GoodsListData.
     */
    @POST("business/shops/getGoodsForClass")
    Observable<GoodsListData> getGoodsList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same path and signature as photoSortEdit, so adding and editing differ only in the query
     * values the caller sends.
     */
    @POST("business/shops/addBusAlbumType")
    Observable<ResponseBody> photoSortAdd(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same path as shop_findBusAlbumType, but this variant decodes into PhotoSortListD instead of
     * returning the raw body.
     */
    @POST("business/shops/findBusAlbumType")
    Observable<PhotoSortListD> photoSortList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Identical request shape to photoSortAdd on addBusAlbumType.
     */
    @POST("business/shops/addBusAlbumType")
    Observable<ResponseBody> photoSortEdit(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Raw body returned; the album type to delete is named through query values.
     */
    @POST("business/shops/deleteBusAlbumType")
    Observable<ResponseBody> photoSortDel(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * One path, addOrDelBusAlbumTypeImg, serves both adding and removing images; the query values
     * decide which.
     */
    @POST("business/shops/addOrDelBusAlbumTypeImg")
    Observable<ResponseBody> photoSortDelPhoto(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into PhotoSortOneD for a single album type.
     */
    @POST("business/shops/getBusAlbumType")
    Observable<PhotoSortOneD> photoSortWhich(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //平台推荐佣金
    @POST("business/spread/getMySpreadCode")
    Observable<RecommendData> getRecommend(@HeaderMap Map<String, String> headerMap);

    //推荐总金额
    @POST("business/spread/getSpreadTotal")
    Observable<RecommendDData> getSpreadTotal(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //推荐详情
    @POST("business/spread/getMySpreadDetails")
    Observable<RecommendDData> getRecommendDetail(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    //推荐详情(新的)
    @POST("business/spread/getMySpreadDetailsNew")
    Observable<RecommendDData> getRecommendDetailNew(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into ShareData, which shareJishi, shareProject and shareShop also use.
     */
    @POST("business/spread/shareCircleFriends")
    Observable<ShareData> shareCircleFriend(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same model and shape as shareCircleFriend, but on the getMySpreadJishi path.
     */
    @POST("business/spread/getMySpreadJishi")
    Observable<ShareData> shareJishi(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Differs from the other share calls only in path.
     */
    @POST("business/spread/getMySpreadProject")
    Observable<ShareData> shareProject(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The last of four ShareData calls; a change to that model must still fit all four endpoints.
     */
    @POST("business/spread/getMySpreadShop")
    Observable<ShareData> shareShop(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 获取红包详情
    @POST("business/redpacket/getRedpacketInfo")
    Observable<ResponseBody> getRedpacketInfo(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 我的余额
    @POST("business/shops/getMyBalance")
    Observable<MyBalanceM> getMyBalance(@HeaderMap Map<String, String> headerMap);

    // 推荐的心店
    @POST("business/spread/getMyRecommend")
    Observable<MineRecommendShop> mineRecommendShop(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> values);

    // 验证密码
    @POST("business/userAuth/checkPayPassword")
    Observable<ResponseBody> checkPassword(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> map);

    // 技师的余额
    @POST("business/shops/getMyBalanceFromJishi")
    Observable<MyBalanceM> getMyBalanceFromJishi(@HeaderMap Map<String, String> headerMap);

    /**
     * Headers only and decoded into RecommendShop, while mineRecommendShop takes a query map and
     * decodes into MineRecommendShop.
     */
    @POST("business/spread/recommendShop")
    Observable<RecommendShop> recommendShop(@HeaderMap Map<String, String> headerMap);

    /**
     * Raw body returned from the refundOrder family.
     */
    @POST("business/refundOrder/myCancelOrder")
    Observable<ResponseBody> myCancelOrder(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into XuQiuOrderDetailM, the same model getNeedOrderDetail uses, so both endpoints
     * must return compatible JSON.
     */
    @POST("business/refundOrder/myCancelNeedDetails")
    Observable<XuQiuOrderDetailM> myCancelNeedDetails(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Parallel to cancelNeedOrderRiderBe, but on the shop-order cancellation path.
     */
    @POST("business/refundOrder/cancelShopOrderRiderBe")
    Observable<ResponseBody> cancelShopOrderRiderBe(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Same shape as cancelShopOrderRiderBe; only the path differs.
     */
    @POST("business/refundOrder/cancelShopOrderRiderAf")
    Observable<ResponseBody> cancelShopOrderRiderAf(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * Decoded into SendAdMoneyData from the advertisement path family.
     */
    @POST("business/advertisement/getAdvertisementPaymoney")
    Observable<SendAdMoneyData> getAdPayMoney(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 商家退出服务
    @POST("business/shops/stopBusiness")
    Observable<ResponseBody> stopBusiness(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    /**
     * The method name tuiKuanOrderFromUser posts to getOrderRefund under businessShopOrder and
     * returns the raw body.
     */
    @POST("business/businessShopOrder/getOrderRefund")
    Observable<ResponseBody> tuiKuanOrderFromUser(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

    // 更换技师
    @POST("business/businessOrder/replacementTechnician")
    Observable<AllModel> changeOrderJishi(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> value);

}
