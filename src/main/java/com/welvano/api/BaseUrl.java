/*
 * Holds the backend's base address and a long table of request paths, each a string relative to
 * that base and loosely grouped by feature. When the class is initialised, DomainName gets its
 * value first; the static block then reads the last character of Constans.versionName as a number
 * and builds BASEURL from DomainName plus a fixed versioned segment. Each final String here is a
 * compile-time constant, so its text is copied into any class that reads it, and reading such a
 * constant does not start that initialisation. Only reading a non-final field does. The four
 * non-final fields (DomainName, BASEURL, versionUpdata, apkUrl) are public and any class can
 * reassign them at runtime. Joining a path to BASEURL is left to callers, and the paths differ in
 * whether they begin with a slash.
 */
package com.welvano.api;

import com.welvano.Constans;

/**
 * Every member is static and no constructor is declared, so the implicit public one exists but
 * holds nothing. Each non-final field has one copy, shared by every class that reads or writes it.
 */
public class BaseUrl {
    //域名:DomainName
    public static String DomainName = "https://test.service.example/";

    /**
     * Non-final with no initializer, so it is null until the static block assigns it. The block
     * runs once, so reassigning DomainName later leaves BASEURL on the old host unless BASEURL is
     * rebuilt by hand.
     */
    public static String BASEURL;

    static {
        // 解析版本名末位数字
        Integer.valueOf(Constans.versionName.substring(Constans.versionName.length() - 1)).intValue();
        // Runs after DomainName's initializer because static initialisation follows textual order.
        // DomainName ends in a slash and the appended segment also ends in one, so BASEURL ends in
        // '/' and a path with no leading slash can be appended as is. The segment is fixed text
        // and does not use the digit parsed on the line above.
        BASEURL = DomainName + "business1.2.0/";
    }

    /**
     * A path relative to BASEURL. Like every final String here it is inlined into the classes that
     * read it, so changing its text only takes effect in those classes after they are recompiled.
     */
    public static final String ADDORDERCOMMENT = "business/businessOrder/addOrderComment";//帮聊--给接单人评价

    public static final String mainNotice = "business/user/homePageAnnouncement";// 通知cp/提示信息
    public static final String userCommonDetails = "business/user/userCommonDetails";// 用户基本信息和我的信息

    /**
     * Begins with a slash, unlike most paths here. Concatenated straight onto BASEURL, whose last
     * character is a slash, it would give two slashes in a row, so keep whatever form callers
     * already expect when editing it.
     */
    public static final String checkVersionNumber = "/business/user/checkVersionNumber";// 检查版本号

    /**
     * A String rather than a boolean, so any test on it must compare text with equals. Being final
     * and inlined, changing it means editing this literal and recompiling the classes that read
     * it.
     */
    public static final String isopenupdate = "1";// 是否开启检测更新功能
    /**
     * An absolute address kept apart from DomainName and BASEURL, so moving the host above does
     * not move this one. Like apkUrl further down, it is public and non-final, so any class can
     * replace it at runtime.
     */
    public static String versionUpdata = "https://test.service.example/tao_business_lc/version.json";

    /**
     * Begins with a slash, as do getTiXianSXF and getFXAgent below. withdrawalCopy and
     * withdrawMoney do not.
     */
    public static final String openFX = "/business/user/addBroke";//申请开通
    public static final String withdrawalCopy = "business/user/withdrawalCopy";//提现申请
    public static final String withdrawMoney = "business/user/withdrawMoney";//提现申请2
    /**
     * Same text as withdrawalCopy two lines up apart from the leading slash, so two constants name
     * one server path. An edit to one does not carry over to the other.
     */
    public static final String getTiXianSXF = "/business/user/withdrawalCopy";//获取提现手续费
    public static final String getFXAgent = "/business/user/fxagent";//获取代理信息

    public static final String uploadGps = "business/userAuth/uploadGps";//上传GPS
    public static final String uploadLastPosition = "business/userAuth/uploadLastPosition";//上传最后位置
    public static final String getHomeData = "business/user/getShopsInThree"; // 首页
    public static final String getHomeAdvertiseList = "business/user/getHomeAdvertiseList";//首页广告
    public static final String getHomeAdvertiseTianList = "business/user/getHomeAdvertiseTianList";//首页广告天数分类
    public static final String getHomeTuijianSkill = "business/user/getHomeTuijianSkill";//查询推荐技能


