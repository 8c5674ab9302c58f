package com.welvano.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Api;
import com.welvano.Model.LocalAddressData;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Helpers shared by many screens: text checks, dates, the session headers, area codes from the
 * bundled address list (assets/addressLinkage.json, whose ids are the area codes), and a few
 * view and picture helpers.
 */
public class CommonUtil {

    /**
     * This window is separate from ClickUtil's 500 ms one; each keeps its own last tap.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when the tap may go ahead: at least a second after the last one that went ahead (or
     * the clock went back).
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // All callers share one timestamp, so an accepted tap on any screen blocks taps everywhere
        // for a second.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * The headers every logged-in request carries: login id, ticket and terminal type ("" when
     * not logged in).
     */
    public static Map<String, String> getHeardsMap(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("loginid", PreferencesUtils.getString(context, "loginId"));
        map.put("ticket", PreferencesUtils.getString(context, "ticket"));
        map.put("loginTerminal", Api.loginTerminal);
        return map;
    }

    /**
     * The phone's maker in lower case, e.g. "huawei".
     */
    public static String getDeviceType() {
        // Locale.ROOT keeps the lower-casing the same whatever the phone's language.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String text) {
        // The second digit must be 3 to 9: "13812345678" passes and "12812345678" fails. Empty
        // text fails too.
        return text != null && Pattern.matches("^1[3-9]\\d{9}$", text);
    }

    /**
     * A name of Chinese characters, letters and digits only.
     */
    public static boolean isUsername(String text) {
        // Spaces and punctuation fail, and so does empty text, since at least one character is
        // required.
        return text != null && Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9]+$", text);
    }

    /**
     * The image addresses joined by commas, "" for none.
     */
    public static String editString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * The names joined by commas, "" for none.
     */
    public static String listToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * A copy of a cart goods object (ShoppingCartM.Goods) with the keys that
     * ShoppingCartM.GoodsForID names: "id" becomes "ID", the other keys stay as they are.
     */
    public static JSONObject transToLowerObject(JSONObject object) throws JSONException {
        JSONObject result = new JSONObject();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Only the exact key "id" is renamed; "Id" or "ID" stay as they are.
            result.put("id".equals(key) ? "ID" : key, object.get(key));
        }
        return result;
    }

    /**
     * True when a package with this name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideInputWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token to close the
            // keyboard against.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- dates ----

    public static long getCurrentDate() {
        return System.currentTimeMillis();
    }

    private static String format(long millis, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // device's time zone and locale apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String transferLongToDate(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String transferLongToTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String getDateByLong(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static int transferDataToYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /**
     * The month, 1 to 12.
     */
    public static int transferDataToMonth(Date date) {
        // Calendar.MONTH counts from 0, so March gives 2 and is returned as 3.
        return field(date, Calendar.MONTH) + 1;
    }

    public static int transferDataToDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    public static int transferDataToHour(Date date) {
        return field(date, Calendar.HOUR_OF_DAY);
    }

    public static int transferDataToMinute(Date date) {
        return field(date, Calendar.MINUTE);
    }

    // ---- area codes ----

    private static List<LocalAddressData> addressList(Context context) {
        // The asset is read and parsed again on every call. A missing or empty file gives an empty
        // list, so every lookup returns "".
        String json = ParseJsonUtil.getJson("addressLinkage.json", context);
        List<LocalAddressData> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<LocalAddressData>>() {
            }.getType());
        }
        return list == null ? new ArrayList<>() : list;
    }

    private static LocalAddressData findById(List<LocalAddressData> list, String id) {
        for (LocalAddressData data : list) {
            // An entry without an id never matches.
            if (data.getId() != null && data.getId().equals(id)) {
                return data;
            }
        }
        return null;
    }

    /**
     * The code of the place named name (or name + "市"), "" when there is none.
     */
    private static String findCodeByName(String name, Context context) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        for (LocalAddressData data : addressList(context)) {
            // The first match wins. "郑州" finds an entry named "郑州市", and "郑州市" finds it directly.
            if (name.equals(data.getName()) || (name + "市").equals(data.getName())) {
                return data.getId();
            }
        }
        return "";
    }

    /**
     * The code of a city by its full name, e.g. "郑州市"; "" when unknown.
     */
    public static String getCityCode(String city, Context context) {
        return findCodeByName(city, context);
    }

    /**
     * The code of a picked city, named with or without its trailing "市"; "" when unknown.
     */
    public static String getSelectCityCode(String city, Context context) {
        return findCodeByName(city, context);
    }

    /**
     * The code of the city an area (district) code belongs to; "" when unknown.
     */
    public static String getCityCodeByAear(String areaCode, Context context) {
        LocalAddressData area = findById(addressList(context), areaCode);
        // For the district 410105 this gives its parent code 410100.
        return area == null || area.getPid() == null ? "" : area.getPid();
    }

    /**
     * The codes above an area, from the top down and joined by commas, e.g.
     * "1,410000,410100" for the district 410105 (its province at index 1, its city at
     * index 2); "" when the area is unknown.
     */
    public static String getPidsByAear(String areaCode, Context context) {
        List<LocalAddressData> list = addressList(context);
        LocalAddressData area = findById(list, areaCode);
        if (area == null) {
            return "";
        }
        List<String> chain = new ArrayList<>();
        String pid = area.getPid();
        // Walks upward and inserts each parent in front, so the chain reads from the top down. The
        // contains check stops a loop of pids. A pid missing from the list is kept as the last
        // link and ends the walk.
        while (pid != null && !chain.contains(pid)) {
            chain.add(0, pid);
            LocalAddressData parent = findById(list, pid);
            pid = parent == null ? null : parent.getPid();
        }
        return TextUtils.join(",", chain);
    }

    // ---- pictures ----

    /**
     * The share picture: qr drawn on background, centred across and near the bottom.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap qr) {
        // The copy is mutable, which the Canvas needs, and it leaves background unchanged.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (qr == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        float left = (result.getWidth() - qr.getWidth()) / 2f;
        // On a 1080x1920 background a 400x400 qr lands at left 340 and top 1920 - 400 - 192 =
        // 1328.
        float top = result.getHeight() - qr.getHeight() - result.getHeight() / 10f;
        canvas.drawBitmap(qr, left, top, null);
        return result;
    }

    /**
     * The share picture: qr drawn in the middle of background.
     */
    public static Bitmap mergeBitmap1(Bitmap background, Bitmap qr) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (qr == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        // On a 1080x1920 background a 400x400 qr lands at left 340 and top 760.
        canvas.drawBitmap(qr, (result.getWidth() - qr.getWidth()) / 2f, (result.getHeight() - qr.getHeight()) / 2f, null);
        return result;
    }
}
