package com.welvano.Model;

//用户没有登陆的事件
public class UserNoLoginEvent {

}
