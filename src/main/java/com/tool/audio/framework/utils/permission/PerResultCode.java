package com.tool.audio.framework.utils.permission;

public enum PerResultCode {
    STORAGE,          //读写存储卡权限
    LOCATION,         //定位权限
    CONTACTS,         //读取通讯录
    CAMERA,           //拍照和摄像
    RECORD_AUDIO,     //录音
    SPLASH,           //开屏权限
}
