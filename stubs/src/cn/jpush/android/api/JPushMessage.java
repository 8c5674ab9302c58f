/* Stand-in for JPush's JPushMessage (push SDK not served): the result of an alias/tag operation; the app only passes it on. */
package cn.jpush.android.api;

public class JPushMessage {
}
