package com.welvano;

import com.welvano.api.BaseUrl;

/**
 * Server root and endpoint paths used by the NoHttp requests. Each path is appended to baseUrl.
 */
public class Api {

    /**
     * The server root, copied from BaseUrl.BASEURL when this class loads. A run that points
     * BaseUrl.BASEURL somewhere else sets this too.
     */
    public static String baseUrl = BaseUrl.BASEURL;

    // 登录终端类型, sent as the loginTerminal header and login field
    public static final String loginTerminal = "android";

    /**
     * Paths carry no leading slash. Since they are joined by plain appending, baseUrl must end
     * with "/".
     */
    public static final String login = "business/user/login";// 登录
    public static final String getYzm = "business/user/getYzm";// 获取短信验证码
    public static final String getYzmHk = "business/user/getYzmHk";// 滑块验证结果校验
    public static final String getToken = "business/user/getToken";// 获取验证码所需token
    public static final String forget = "business/user/forget";// 忘记密码
    public static final String bindPhone = "business/user/bindPhone";// 第三方登录绑定手机号
    public static final String uploadImg = "business/user/uploadImg";// 上传图片
    public static final String getGeneral = "business/userAuth/getGeneral";// 用户基本信息
    public static final String updateGeneral = "business/userAuth/updateGeneral";// 修改用户基本信息
    public static final String modifyPhone = "business/userAuth/modifyPhone";// 修改手机号
    public static final String modifyPassword = "business/userAuth/modifyPassword";// 修改密码
    public static final String userComplain = "business/userAuth/userComplain";// 投诉
    public static final String getUserSkill = "business/userAuth/getUserSkill";// 技能列表
    public static final String getUserSkillAuth = "business/userAuth/getUserSkillAuth";// 技能认证信息
    /**
     * The path starts with a lower-case "userSkillAuth"; only the constant's name begins with a
     * capital.
     */
    public static final String UserSkillAuth = "business/userAuth/userSkillAuth";// 提交技能认证
    /**
     * Separate from UserSkillAuth; the two submit calls differ only by the "New" suffix in the
     * path.
     */
    public static final String UserSkillAuthNew = "business/userAuth/userSkillAuthNew";// 提交技能认证(新)
    public static final String getJishiTime = "business/userAuth/getJishiTime";// 技师可预约时间
    public static final String setJishiTime = "business/userAuth/setJishiTime";// 设置技师可预约时间
    public static final String getBaoxian = "business/userAuth/getBaoxian";// 保险信息
    public static final String getCountAgentBytime = "business/userAuth/getCountAgentBytime";// 代理按时间统计
}