    /**
     * Constant names do not always follow their paths. getProjectData requests getShishiSkill,
     * getJishiSkill on the next line requests newGetJishiSkill, and getHomeData above requests
     * getShopsInThree, so trace a server call by its path text.
     */
    public static final String getProjectData = "business/user/getShishiSkill"; // 查询实时技能
    public static final String getJishiSkill = "business/user/newGetJishiSkill"; // 查询即时技能
    public static final String getImageCode = "business/user/getImageCode"; // 获取图片验证码
    public static final String verifyImageCode = "business/user/verifyImageCode"; // 校验图片验证码
    public static final String sendCode = "business/user/sendCode"; // 发送短信验证码
    public static final String loginOneKey = "business/userAuth/loginOnekey"; // 一键登录
    /**
     * Carries the same trailing comment as loginOneKey, yet the paths differ: loginOnekey versus
     * oneClickLogin, both under userAuth. Pick between them by path, not by comment.
     */
    public static final String onClickLogin = "business/userAuth/oneClickLogin"; // 一键登录
    public static final String getAbouttime = "business/userAuth/getAboutTime"; // 服务时间
    public static final String getJishiTime = "business/userAuth/getJishiTime"; // 技师服务时间
    public static final String urlChange = "business/user/urlChange"; // 服务协议地址
    public static final String ISSERVICE = "business/user/getIseService"; // 人是否有事干
    public static final String userGetCoupon = "business/userAuth/receivePlatform"; // 领取优惠券
    public static final String submitName = "/business/userAuth/submitName"; // 提交姓名
    public static final String ONLINESTATE = "business/userAuth/uploadLineState"; // 上传接单状态
    public static final String setRiderWorkStatus = "business/userAuth/setRiderWorkStatus"; // 设置骑手工作状态
    /**
     * Each category in this run has its own submit path, and the names drift from the paths.
     * submitMeiShiOrder points at submitDelfoodShopOrder and submitGuoShuOrder at
     * submitFruitShopOrder, so match by path when changing one.
     */
    public static final String submitMeiShiOrder = "business/businessOrder/submitDelfoodShopOrder"; // 美食
    public static final String submitLifeserviceShopOrder = "business/businessOrder/submitLifeserviceShopOrder"; // 生活服务
    public static final String submitFitnessShopOrder = "business/businessOrder/submitFitnessShopOrder"; // 运动健身
    public static final String submitHairbeautyShopOrder = "business/businessOrder/submitHairbeautyShopOrder"; // 美容美发
    public static final String submitHousebuildingShopOrder = "business/businessOrder/submitHousebuildingShopOrder"; // 家装建材
    public static final String submitFlowerShopOrder = "business/businessOrder/submitFlowerShopOrder"; // 花卉
    public static final String submitMotherandchildsShopOrder = "business/businessOrder/submitMotherandchildsShopOrder"; // 母婴
    public static final String submitPetsShopOrder = "business/businessOrder/submitPetsShopOrder"; // 宠物
    public static final String submitFuZhuangOrder = "business/businessOrder/submitClothesShopOrder"; // 服装
    public static final String submitShouJiOrder = "business/businessOrder/submitMobilejdShopOrder"; // 手机
    public static final String submitEducationShopOrder = "business/businessOrder/submitEducationShopOrder"; // 教育培训
    public static final String submitGuoShuOrder = "business/businessOrder/submitFruitShopOrder"; // 果蔬
    public static final String submitPhotoShopOrder = "business/businessOrder/submitPhotoShopOrder"; // 摄影写真
    public static final String submitXiuXianOrder = "business/businessOrder/submitRestPlayShopOrder"; // 休闲娱乐
    public static final String submitJiuDianOrder = "business/businessOrder/submitHotelShopOrder"; // 酒店
    public static final String submitWeiXiuOrder = "business/businessOrder/submitDoorrepairShopOrder"; // 维修
    public static final String submitDianNaoOrder = "business/businessOrder/submitCompofficeShopOrder"; // 电脑办公
    public static final String submitCarsShopOrder = "business/businessOrder/submitCarsShopOrder"; // 汽车
    public static final String submitElseShopOrder = "business/businessOrder/submitElseShopOrder"; // 其他

    // 按配送类型进入下单页
    public static final String toPageBySendTypeCar = "business/businessOrder/toPageBySendTypeCar";
    /**
     * Together with the Car line above, these are fifteen toPageBySendType paths under
     * businessOrder. Their category set is close to the submit paths above but not the same; for
     * example, the Hunsha entry has no submit constant anywhere in this class.
     */
    public static final String toPageBySendTypeClothes = "business/businessOrder/toPageBySendTypeClothes";
    public static final String toPageBySendTypeEducation = "business/businessOrder/toPageBySendTypeEducation";
    public static final String toPageBySendTypeFlower = "business/businessOrder/toPageBySendTypeFlower";
    public static final String toPageBySendTypeFruit = "business/businessOrder/toPageBySendTypeFruit";
    public static final String toPageBySendTypeHairbeauty = "business/businessOrder/toPageBySendTypeHairbeauty";
    public static final String toPageBySendTypeHunsha = "business/businessOrder/toPageBySendTypeHunsha";
    public static final String toPageBySendTypeJiazhuangJiancai = "business/businessOrder/toPageBySendTypeJiazhuangJiancai";
    public static final String toPageBySendTypeMuying = "business/businessOrder/toPageBySendTypeMuying";
    public static final String toPageBySendTypeOthers = "business/businessOrder/toPageBySendTypeOthers";
    public static final String toPageBySendTypeOutfood = "business/businessOrder/toPageBySendTypeOutfood";
    public static final String toPageBySendTypePat = "business/businessOrder/toPageBySendTypePat";
    public static final String toPageBySendTypeRestPlay = "business/businessOrder/toPageBySendTypeRestPlay";
    public static final String toPageBySendTypeShenghuoFuwu = "business/businessOrder/toPageBySendTypeShenghuoFuwu";
    public static final String toPageBySendTypeYundongJianshen = "business/businessOrder/toPageBySendTypeYundongJianshen";

