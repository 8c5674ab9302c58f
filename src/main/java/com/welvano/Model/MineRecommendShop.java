package com.welvano.Model;

/**
 * Response type of RetrofitService.mineRecommendShop; no caller reads its content.
 */
public class MineRecommendShop {
}
