package com.welvano.Model;

/**
 * Response type of RetrofitService.recommendShop; no caller reads its content.
 */
public class RecommendShop {
}
