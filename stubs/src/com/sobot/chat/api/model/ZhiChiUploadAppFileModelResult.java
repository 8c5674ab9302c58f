/* Stand-in for Sobot's ZhiChiUploadAppFileModelResult (library not served): the app only names this type in a list. */
package com.sobot.chat.api.model;

public class ZhiChiUploadAppFileModelResult {
}
