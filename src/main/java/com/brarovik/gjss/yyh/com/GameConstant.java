/*
 * Holds compile-time constants shared across the app: two agreement page addresses, login type
 * codes and request option codes. The combined login types equal the bitwise OR of their single
 * types, e.g. LOGIN_SYSTEM (1) | LOGIN_TAP (2) = 3, and 1 | 2 | 4 = 7 for LOGIN_SYSTEM_TAP_HYKB.
 */
package com.brarovik.gjss.yyh.com;

/**
 * 描述:游戏常量
 */
public class GameConstant {
    //用户协议
    public static final String USER_AGREE = "http://web.studio.example/#/studioUser";
    //隐私政策
    public static final String PRIVACY_AGREE = "http://web.studio.example/#/studioConcea";

    //-----------登录类型
    //系统登录
    public static final int LOGIN_SYSTEM = 1;
    //taptap登录
    public static final int LOGIN_TAP = 2;
    //系统登录-taptap
    public static final int LOGIN_SYSTEM_TAP = 3;
    //好游快爆
    public static final int LOGIN_HYKB = 4;
    //系统登录-好游快爆
    public static final int LOGIN_SYSTEM_HYKB = 5;
    //taptap登录-好游快爆
    public static final int LOGIN_TAP_HYKB = 6;
    //系统登录-taptap-好游快爆
    public static final int LOGIN_SYSTEM_TAP_HYKB = 7;

    //-----------后台交互选项
    public static final int OPTION_INIT = 1;//初始化
    /**
     * Option codes run from 1 to 9 in sequence with no gaps, so a new option needs a value not
     * already taken.
     */
    public static final int OPTION_LOGIN = 2;//登录
    public static final int OPTION_GET_AD = 3;//获取广告
    public static final int OPTION_BURYING_POINT = 4;//埋点上报
    public static final int OPTION_DEVICE_INFO = 5;//设备信息
    public static final int OPTION_APP_INFO = 6;//应用信息
    public static final int OPTION_LOGOUT = 7;//登出
    public static final int OPTION_NEW_APK = 8;//是否有新的apk
    public static final int OPTION_VIBRATE = 9;//震动
}
