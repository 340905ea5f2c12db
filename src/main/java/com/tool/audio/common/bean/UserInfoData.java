package com.tool.audio.common.bean;

/**
 * 已登录用户的信息（LoginStateController 登录状态回调的参数）
 */
public class UserInfoData {
}
