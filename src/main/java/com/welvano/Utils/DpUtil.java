/*
 * Converts dp to whole pixels with the screen density read once at class load.
 */
package com.welvano.Utils;

import com.welvano.Appliaction.App;

public class DpUtil {

	private static float scale= App.context.getResources().getDisplayMetrics().density;//屏幕密度因子

	public static int dp2px(int dp){
		return (int) (dp*scale+0.5f);
	}

}