    public static final String orderback = "business/businessShopOrder/orderback";
    /**
     * The path keeps the spelling cancle, and the text is sent exactly as written, so correcting
     * it here would request a different server path. The same holds for comfirm further down.
     */
    public static final String cancleOrderBack = "business/businessShopOrder/cancleOrderBack";  // 用户取消订单退款
    public static final String confirmOrder = "business/businessShopOrder/confirmOrder";  // 商家确认用户订单，准备出货
    public static final String confirmOrderBack = "business/businessShopOrder/confirmOrderBack";  // 商家确认退订单
    public static final String begiSendOrder = "business/businessShopOrder/begiSendOrder";  // 店主设置派送人
    public static final String sendOrder = "business/businessShopOrder/sendOrder";  // 店主确认发送
    public static final String getGoodsDetail = "business/shops/getGoodsDetail";  // 常规商品详情
    public static final String deleteBankCard = "business/userAuth/deleteBankCard";  // 删除银行卡


    public static final String addBankCard = "business/user/addBankCard";  // 保存银行卡
    public static final String getAllBankCard = "business/userAuth/getAllBankCard";  // 所有银行卡
    public static final String bindingBankCard = "business/userAuth/bindingBankCard";  // 绑定银行卡

    public static final String defaultBankCard = "business/user/defaultBankCard";  // 设置用户默认绑定银行卡
    public static final String bankCards = "business/user/getBankCards";  // 获取用户绑定的银行卡
    /**
     * Ends in deleteBankCard like the constant of that name above, but sits under user rather than
     * userAuth, so the two are separate server paths. The bank-card paths are likewise split
     * between the two prefixes.
     */
    public static final String unBindBankCards = "business/user/deleteBankCard";  // 解绑银行卡
    public static final String addClockOrder = "business/needOrder/addClockOrder";  // 加钟订单
    /**
     * Case matters in the text: the segment is queryaddClockOrder with a lower-case a. It lives
     * under businessOrder, while addClockOrder on the previous line lives under needOrder.
     */
    public static final String queryAddClockOrder = "/business/businessOrder/queryaddClockOrder";  // 查询加钟订单
    public static final String getClockByOrderId = "business/user/getClockByOrderId";  // 根据订单查询加钟
    public static final String queryOrder = "/business/businessOrder/queryOrder";  // 查询订单
    public static final String orderCount = "/business/businessShopOrder/orderCount"; // 店主查询订单数量合统计金额

    public static final String findShopGoods = "business/user/findShopGoods"; // 根据类型查询商品列表
    public static final String findAreaList = "business/user/findAreaList"; // 全国地市查询
    public static final String getGoodsTags = "/business/userShopManager/getGoodsTags"; // 商品标签查询

    public static final String getProjectById = "business/user/getProjectById"; // 根据技能查询附近的人（详情页）
    public static final String getJishiList = "business/user/getJishiList"; // 即时页查询服务
    public static final String getJishiDetail = "business/user/getJishiDetail"; // 技师详情信息
    public static final String SHOPDETAILCOMMENT = "business/user/findShopComment"; // 店铺下所有评论
    public static final String SHOPDETAIL = "business/user/getShopDetail"; // 店铺详情
    public static final String SHOPLIST = "business/user/findShops"; // 店铺列表
    public static final String SHOPFIND = "business/user/findGoods"; // 查询商品

    public static final String getIndustryList = "business/user/getIndustryList"; // 查询行业列表
    public static final String getUserSkillAndIndustry = "business/userAuth/getUserSkillAndIndustry"; // 查询用户技能和行业

    /**
     * Every userShopManager path in this class begins with a slash except TiXianList near the end,
     * so edits should keep each one's existing form.
     */
    public static final String getUnSaleGoods = "/business/userShopManager/getUnSaleGoods"; // 未上架商品
    public static final String getJishiFromUserList = "business/user/getJishiFromUserList"; // 用户收藏的技师
    public static final String getJishiFromOrderList = "business/user/getJishiFromOrderList"; // 用户订单的技师


    public static final String getSubmitShopOrderDetail = "business/businessOrder/getSubmitShopOrderDetail"; // 用户提交订购单/购物车
    public static final String getBusinessOrderDetail = "business/businessOrder/getBusinessOrderDetail"; // 订单详情
    public static final String GETORDERHOMEPAGE = "business/businessOrder/getOrderHomePage"; // 订单首页
    public static final String GETORDERDAILIPAGE = "business/needOrder/getAgentOrdersList"; // 代理订单列表


    /**
     * Payment paths use two prefixes. These two and HONGBAOPAYWX sit under liaoBusiness/wxpay,
     * while the block starting at fitPayAli uses taobusiness/alipay or taobusiness/wxpay.
     * needPayAli also sits under a wxpay segment, as written.
     */
    public static final String needPayWx = "business/liaoBusiness/wxpay/needPayWx";  // 发布需求订单微信支付
    public static final String needPayAli = "business/liaoBusiness/wxpay/needPayAli";  // 发布需求订单支付
    public static final String setOrderInfo = "business/needOrder/setOrderInfo";  // 抢单接口
    public static final String ROBBINGATONCE = "business/needOrder/robbingAtonce";  // 立即抢单
    /**
     * The path segment is saveOrUpdateBidPrice, and rubShishiOrder on the next line targets its
     * New variant. Both sit under needOrder.
     */
    public static final String SAVEORUPDATEBIGPRICE = "business/needOrder/saveOrUpdateBidPrice";  // 保存或修改报价
    public static final String rubShishiOrder = "business/needOrder/saveOrUpdateBidPriceNew";  // 实时订单报价
    public static final String addShishiNeed = "business/needOrder/addShishiNeed";  // 发布实时需求
    public static final String confirmShishiOrder = "business/needOrder/confirmShishiOrder";  // 确认实时订单
    public static final String setorderstatus = "business/needOrder/setOrderStatus";  // 设置订单状态

