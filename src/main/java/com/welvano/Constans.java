package com.welvano;

/**
 * App-wide values: preference keys, the app version and the state shared between screens
 * (current location, the city or district the user picked, the technician booking in progress,
 * the logged-in session). The shared state is plain static fields that screens read and write.
 */
public class Constans {

    // 偏好设置的键: 区域列表、智能排序列表、行业列表 (stored as JSON by the shop screens)
    public static final String CITY_SP_KEY = "city_area_list";
    /**
     * Changing a key string leaves lists already saved under the old key unread.
     */
    public static final String CITY_FILTER = "city_zhineng_list";
    public static final String INDUS_FILTER = "city_indus_list";

    // 版本名, its last character must be a digit (BaseUrl reads it)
    public static final String versionName = "1.2.0";

    // 客服电话; empty until the service number is known, callers then show "没有客服电话"
    public static String CPhone = "";

    // "1": the next RetrofitHelper.getInstance builds the Retrofit client again
    public static String ischangeurl = "0";

    // 定位结果: filled by GaoDeMapUtils when a location arrives, empty until then
    public static String lat = "";
    /**
     * Kept as strings so requests put them straight into parameter maps. "" means no location yet.
     */
    public static String lng = "";
    public static String city = "";
    public static String locationCity = "";
    public static String distcode = "";
    public static String district = "";
    public static String districtcode = "";
    public static String street = "";
    public static String address = "";
    public static String addressdetail = "";
    public static String provincecode = "";
    public static String citycodes = "";

    // 用户选择的城市/区域 (empty: use the located one)
    public static String checkedcitycode = "";
    /**
     * "" falls back to the located values, so clear these to return to the current location.
     */
    public static String checkeddistrictcode = "";
    public static String selcitycode = "";
    public static String seldistrictcode = "";
    public static String sellat = "";
    public static String sellng = "";

    // 技师预约: chosen projects, technician, date and time
    public static String SELPROJECTID = "";
    public static String seltype = "";
    public static String seljishi = "";
    public static String seldate = "";
    public static String seltime = "";
    public static String seldatetime = "";
    public static String projectname = "";
    /**
     * Stored as a float, so summed prices can pick up rounding. It is 0 until a project is chosen.
     */
    public static float projectprice;
    public static int projectnum;
    public static int ischeckproject = -1;
    /**
     * -1 means nothing is chosen, since 0 is a valid position.
     */
    public static int selposition = -1;

    // 登录信息
    public static String loginid = "";
    /**
     * Static fields are lost when the process dies, so a restarted process begins logged out until
     * they are set again.
     */
    public static String ticket = "";
    public static String loginTerminal = "";
    public static String headimg = "";

    // 订单地图: the order shown on the map and whether the viewer is the buyer ("1")
    public static String maporderid = "";
    public static String isbuyer = "";
    public static String orderlatitude = "";
    public static String orderlongitude = "";

    // 消息角标
    public static int noticeNumber;
    /**
     * Both badge counts start at 0 in every new process.
     */
    public static int noticeHaoyou;

    // 页面跳转标记
    public static boolean ispay = false;
    public static boolean gotoOrder = false;
    public static boolean firstUpdateUI = true;
    /**
     * 0 selects the first tab.
     */
    public static int settabposition = 0;
}
