/*
 * Carries one string given at construction; instead of null, getters return an empty string or a
 * new empty list that the event does not keep.
 */
package com.welvano.Model;

import java.util.ArrayList;
import java.util.List;

public class HongBaoEvent {
    private List<String> dataList;
    private String data;

    public HongBaoEvent(String data) {
        this.data = data;
    }

    public List<String> getDataList() {
        if(dataList == null){
            return new ArrayList<>();
        }
        return dataList;
    }

    public String getData() {
        if(data == null){
            return "";
        }
        return data;
    }
}
