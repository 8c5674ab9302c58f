/*
 * Declares an empty subclass of the JPush SDK's JCommonService, adding no behavior.
 */
package com.welvano.Jpush;

import cn.jpush.android.service.JCommonService;

public class JPushServices extends JCommonService {

}
