/*
 * Holds a response code and a state string. The constructor and setter accept any string, not only
 * the three constants.
 */
package com.tool.audio.common.bean.eventbus;

/**
 * 申请微信登录的响应code 及状态
 */
public class WeChatLoginRepCodeBean {

    public static final String STATE_LOGIN_PAGE = "action_click_in_login_page";
    public static final String STATE_LOGIN_PHONE_PAGE = "action_click_in_login_phone_page";
    public static final String STATE_USER_INFO_BINDING_PAGE = "STATE_USER_INFO_BINDING_PAGE";
    private String repCode;
    /**
     * Compare it with the constants using equals, because == tests object identity and a string
     * built elsewhere need not be the same object.
     */
    private String state;

    public WeChatLoginRepCodeBean(String repCode, String state) {
        this.repCode = repCode;
        this.state = state;
    }

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
