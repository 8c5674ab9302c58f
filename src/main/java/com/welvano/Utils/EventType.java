/*
 * Shared event codes: string codes for UI and notice events, and int codes 0 to 2. REFRESH_ORDER
 * and NOTICE_ORDER are both "400", so their values cannot tell them apart.
 */
package com.welvano.Utils;

public class EventType {
	// UI 更新
	public static String Login_Update_UI= "100";
	public static int SongHuo= 1;
	public static int SongDa= 2;
	public static String Location_Update_UI= "200";

	public static String Location_Update_UI_NEW= "700";

	// 上传定位
	public static String Location_Update= "300";
	// 订单数
	public static String REFRESH_ORDER= "400";

	public static int JieDan= 0;

	public static String NOTICE_ORDER= "400";  //订单更新

	public static String NOTICE_HAOYOU= "500"; //云信好友在线更新


	public static String NOTICE_START_SERVICE= "600"; //接单后启动服务

	public static String ERROR = "800";


}
