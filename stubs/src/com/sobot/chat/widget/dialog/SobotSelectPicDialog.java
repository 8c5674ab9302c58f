/* Stand-in for Sobot's SobotSelectPicDialog (library not served): the app only declares a field of this type. */
package com.sobot.chat.widget.dialog;

public class SobotSelectPicDialog {
}