    /**
     * Each alipay path here has a wxpay partner: fitPayWx, ShopAuthPayWx, adPayWx, MAILPAYWX,
     * MAILPAYWXSHISHI and AddClockPayWx. Segments keep their own capitalisation, so ShopAuthPayAli
     * and AddClockPayAli start upper-case while fitPayAli does not.
     */
    public static final String fitPayAli = "business/taobusiness/alipay/fitPayAli";  // 支付宝健身支付
    public static final String shopAuthPayAli = "business/taobusiness/alipay/ShopAuthPayAli";  // 支付宝入驻支付
    public static final String adPayAli = "business/taobusiness/alipay/adPayAli";  // 支付宝广告支付
    public static final String mailPayAli = "business/taobusiness/alipay/mailPayAli";  // 支付宝外卖支付，立即支付
    public static final String mailPayAliShishi = "business/taobusiness/alipay/mailPayAliShishi";  // 支付宝外卖支付，实时支付
    public static final String MAILPAYWXSHISHI = "business/taobusiness/wxpay/mailPayWxShishi";  // 微信外卖支付 实时支付
    public static final String AddClockPayWx = "business/taobusiness/wxpay/AddClockPayWx"; // 加钟微信支付
    public static final String AddClockPayAli = "business/taobusiness/alipay/AddClockPayAli"; // 加钟支付宝支付

    public static final String fitPayWx = "business/taobusiness/wxpay/fitPayWx";  // 微信健身支付
    public static final String ShopAuthPayWx = "business/taobusiness/wxpay/ShopAuthPayWx";  // 微信入驻支付
    public static final String adPayWx = "business/taobusiness/wxpay/adPayWx";  // 微信广告支付
    public static final String MAILPAYWX = "business/taobusiness/wxpay/mailPayWx";  // 微信外卖支付


    /**
     * Has the same trailing comment as setOrderInfo above, but the paths differ (setOrderRider
     * versus setOrderInfo). The class holds no logic choosing between them, so the caller decides
     * which one is sent.
     */
    public static final String setOrderRider = "business/needOrder/setOrderRider";  // 抢单接口
    public static final String setOrderRiderByUser = "business/needOrder/setOrderRiderByUser";  // 用户指定骑手
    public static final String getSendPrice = "business/needOrder/getSendPrice";  // 获取配送价格
    public static final String getRoadMoney = "business/needOrder/getRoadMoney"; // 路费

    public static final String getneedOrderDetailBer = "business/needOrder/getneedOrderDetailBer"; //单独报价详情

    public static final String comfirmUse = "business/businessOrder/comfirmUse"; // "全部"订单支付成功确认自提服务
    public static final String comfirmUseAr = "business/businessOrder/comfirmUseAr";
    public static final String getAboutUs = "business/userAuth/keywords";  // 所有服务条款条款

    public static final String pageGetAllIndustry = "business/user/pageGetAllIndustry"; // 分页查询所有行业
    public static final String goodsPutAway = "/business/userShopManager/goodsPutAway"; // 出售商品
    public static final String getPutAwayGoods = "/business/userShopManager/getPutAwayGoods"; // 已售商品



    public static final String saveShopGoods = "/business/userShopManager/saveShopGoods"; // 保存商品
    public static final String total = "/business/userShopManager/total"; // 查询商品数量
    public static final String editShopGoods = "/business/userShopManager/editShopGoods"; // 编辑商品

    public static final String deleteShopGroup = "/business/userShopManager/deleteShopGroup";
    public static final String addShopGroup = "/business/userShopManager/addShopGroup";
    public static final String queryShopGroupInfo = "/business/userShopManager/queryShopGroupInfo";

    public static final String jsManagerNotice = "business/user/technicianBulletin"; // 技师管理系统公告
    /**
     * Several coupon constants share the getMyCouponById stem and differ only by suffix: jscan, gr
     * and Available here, yhq for CouponCenter, and js for JSCouponSetList further down. A small
     * change to the suffix therefore selects a different server list.
     */
    public static final String jsCouponList = "business/userAuth/getMyCouponByIdjscan"; // 获取技师可用优惠劵
    public static final String myCouponList = "business/userAuth/getMyCouponByIdgr"; // 获取我的优惠劵列表
    public static final String orderCanUseCoupon = "business/userAuth/getMyCouponByIdAvailable"; // 查询当前订单可使用优惠券

    public static final String getOrderCancleReason = "business/businessShopOrder/getOrderCancleReason"; // 商家取消原因
    public static final String queryOrders = "/business/spread/getMySpreadDetailsOrder"; // 推广订单明细
    public static final String MINERECOMMENDSHOP = "business/spread/getMyRecommend"; // 推荐注册

    public static final String SHARECIRCLEFRI = "business/spread/shareCircleFriends"; // 发送朋友圈后分享
    public static final String RECOMMENDDETAILNEW = "business/spread/getMySpreadDetailsNew"; // 推广明细
    public static final String GETRANKLIST = "business/spread/getRankList"; // 推广排行榜

    /**
     * Identical text to USERDETAIL further down. Since both are inlined constants, changing one
     * leaves readers of the other on the old path.
     */
    public static final String GETUSERINFO = "business/user/getUserInfoByUserid"; // 获取用户信息
    public static final String queryReportForms = "/business/spread/getReportForms"; // 推广报表
    public static final String queryReportFormsDetail =  "/business/spread/getReportFormsList"; // 查询推广员的推广统计

