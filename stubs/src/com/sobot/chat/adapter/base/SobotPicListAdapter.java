/* Stand-in for Sobot's SobotPicListAdapter (library not served): the app only declares a field of this type. */
package com.sobot.chat.adapter.base;

public class SobotPicListAdapter {
}
