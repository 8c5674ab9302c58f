package com.welvano.interfaces;

/**
 * Click on one row of a list: the row's bean and its position.
 */
public interface OnItemClickListener<T> {
    /**
     * position is the row's index in the list that shows bean.
     */
    void onItemClick(T bean, int position);
}
