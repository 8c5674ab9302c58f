package com.welvano.Model;

//更新技师的事件
public class UpdateJishiEvent {

}
