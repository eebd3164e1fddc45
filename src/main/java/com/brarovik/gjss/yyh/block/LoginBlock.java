/*
 * Holds login state as static accessors over preference keys, so the values survive restarts and
 * every caller shares them. Only the user info is also cached in memory: getUserInfo loads it from
 * stored JSON on first use, setUserInfo writes both the cache and the preferences, and logOut
 * clears both. Saving an account also advances the visitor flag and moves that account to the
 * front of a JSON list of recent accounts.
 */
package com.brarovik.gjss.yyh.block;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarovik.gjss.yyh.App;
import com.brarovik.gjss.yyh.bean.UserInfo;
import com.brarovik.gjss.yyh.utils.PreferencesUtils;

import java.util.ArrayList;

public class LoginBlock {

  /**
   * In-memory copy of the stored user; null means it has not been loaded yet or the user was
   * logged out.
   */
  private static UserInfo userInfo;
  public static final String SP_USER_INFO = "sp_user_info";
  private static final String LOGIN_TYPE = "loginType";
  private static final String SP_LAST_ACCOUNT = "last_account";
  private static final String SP_ACCOUNT_LIST = "account_list";

  private static final String SP_SHOW_ACCOUNT_PAGE = "show_account_page";
  private static final String SP_CHANGE_ACCOUNT = "change_account";

  private static final String VISITOR_LOGIN = "visitorLogin";

  public static void setUserInfo(UserInfo userInfo) {
    // A null argument is ignored, so logOut is the only way shown here to clear the user.
    if (userInfo != null) {
      LoginBlock.userInfo = userInfo;
      PreferencesUtils.putString(App.Companion.getInstance(), SP_USER_INFO, new Gson().toJson(userInfo));
    }
  }

  public static UserInfo getUserInfo() {
    // Reads preferences only while the cache is empty; after logOut the stored string is empty, so
    // this keeps returning null.
    if (userInfo == null) {
      String json = PreferencesUtils.getString(App.Companion.getInstance(), SP_USER_INFO);
      if (!TextUtils.isEmpty(json)) {
        userInfo = new Gson().fromJson(json, UserInfo.class);
      }
    }
    return userInfo;
  }

  /**
   * 保存账号
   */
  public static void setAccount(String account) {
    // Moves the visitor flag from 0 to -1 and from 1 to 2, and leaves other values unchanged, so a
    // saved account stops counting as a fresh visitor state.
    if (getVisitorLogin() == 0) {
      //将是否访客登录设为无效数值
      setVisitorLogin(-1);
    } else if (getVisitorLogin() == 1) {
      setVisitorLogin(2);
    }
    PreferencesUtils.putString(App.Companion.getInstance(), SP_LAST_ACCOUNT, account);
    // 保存账号列表
    ArrayList<String> list = getAccountList();
    // Removes any earlier copy and puts the account at the front; for example, saving "a" into [b,
    // a] gives [a, b].
    if (list.contains(account)) {
      list.remove(account);
    }
    list.add(0, account);
    setAccountList(new Gson().toJson(list));
  }

  public static String getAccount() {
    return PreferencesUtils.getString(App.Companion.getInstance(), SP_LAST_ACCOUNT);
  }

  public static void setLastTime() {
    PreferencesUtils.putLong(App.Companion.getInstance(), SP_CHANGE_ACCOUNT, System.currentTimeMillis());
  }

  public static long getLastTime() {
    return PreferencesUtils.getLong(App.Companion.getInstance(), SP_CHANGE_ACCOUNT, 0);
  }


  public static void setVisitorLogin(int visitorLogin) {
    PreferencesUtils.putInt(App.Companion.getInstance(), VISITOR_LOGIN, visitorLogin);
  }

  public static int getVisitorLogin() {
    return PreferencesUtils.getInt(App.Companion.getInstance(), VISITOR_LOGIN, 0);
  }

  public static void setAccountList(String list) {
    PreferencesUtils.putString(App.Companion.getInstance(), SP_ACCOUNT_LIST, list);
  }

  public static ArrayList<String> getAccountList() {
    ArrayList<String> list = new ArrayList<>();
    String listString = PreferencesUtils.getString(App.Companion.getInstance(), SP_ACCOUNT_LIST);
    if (TextUtils.isEmpty(listString)) {
      return list;
    }
    // Decodes the stored JSON array back into a list of account strings.
    return new Gson().fromJson(listString, new TypeToken<ArrayList<String>>() {
    }.getType());
  }

  public static void setShowExchangeStatus(boolean showExchangeStatus) {
    PreferencesUtils.putBoolean(App.Companion.getInstance(),
        SP_SHOW_ACCOUNT_PAGE, showExchangeStatus);
    // 退出后 记录时间
    if (!showExchangeStatus) {
      setLastTime();
    }
  }

  public static boolean getShowExchangeStatus() {
    return PreferencesUtils.getBoolean(App.Companion.getInstance(),
        SP_SHOW_ACCOUNT_PAGE, false);
  }

  public static void setLoginType(@LoginType int type) {
    PreferencesUtils.putInt(App.Companion.getInstance(), LOGIN_TYPE, type);
  }

  public static int getLoginType() {
    // Reads TYPE_SYSTEM when no type was ever saved.
    return PreferencesUtils.getInt(App.Companion.getInstance(), LOGIN_TYPE, LoginType.TYPE_SYSTEM);
  }

  /**
   * Used on setLoginType's parameter to mark the three allowed values.
   */
  public @interface LoginType {
    int TYPE_SYSTEM = 0;
    int TYPE_HYKB = 1;
    int TYPE_TAP = 2;
  }

  /**
   * Clears the user and resets the type, but keeps the visitor flag, the last account and the
   * account list.
   */
  public static void logOut() {
    userInfo = null;
    PreferencesUtils.putString(App.Companion.getInstance(), SP_USER_INFO, "");
    setLoginType(LoginType.TYPE_SYSTEM);
  }
}
