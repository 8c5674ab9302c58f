package com.welvano.Model;

/**
 * Response type of RetrofitService.photoSortList; no caller reads its content.
 */
public class PhotoSortListD {
}
