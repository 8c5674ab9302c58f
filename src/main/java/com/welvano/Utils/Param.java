/*
 * Process-wide static fields shared across the app: a login string, a MainActivity reference and
 * six int codes from 100 to 105, of which only addAddress is final.
 */
package com.welvano.Utils;

import com.welvano.MainActivity;

public class Param {
    public static String Login;
    public static MainActivity MainActivity;
    public static int SelectAddr = 100;
    public static int addBank = 101;
    public static int selectLocation = 102;
    public static final int addAddress = 103;
    public static int selectSkill = 104;
    public static int seltime = 105;
}