    public static final String ADDCOLLECTION = "business/userAuth/addCollection"; // 添加收藏
    public static final String CHECKPASSWORD = "business/userAuth/checkPayPassword"; // 校验支付密码
    public static final String COMFIRMRECEIVE = "business/businessOrder/comfirmReceive"; // 到店支付确认
    public static final String RIDERCONFIRMGET = "business/businessOrder/riderConfirmGet"; // 骑手确认取货
    public static final String shoperConfirm = "business/businessOrder/shoperConfirm"; // 商家确认
    public static final String shoperRefuse = "business/businessOrder/shoperRefuse"; // 商家拒绝
    public static final String changeOrderJishi = "business/businessOrder/replacementTechnician"; // 更换技师


    /**
     * Shares the business/money prefix with toAppDeposite further down; these two are the only
     * paths under that prefix in this class.
     */
    public static final String AppDepositeMoney = "business/money/AppDepositeMoney"; //商家订金支付


    public static final String ADDORDERCOMMENTANDRIDER = "business/businessOrder/addOrderCommentAndRiderComment"; //骑手给店铺的评价
    public static final String TOSHOPCOMMENTPAGE = "business/businessOrder/toShopCommentPage"; //进入店铺评价页
    /**
     * Same trailing comment as the line above; the only difference is the New suffix on the
     * requested segment.
     */
    public static final String TOSHOPCOMMENTPAGENEW = "business/businessOrder/toShopCommentPageNew"; //进入店铺评价页
    public static final String SHOPCOMMENT = "business/shops/toShopComment"; //评价店铺
    public static final String JISHICOMMENT = "business/shops/toJishiComment"; //评价技师
    //添加或修改商品分类
    public static final String EDITGOODSCLASS = "business/shops/addOrUpdGoodsClass";
    public static final String updateStartingPrice = "business/shops/updateStartingPrice"; //修改起送价
    public static final String STOPBUSINESS = "business/shops/stopBusiness"; //停止营业
    public static final String FOLLOWJISHI = "business/shops/followJishi"; //收藏或取消收藏技师
    public static final String TUIGUANGTIXIAN = "business/spread/spreadMoneyWithdraw"; //推广提现
    public static final String getStoreShopCar = "business/userShopingCar/getStoreShopCar"; //查询店铺购物车

    public static final String addNeedNew = "business/needOrder/addNeedNew"; //新发布订单及实时

    public static final String CouponCenter = "business/userAuth/getMyCouponByIdyhq"; // 优惠券中心


    public static final String FUWUTIAOYUE = "business/user/serviceClause"; // 服务条约
    public static final String PRIVACY = "business/user/privacy"; // 隐私协议

    /**
     * The five cancel paths form pairs that differ only by a Be or Af ending, plus one NoRider
     * variant. Which one applies to an order is decided outside this class.
     */
    public static final String CANCELNEEDORDERRIDERBE = "business/refundOrder/cancelNeedOrderRiderBe"; // 需求订单未抢单取消
    public static final String CANCELNEEDORDERRIDERAF = "business/refundOrder/cancelNeedOrderRiderAf"; // 需求订单抢单后取消
    public static final String CANCELSHOPORDERRIDERBE = "business/refundOrder/cancelShopOrderRiderBe"; // 商品订单未抢单取消
    public static final String CANCELSHOPORDERRIDERAF = "business/refundOrder/cancelShopOrderRiderAf"; // 商品订单抢单后取消
    public static final String CANCELSHOPORDERNORIDER = "business/refundOrder/cancelShopOrderNoRider"; // 商品订单无需骑手取消


    public static final String CancelUser = "business/user/CancelUser"; // 注销帐号发送session
    public static final String SosHelp = "business/user/SosHelp"; // 紧急求助
    public static final String existSupplyPersonalData = "business/user/existSupplyPersonalData"; // 是否已补充个人资料
    public static final String supplyPersonalData = "business/userAuth/supplyPersonalData"; // 补充个人资料
    public static final String authJishi = "business/siteManage/authJishi"; // 技师认证
    public static final String authShop = "business/shops/authShop"; // 店铺认证
    public static final String getRideDetailsNew = "business/siteManage/getRideDetailsNew"; // 骑手详情


    /**
     * NeederCancelOrder and ShoperCancelOrder begin upper-case while myCancelOrder below begins
     * lower-case. Keep case as written, since the text is sent unchanged.
     */
    public static final String NEEDERCANCELORDER = "business/refundOrder/NeederCancelOrder"; // 同意需求订单退单
    public static final String SHOPERCANCELORDER = "business/refundOrder/ShoperCancelOrder"; // 商家商品订单退单通知
    public static final String MYCANAELORDER = "business/refundOrder/myCancelOrder"; // 查询我的取消订单列表
    public static final String myCancelNeedDetails = "business/refundOrder/myCancelNeedDetails"; // 服务需求单我要取消详情渲染
    public static final String myCancelOrderDetails = "business/refundOrder/myCancelOrderDetails"; // 商品单我要取消详情渲染
    public static final String OrderTuiKuan = "business/businessShopOrder/getOrderRefund"; // 订单退款
    public static final String GETNEEDORDERDETAIL = "business/user/getNeedOrderDetail"; // 服务需求单详情渲染
    public static final String DELETEORDERFROMJISHI = "business/businessOrder/deleteOrderFromJishi"; // 技师删除订单
    public static final String SECONDLIST = "business/user/findShopSort"; // 二级分类渲染

