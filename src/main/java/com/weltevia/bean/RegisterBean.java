/*
 * Carries the registration values (phone, code, password and WeChat profile data) as one object.
 * The constructor is the only place they are set, and the class has no getters or setters.
 */
package com.weltevia.bean;

public class RegisterBean {
    private String phone;// 手机号
    private String code;// 验证码
    private String password;// 密码
    private String weixinOpenid;// 微信openid
    private String avatar;// 微信头像
    private String nickname;// 微信昵称

    public RegisterBean(String phone, String code, String password, String weixinOpenid, String avatar, String nickname) {
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.weixinOpenid = weixinOpenid;
        this.avatar = avatar;
        this.nickname = nickname;
    }
}
