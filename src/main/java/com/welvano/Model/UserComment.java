package com.welvano.Model;

/**
 * Response type of RetrofitService.getUserCommon; no caller reads its content.
 */
public class UserComment {
}
