package com.welvano.Model;

/**
 * Response type of RetrofitService.userDetailMsg; no caller reads its content.
 */
public class UserPremisson {
}
