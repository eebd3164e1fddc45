/*
 * Gson-decoded Unity request: option picks the action, buryingPoint carries its argument.
 */
package com.brarovik.gjss.yyh.bean;

public class GameBean {
    public String buryingPoint;
    public int option;
    public int loginType;//0系统登录、1好游快爆登录 2、Tap平台登录
}