    public static final String DELETEORDERFROMUSER = "business/businessOrder/deleteOrderFromUser"; // 订单删除
    public static final String DELETEORDER = "business/businessOrder/deleteOrder"; // 删除订单
    public static final String DELETENOTICEORDER = "business/businessOrder/deleteNoticeOrder"; // 删除通知订单
    public static final String addTip = "business/businessOrder/addTip";    // 订单追加小费
    public static final String FOLLOWSHOP = "business/shops/followShop";    // 收藏或取消收藏店铺
    public static final String GETADPAYMONEY = "business/advertisement/getAdvertisementPaymoney";    // 广告金额查询
    public static final String jishiOrderCount = "/business/businessShopOrder/jishiOrderCount";    // 技师订单数量
    public static final String GETMYBALANCE = "business/shops/getMyBalance";    // 查询余额
    public static final String MYCOLLECTION = "business/userAuth/myCollection";    // 查询我的收藏
    public static final String DELCOLLECTION = "business/userAuth/delCollection";    // 删除我的收藏
    public static final String MYFOLLOWSHOP = "business/shops/getMyFollowShop";    // 获取我的关注的商铺
    public static final String ADDSEAT = "business/shops/addSeat";    // 添加座位
    public static final String EDITSEAT = "business/shops/updateSeatStatus";    // 修改座位状态
    public static final String GETALLSET = "business/shops/showShopSeat";    // 获取我的所有座位
    public static final String DELSEAT = "business/shops/deleteSeat";    // 删除座位


    public static final String addGoods = "business/shops/addGoods";
    public static final String getUserShopAuth = "business/shops/getUserShopAuth";    // 部分附加服务获取授权信息
    public static final String goShopAuthPay = "business/shops/goShopAuthPay";    //  用户攻取授权（周卡月卡季卡）  库存支付
    public static final String SHOPMANGE = "business/shops/getShop";    // 获取店铺
    public static final String SHARESHOP = "business/spread/getMySpreadShop";    // 推广获取的店铺
    public static final String RECOMMENDSHOP = "business/spread/recommendShop";    // 推广商铺
    public static final String SHAREJISHI = "business/spread/getMySpreadJishi";    // 推广的技师接口
    public static final String SHAREPROJECT = "business/spread/getMySpreadProject";    // 推广的项目

    // 相册分类
    public static final String PHOTO_SORT_ADD = "business/shops/addBusAlbumType";
    public static final String PHOTO_SORT_DEL = "business/shops/deleteBusAlbumType";
    public static final String PHOTO_SORT_DEL_PHOTO = "business/shops/addOrDelBusAlbumTypeImg";
    /**
     * Same path as PHOTO_SORT_ADD, so adding and editing an album type request one endpoint.
     * Changing either constant alone splits them.
     */
    public static final String PHOTO_SORT_EDIT = "business/shops/addBusAlbumType";
    public static final String PHOTO_SORT_LIST = "business/shops/findBusAlbumType";
    public static final String PHOTO_SORT_WHICH = "business/shops/getBusAlbumType";

    public static final String SPREADTOTAL = "business/spread/getSpreadTotal";    // 推广获取量
    public static final String FRIENDDETAIL = "business/user/UserChatInfo";    // 获取好友信息
    public static final String ADDYIYUNFRIEND = "business/wangYiYunApi/addYiYunFriends";    // 添加好友
    public static final String UPDATEFRIENDMSG = "business/wangYiYunApi/updateYiYunFriends";    // 修改好友信息
    public static final String DELETEFRIEND = "business/wangYiYunApi/deleteYiYunFriends";    // 删除好友信息
    /**
     * Token update and ID creation sit under business/user, not under wangYiYunApi with the
     * neighbouring friend paths.
     */
    public static final String UPDATEYIYUNTOKEN = "business/user/UpdateYiYunToken";    // code转token
    public static final String CREATYIYUNTOKEN = "business/user/CreateYiYunID";    // 创建云信好友ID
    public static final String USERDETAILMSG = "business/wangYiYunApi/getUserSettingsDetail";    // 用户设置查询
    /**
     * Same text as GETUSERINFO earlier in the class; keep the two in step if the path changes.
     */
    public static final String USERDETAIL = "business/user/getUserInfoByUserid";    // 用户详情
    public static final String USERPREMISSON = "business/wangYiYunApi/listBlackAndMuteList";    // 获取用户权限
    public static final String SETBLACKLIST = "business/wangYiYunApi/setSpecialRelation";    // 用户设置是否加入黑名单

    public static final String CIRCLEFRIEND = "business/userCircleFriends/getCircleFriendsList";    // 获取朋友圈所有朋友
    public static final String CIRCLECOMMENT = "business/userCircleFriends/commentOrReply";    // 回复
    public static final String CIRCLELIKEORNOT = "business/userCircleFriends/thumbsUp";    // 点赞
    public static final String CIRCLEDETAIL = "business/userCircleFriends/getCircleFriendsDetails";    //朋友圈详情
    public static final String SENDCIRCLEFRIEND = "business/userCircleFriends/saveCircleFriends";    //朋友圈发布
    public static final String USERALLCIRCLE = "business/userCircleFriends/getCircleList";    //用户的所有朋友圈
    public static final String delCircleFriends = "business/userCircleFriends/delCircleFriends";    //朋友圈删除
    public static final String MARKORNOTFRIEND = "business/wangYiYunApi/isStartMark";    //聊天设置是否标记好友
    public static final String LOOKVIEWNEARBY = "business/wangYiYunApi/getUsrChatByGps";    //查看附近的人

