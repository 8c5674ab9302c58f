/* Stand-in for the AMap 3D map's MapsInitializer (map renderer not served): only the privacy calls this app makes. The stand-in map sends nothing anywhere, so the consent flags change nothing. */
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
