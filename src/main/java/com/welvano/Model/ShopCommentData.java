package com.welvano.Model;

/**
 * Response type of RetrofitService.getShopComments; no caller reads its content.
 */
public class ShopCommentData {
}