    //组群接口
    public static final String NEEDORDERDETAILBAR = "business/needOrder/needOrderDetailBer";    // 获取服务订单信息
    public static final String MYFANS = "business/shops/getMyFans";    // 获取我的粉丝
    public static final String DELFRIENDGROUP = "business/wangYiYunApi/deleteMyFriendsGroup";    // 群解散
    public static final String BUILDFRIENDGROUP = "business/wangYiYunApi/addMyFriendsGroup";    // 群建立
    public static final String SHIELDFRIENDGROUP = "business/wangYiYunApi/forbiddenFriends";    // 群屏蔽
    public static final String ALTERFRIENDGROUP = "business/wangYiYunApi/updateMyFriendsGroup";    // 群信息修改
    /**
     * Same trailing comment as SHIELDFRIENDGROUP, but the segment is toForbiddenFriends rather
     * than forbiddenFriends, so the two constants reach different paths.
     */
    public static final String SHIELDMINEGROUP = "business/wangYiYunApi/toForbiddenFriends";    // 群屏蔽
    public static final String DEMANDFRIENDGROUP = "business/wangYiYunApi/findMyGroups";    // 获取群信息
    public static final String GETFRIENDSLIST = "business/wangYiYunApi/findMyFriends";    // 获取自己所有好友
    public static final String FINDMYFRIENDSGROUP = "business/wangYiYunApi/findMyFriendsGroup";    // 自己创建的所有群
    public static final String GETMYBALANCEFROMJISHI = "business/shops/getMyBalanceFromJishi";    // 技师端查询余额
    public static final String GOBALANCEPAY = "business/shops/goBalancePay";    // 余额支付
    public static final String SENDADVER = "business/shops/goBalanceAdPay";    // 发布广告
    public static final String NOTIFYRIDER = "business/businessOrder/notifyRider";    // 通知骑手取货
    /**
     * The constant name and the path disagree: it requests getAdvertisementList under
     * advertisement.
     */
    public static final String GETNEARBYCIRCLE = "business/advertisement/getAdvertisementList";    // 获取附近广告
    public static final String MYBONUS = "business/userAuth/myBonus";    // 获取我的红包

    public static final String HONGBAOPAYWX = "business/liaoBusiness/wxpay/redPacketPayWx";    // 红包发布微信
    public static final String HONGBAODETAIL = "business/redpacket/getRedPacketDetail";    // 红包详情
    public static final String HONGBAORECORD = "business/redpacket/getRedPacketRecord";    // 红包记录
    public static final String INDUSTRYNEEDHALL = "business/user/industryNeedHall";//行业大厅
    public static final String RIDERNEEDHALL = "business/user/riderNeedHall";//骑手大厅

    public static final String KeFuInfo = "business/userAuth/customer";//客服信息
    public static final String getConsumeDetail = "business/userAuth/getConsumeDetail";//消费明细
    public static final String getConsumeDetailFromAgent = "business/userAuth/getConsumeDetailFromAgent";//代理消费明细

    public static final String UserSeriveTag = "business/businessOrder/getUserSkillTag";//用户常用标签查询
    public static final String findSkillRiderList = "business/businessOrder/findSkillRiderList";//发布订单查询骑手
    public static final String getShopOrderShippingfee = "business/businessOrder/getShopOrderShippingfee";//获取商品订单配送费用


//    购物车

    public static final String getUserShopCar = "business/userShopingCar/getUserShopCar";//查询购物车
    /**
     * Part of the userShopingCar family together with getStoreShopCar earlier. A second family
     * spelled userShopingCart appears near the end, and the two are separate paths.
     */
    public static final String removeShopCarGoods = "business/userShopingCar/removeShopCarGoods";//删除购物车当前商品
    public static final String addShopingCar = "business/userShopingCar/addShopingCar";//加入购物车
    public static final String clearUserShopCar = "business/userShopingCar/clearUserShopCar";//清空购物车
    public static final String getShopCarCount = "business/userShopingCar/getShopCarCount";//购物车内商品数量


    public static final String submitShopOrder = "business/businessOrder/submitShopOrder";//提交商品订单
    public static final String submitWaiMaiOrder = "business/businessOrder/submitOutfoodShopOrder";//提交外卖订单
    public static final String GETJISHIGPS = "business/needOrder/getJishiGps";//获取接单骑手的gps
    public static final String queryRecommendUser = "/business/spread/getMySpreadDetails";//推广员推广的用户连接-查看推广列表

    //佣金提现接口
    public static final String TIXIANTOALI = "business/taobusiness/alipay/userWithdraw";
    /**
     * Paired with TIXIANTOALI just above: withdrawal goes to alipay/userWithdraw or to
     * wxpay/TransferToIndividuals depending on which constant the caller sends. TUIGUANGTIXIAN
     * uses a third path under spread.
     */
    public static final String TIXIANTOWEIXIN = "business/taobusiness/wxpay/TransferToIndividuals";
    /**
     * Same text as submitWaiMaiOrder a few lines up, so two constants name one path and must be
     * edited together.
     */
    public static final String SUBMIT_OUTFOOD_SHOPORDER = "business/businessOrder/submitOutfoodShopOrder";   //提交外卖订单

