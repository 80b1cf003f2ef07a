package com.weltevia.net.req;

public class UpdateInfoReq {


    /**
     * nickname : 昵称
     * name : 姓名
     * email : 邮箱
     * idNum : 身份证号码
     * gender : 性别（male- 男; female-女）
     */

    private String nickname;
    private String name;
    private String email;
    private String idNum;
    private String gender;

    /**
     * Five strings are set by position; gender takes male or female, as noted above.
     */
    public UpdateInfoReq(String nickname, String name, String email, String idNum, String gender) {
        this.nickname = nickname;
        this.name = name;
        this.email = email;
        this.idNum = idNum;
        this.gender = gender;
    }
}
