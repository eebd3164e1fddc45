/*
 * Bridges calls from Unity into Android code and sends results back to Unity. Each public entry
 * point hops onto the current activity's UI thread before it does anything. From there it either
 * dispatches on the option of a Gson-decoded GameBean or forwards to tracking and phone-binding
 * helpers. Replies go through UnityPlayer.UnitySendMessage to the "SDK_Object" receiver:
 * OnInitSuccess, OnLoginSuccess, OnLoginFaild and OnLogOut. Login decisions read and write shared,
 * preference-backed state in LoginBlock, namely the stored user, the login type, the visitor flag
 * and the show-exchange flag, so one call can change the path a later call takes.
 */
package com.brarovik.gjss.yyh;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarovik.gjss.yyh.bean.GameBean;
import com.brarovik.gjss.yyh.bean.Token;
import com.brarovik.gjss.yyh.bean.UserInfo;
import com.brarovik.gjss.yyh.block.BindUtils;
import com.brarovik.gjss.yyh.block.LoginBlock;
import com.brarovik.gjss.yyh.block.LoginUtils;
import com.brarovik.gjss.yyh.block.SHUtils;
import com.brarovik.gjss.yyh.com.GameConstant;
import com.brarovik.gjss.yyh.com.MDEvent;
import com.brarovik.gjss.yyh.dialog.DialogIdCheck;
import com.brarovik.gjss.yyh.dialog.DialogLoginExchange;
import com.brarovik.gjss.yyh.dialog.DialogLoginSubmit;
import com.brarovik.gjss.yyh.dialog.DialogLoginVisitorSelect;
import com.brarovik.gjss.yyh.login.HYKBUtils;
import com.brarovik.gjss.yyh.login.TapUtils;
import com.brarovik.gjss.yyh.network.NetworkService;
import com.brarovik.gjss.yyh.utils.ADUtils;
import com.brarovik.gjss.yyh.utils.APKUtils;
import com.brarovik.gjss.yyh.utils.AppManager;
import com.brarovik.gjss.yyh.utils.DeviceInfo;
import com.brarovik.gjss.yyh.utils.MDUtils;
import com.brarovik.gjss.yyh.utils.NormalUtils;
import com.brarovik.gjss.yyh.utils.PreferencesUtils;
import com.brarovik.gjss.yyh.utils.VibratorUtil;
import com.unity3d.player.UnityPlayer;
import com.ixtatro.miners.network.IRequestCallBack;
import com.ixtatro.miners.network.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class Unit3DClass {

    /**
     * Created eagerly when the class loads, and the private constructor below keeps it the only
     * instance.
     */
    private static Unit3DClass unit3DClass = new Unit3DClass();

    private Unit3DClass() {
    }

    /**
     * Returns the shared instance and prints a debug line on every call.
     */
    public static Unit3DClass getInstance() {
        System.out.println("woo.lin ---> getInstance  " + 1);
        return unit3DClass;
    }

    /**
     * Entry point for option-based requests from Unity; an option that matches no case does
     * nothing.
     */
    public void unit3dEvent(final String json) {
        // Work is posted to the current activity's UI thread because several branches create and
        // show dialogs, which Android requires on the main thread.
        AppManager.Companion.getAppManager().currentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("woo.lin ---> " + json);
                GameBean bean = new Gson().fromJson(json, GameBean.class);
                switch (bean.option) {
                    case GameConstant.OPTION_VIBRATE:
                        VibratorUtil.getInstance().vibratePlay();
                        break;
                    case GameConstant.OPTION_INIT://登录注册
                        // The newLaunch flag is cleared before the event is sent, so only the
                        // first init after it was set reports a launch duration.
                        if (PreferencesUtils.getBoolean(AppManager.Companion.getAppManager().currentActivity(), "newLaunch", false)) {
                            PreferencesUtils.putBoolean(AppManager.Companion.getAppManager().currentActivity(), "newLaunch", false);
                            // Elapsed whole seconds since app launch, using integer division; for
                            // example, 12,345 ms gives "12".
                            String duration = (System.currentTimeMillis() - App.Companion.getLaunchTime()) / 1000 + "";
                            MDUtils.INSTANCE.setEventObject(AppManager.Companion.getAppManager().currentActivity(), MDEvent.MD_UNITY_LOGIN, duration);
                        }
                        // The TAP path starts its SDK and then reports init success at once, while
                        // the HYKB path only calls init and does not call initSuccess itself.
                        if (App.Companion.getLogtype() == GameConstant.LOGIN_SYSTEM_TAP) {//tapteap
                            TapUtils.Companion.getInstance().initSdk();
                            initSuccess();
                        } else if (App.Companion.getLogtype() == GameConstant.LOGIN_SYSTEM_HYKB) {//好游快爆
                            HYKBUtils.Companion.getInstance().init();
                        } else
                            initSuccess();
                        break;
                    case GameConstant.OPTION_LOGIN:
                        // The login decision runs only inside the SHUtils.shStatus callback, which
                        // receives buryingPoint as its argument.
                        SHUtils.INSTANCE.shStatus(bean.buryingPoint, new SHUtils.ISHListener() {
                            @Override
                            public void callback() {
                                UserInfo userInfo = LoginBlock.getUserInfo();
                                // For TAP or HYKB logins with the exchange flag set, the flag is
                                // cleared and the login dialog is shown again instead of reusing
                                // the stored user.
                                if (LoginBlock.getLoginType() == LoginBlock.LoginType.TYPE_TAP && LoginBlock.getShowExchangeStatus()) {
                                    LoginBlock.setShowExchangeStatus(false);
                                    loginShow();
                                } else if (LoginBlock.getLoginType() == LoginBlock.LoginType.TYPE_HYKB && LoginBlock.getShowExchangeStatus()) {
                                    LoginBlock.setShowExchangeStatus(false);
                                    loginShow();
                                } else {
                                    // For other cases: with no stored user the login dialog is
                                    // shown; with a stored user and the exchange flag set, the
                                    // account-exchange dialog is shown; otherwise the saved
                                    // refresh token is used to log in silently.
                                    if (userInfo == null) {
                                        // 未登录
                                        loginShow();
                                    } else {
                                        // 已登录
                                        if (LoginBlock.getShowExchangeStatus()) {
                                            // Clearing the flag also records the current time,
                                            // through LoginBlock.setShowExchangeStatus.
                                            LoginBlock.setShowExchangeStatus(false);
                                            DialogLoginExchange dialogLoginExchange = new DialogLoginExchange(AppManager.Companion.getAppManager().currentActivity());
                                            dialogLoginExchange.getDialog().show();
                                        } else {
                                            // 已登录 尝试登录
                                            refreshToken();
                                        }
                                    }
                                }
                            }
                        });
                        break;
                    // buryingPoint carries a different payload depending on the option: an ad
                    // argument here, an event name for OPTION_BURYING_POINT and a download
                    // argument for OPTION_NEW_APK.
                    case GameConstant.OPTION_GET_AD:
                        ADUtils.Companion.getInstance().loadAd(AppManager.Companion.getAppManager().currentActivity(), bean.buryingPoint);
                        break;
                    case GameConstant.OPTION_BURYING_POINT:
                        MDUtils.INSTANCE.setEvent(AppManager.Companion.getAppManager().currentActivity(), bean.buryingPoint);
                        break;
                    case GameConstant.OPTION_LOGOUT://切换游戏账号
                        {
                            // Setting the flag makes the next OPTION_LOGIN show a login or
                            // exchange dialog instead of refreshing the token; the stored user
                            // info is not cleared here.
                            LoginBlock.setShowExchangeStatus(true);
                            // TAP and HYKB also log out of their SDK first, and each of the three
                            // known types tells Unity through OnLogOut; any other stored type
                            // sends nothing.
                            if (LoginBlock.getLoginType() == LoginBlock.LoginType.TYPE_SYSTEM) {
                                UnityPlayer.UnitySendMessage("SDK_Object", "OnLogOut", "");
                            } else if (LoginBlock.getLoginType() == LoginBlock.LoginType.TYPE_TAP) {
                                TapUtils.Companion.getInstance().logout();
                                UnityPlayer.UnitySendMessage("SDK_Object", "OnLogOut", "");
                            } else if (LoginBlock.getLoginType() == LoginBlock.LoginType.TYPE_HYKB) {
                                HYKBUtils.Companion.getInstance().logout();
                                UnityPlayer.UnitySendMessage("SDK_Object", "OnLogOut", "");
                            }
                        }
                        break;
                    case GameConstant.OPTION_NEW_APK:
                        APKUtils.INSTANCE.download(bean.buryingPoint);
                        break;
                }
            }
        });
    }

    /**
     * 埋点
     *
     * @param event 事件名称
     * @param json  携带参数
     */
    public void unity3dBPoint(final String event, final String json) {
        // An empty or null json sends a bare event, while any other value is attached to the event
        // as its payload.
        AppManager.Companion.getAppManager().currentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(json))
                    MDUtils.INSTANCE.setEvent(AppManager.Companion.getAppManager().currentActivity(), event);
                else
                    MDUtils.INSTANCE.setEventObject(AppManager.Companion.getAppManager().currentActivity(), event, json);
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void unity3dGetCode(final String phone) {
        // Forwards the phone number to BindUtils on the UI thread; the result is handled there.
        AppManager.Companion.getAppManager().currentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BindUtils.INSTANCE.getCode(AppManager.Companion.getAppManager().currentActivity(), phone);
            }
        });
    }

    /**
     * 绑定手机号
     *
     * @param phone 需要绑定的手机号
     * @param code  验证码
     */
    public void unity3dBindPhone(final String phone, final String code) {
        // Forwards the phone number and code to BindUtils on the UI thread.
        AppManager.Companion.getAppManager().currentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BindUtils.INSTANCE.bindPhone(AppManager.Companion.getAppManager().currentActivity(), phone, code);
            }
        });
    }

    /**
     * Collects device, version, channel and server-URL values into a string map, serializes it as
     * a flat JSON object and sends it to Unity as OnInitSuccess.
     */
    public void initSuccess() {
        System.out.println("woo.lin ---> login");
        Map<String, String> params = new HashMap<>();
        params.put("Machine", DeviceInfo.INSTANCE.getBrandModel());//手机型号
        params.put("AndroiIdVersion", DeviceInfo.INSTANCE.getVersionName());//应用版本
        params.put("PlatForm", "安卓");//平台
        params.put("Channel", App.Companion.getChannel());//渠道
        params.put("VersionUrl", NetworkService.INSTANCE.getUnityUrl());//大版本切换
        String paramsJson = new Gson().toJson(params);
        // 发送消息回Unity
        UnityPlayer.UnitySendMessage("SDK_Object", "OnInitSuccess", paramsJson);
    }

    /**
     * Static so it can be called outside the singleton; only a LOGIN_SYSTEM app whose visitor flag
     * is still 0 and that has no saved account gets the visitor-select dialog, and every other
     * case gets the submit dialog.
     */
    public static void loginShow() {
        if (App.Companion.getLogtype() == GameConstant.LOGIN_SYSTEM) {
            // The visitor flag reads 0 when it was never stored, and LoginBlock.setAccount moves 0
            // to -1, so once an account has been saved this branch is no longer taken.
            if (LoginBlock.getVisitorLogin() == 0 && TextUtils.isEmpty(LoginBlock.getAccount())) {
                DialogLoginVisitorSelect dialog = new DialogLoginVisitorSelect(AppManager.Companion.getAppManager().currentActivity());
                dialog.getDialog().show();
            } else {
                DialogLoginSubmit dls = new DialogLoginSubmit(AppManager.Companion.getAppManager().currentActivity());
                dls.getDialog().show();
            }
        } else {
            DialogLoginSubmit dls = new DialogLoginSubmit(AppManager.Companion.getAppManager().currentActivity());
            dls.getDialog().show();
        }
    }


    /**
     * Requires a stored user, since it reads the refresh token from LoginBlock.getUserInfo()
     * without a null check; the only caller reaches it from the branch where the user is non-null.
     */
    private void refreshToken() {
        JsonRequest request = new JsonRequest(AppManager.Companion.getAppManager().currentActivity());
        request.setMethodName("refreshToken");
        Map<String, Object> map = new HashMap<>();
        map.put("refresh_token", LoginBlock.getUserInfo().getRefresh_token());
        request.setJsonParam(map).requestCallBack(new IRequestCallBack() {

            @Override
            public void success(String result) {
                // Only the token field of the stored user is replaced, and the result is persisted
                // so getUserInfo returns the new token afterwards.
                Token token = new Gson().fromJson(result, Token.class);
                UserInfo userInfo = LoginBlock.getUserInfo();
                userInfo.setToken(token.getToken());
                LoginBlock.setUserInfo(userInfo);
                // An uncertified system-login user is sent to ID verification with the new token,
                // and Unity gets no login message until it passes.
                if (LoginBlock.getUserInfo().is_cert() == 0
                        && LoginBlock.getLoginType() == LoginBlock.LoginType.TYPE_SYSTEM) {
                    DialogIdCheck dic = new DialogIdCheck(AppManager.Companion.getAppManager().currentActivity());
                    dic.getDialog().show();
                } else {
                    // bindPhone is empty when the app logtype is not 0 or the visitor flag is 1;
                    // otherwise it holds the saved account passed through phoneMosaic.
                    Map<String, String> params = new HashMap<>();
                    params.put("token", token.getToken());
                    if (App.Companion.getLogtype() != 0) {
                        params.put("bindPhone", "");
                    } else {
                        if (LoginBlock.getVisitorLogin() == 1) {
                            params.put("bindPhone", "");
                        } else {
                            params.put("bindPhone", NormalUtils.INSTANCE.phoneMosaic(LoginBlock.getAccount()));
                        }
                    }
                    String json = new Gson().toJson(params);
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginSuccess", json);

                    // Cleared only on the success path that reaches Unity, which also records the
                    // time through setShowExchangeStatus.
                    LoginBlock.setShowExchangeStatus(false);
                }
            }

            @Override
            public void failure(int errCode, String errMessage) {
                // A visitor (flag 1) has the token blanked and is logged in again by user id, with
                // empty callbacks, so nothing is sent to Unity from this path.
                if (LoginBlock.getVisitorLogin() == 1) {
                    UserInfo userInfo = LoginBlock.getUserInfo();
                    userInfo.setToken("");
                    LoginBlock.setUserInfo(userInfo);
                    LoginUtils.INSTANCE.login(AppManager.Companion.getAppManager().currentActivity(),
                            LoginBlock.getUserInfo().getUser_id(), new LoginUtils.ILoginResult() {
                                @Override
                                public void loginFailure() {
                                }

                                @Override
                                public void loginSuccess() {
                                }
                            });
                } else {
                    // Any other user has the stored user and login type reset before Unity is
                    // told; errMessage + "" turns a null message into the text "null".
                    LoginBlock.logOut();
                    // 发送消息回Unity
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnLoginFaild", errMessage + "");
                }
            }
        }).commit();
    }

}