    public static final String GETHONGBAO = "business/redpacket/getRedPacket";   //获取红包初始信息

    public static final String userRefuseOrder = "business/businessShopOrder/userRefuseOrder";   //接受订单问题反馈
    public static final String toNeedRefund = "business/refundOrder/toNeedRefund";   //提出取消申请
    public static final String agreeNeedRefund = "business/refundOrder/agreeNeedRefund";   //同意退款
    public static final String refuseNeedRefund = "business/refundOrder/refuseNeedRefund";   //拒绝退款
    public static final String toShoperRefund = "business/refundOrder/toShoperRefund";   //商家退款
    public static final String confirmBid = "business/needOrder/confirmBid";   //确认报价
    public static final String toApplyNeedCancelOrder = "business/refundOrder/toApplyNeedCancelOrder";   //取消申请发给店铺
    /**
     * Shares the line above's trailing comment, but the path names Shop where the line above names
     * Need.
     */
    public static final String toApplyShopCancelOrder = "business/refundOrder/toApplyShopCancelOrder";   //取消申请发给店铺
    public static final String toSchedule = "business/refundOrder/toSchedule";   //普通进度
    public static final String beforeSendRedPacket = "business/redpacket/beforeSendRedPacket";   //用户点开创建红包软件
    public static final String userSendRedPacket = "business/redpacket/userSendRedPacket";   //用户点开创建红包支付
    /**
     * Not the same path as HONGBAODETAIL, which requests getRedPacketDetail. This one requests
     * redpacketDetail with a lower-case p.
     */
    public static final String redpacketDetail = "business/redpacket/redpacketDetail";   //红包详情
    public static final String getRedpacketInfo = "business/redpacket/getRedpacketInfo";   //生成红包信息
    public static final String shopSendRedPacket = "business/redpacket/shopSendRedPacket";   //店铺发布详情
    public static final String thumbsUpForRed = "business/redpacket/thumbsUpForRed";   //点赞
    public static final String redCarCount = "business/redpacket/redCarCount";   //红包数量
    public static final String getRedPacketByCar = "business/redpacket/getRedPacketByCar";   //用户领取红包

    public static final String getTraining = "business/userAuth/training";  //入驻基础须知
    public static final String toAppDeposite = "business/money/toAppDeposite";
    public static final String jsSwitchCoupon = "business/userAuth/technicianSwitch";
    public static final String getJsCoupon = "business/userAuth/technicianPlatform";
    /**
     * The address paths spell the segment Adders. The text is sent as written, so changing the
     * spelling here alone would request a different path.
     */
    public static final String DELADDRESS = "business/shops/deleteAdders";//删除地址
    public static final String ADDRESSLIST = "business/shops/getAdders";//查询地址
    public static final String ADDADDRESS = "business/shops/addAdders";//添加地址
    public static final String EDITADDRESS = "business/shops/updateAdders";//修改地址

    public static final String GOODSCLASS = "business/shops/getGoodsForClass";//查询商品的分类
    /**
     * Pairs with EDITGOODSCLASS: that one requests addOrUpdGoodsClass and this one
     * delOrUpdGoodsClass, both under shops.
     */
    public static final String DELGOODSCLASS = "business/shops/delOrUpdGoodsClass";//删除和修改商品的分类
    public static final String FINDSPECS = "business/shops/findSpecs";//查询商品的所有分类

    public static final String SEARCHALL = "business/shops/selectAll";//搜索接口
    public static final String TiXianList = "business/userShopManager/withdrawalRecord";//商家提现记录

    /**
     * The New variant of the confirmBid path above; both sit under needOrder, and the caller picks
     * one.
     */
    public static final String getConfirmBidNew = "business/needOrder/confirmBidNew";   //套餐
    public static final String confirmAddClockOrder = "business/needOrder/confirmAddClockOrder";   //添加打卡金额
    public static final String getDistens = "business/businessOrder/getDistens";//测距
    public static final String getDistensNew = "business/businessOrder/getDistensNew";//测距
    /*分销*/
    public static final String RECOMMEND = "business/spread/getMySpreadCode";//商铺查询自己的推广码
    /**
     * Same segments as queryRecommendUser but without its leading slash, so joined to BASEURL the
     * two texts differ even though they name one server path.
     */
    public static final String RECOMMENDDETAIL = "business/spread/getMySpreadDetails";//推广明细

    /**
     * 版本更新
     */
    public static String apkUrl = "";

    /**
     * Uses the plain js suffix of the getMyCouponById stem, beside jsCouponList's jscan. apkUrl
     * just above is public and non-final, like DomainName and versionUpdata.
     */
    public static final String JSCouponSetList = "business/userAuth/getMyCouponByIdjs";//优惠券列表技师
    /**
     * Begins the userShopingCart family. addShopingCart differs from addShopingCar by one letter,
     * and getShopingCartCount from getShopCarCount, so each pair names two paths.
     */
    public static final String addShopingCart = "business/userShopingCart/addShopingCart";//加入购物车
    public static final String deleteShopingCart = "business/userShopingCart/deleteShopingCart";//删除购物车商品
    public static final String getShopingCart = "business/userShopingCart/getShopingCart";//查询购物车信息
    public static final String getShopingCartList = "business/userShopingCart/getShopingCartList";//购物车列表
    public static final String getShopingCartCount = "business/userShopingCart/getShopingCartCount";//购物车商品数量
    public static final String GETSHOPORDER = "business/businessOrder/getShopOrder";   //商铺

}
