/*
 * Launch screen that records analytics events and then opens UnityPlayerTwoActivity. Consent is
 * tracked by the "userTip" preference. With consent saved, it waits 1.5 s, starts the Unity screen
 * and finishes. Without it, it shows the privacy dialog, whose OK button initializes the SDK,
 * saves consent and then makes the same delayed start. onDestroy tells the analytics SDK that the
 * process is ending.
 */
package com.brarovik.gjss.yyh

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.brarovik.gjss.yyh.com.MDEvent
import com.brarovik.gjss.yyh.dialog.DialogPrivacyHit
import com.brarovik.gjss.yyh.network.FormRequest
import com.brarovik.gjss.yyh.network.NetworkService
import com.brarovik.gjss.yyh.utils.MDUtils
import com.brarovik.gjss.yyh.utils.PreferencesUtils
import com.brarovik.gjss.yyh.utils.StatusBarUtils
import com.tbruyelle.rxpermissions.RxPermissions
import com.umeng.analytics.MobclickAgent
import com.ixtatro.miners.network.BaseRequest
import com.ixtatro.miners.network.IRequestCallBack

/**
 * 启动页
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StatusBarUtils.transparentStatusBar(this)

        // A launcher intent reaching an activity that is not the task root means the app's task
        // already exists; finishing here returns the user to it instead of stacking a second
        // launch screen.
        if (!isTaskRoot
                && intent != null
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }
        PreferencesUtils.putBoolean(this, "newLaunch", true)
        MDUtils.setEvent(this, MDEvent.MD_LAUNCH)
        // "isFirst" defaults to true when absent and is cleared at once, so MD_INSTALL is recorded
        // once until preferences are cleared.
        if (PreferencesUtils.getBoolean(this, "isFirst", true)) {
            PreferencesUtils.putBoolean(this, "isFirst", false)
            MDUtils.setEvent(this, MDEvent.MD_INSTALL)
        }
        // 安装后是否已经同意隐私政策
        if (PreferencesUtils.getBoolean(this, "userTip", false)) {
            // The view's postDelayed runs the start on the main thread after 1500 ms; finish
            // removes the launch screen from the back stack.
            findViewById<TextView>(R.id.tv_device).postDelayed(
                    {
                        startActivity(Intent(this@MainActivity, UnityPlayerTwoActivity::class.java))
                        finish()
                    }, 1500)
        } else {
            MDUtils.setEvent(this@MainActivity, MDEvent.MD_PRIVACY)
            //弹窗
            DialogPrivacyHit(this@MainActivity).run {
                dialog.show()
                binding.tvOk.setOnClickListener {
                    //初始化
                    App.instance.initSDK()
                    dialog.dismiss()
                    // Saving consent makes every later launch take the direct branch above.
                    PreferencesUtils.putBoolean(this@MainActivity, "userTip", true)
                    this@MainActivity.findViewById<TextView>(R.id.tv_device).postDelayed(
                            {
                                this@MainActivity.startActivity(Intent(this@MainActivity, UnityPlayerTwoActivity::class.java))
                                this@MainActivity.finish()
                            }, 1500)
                }
            }
        }
    }


    private fun getPermissions() {
        // Only a granted result moves on to the Unity screen; the other two cases just log,
        // leaving this screen open.
        RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
            when {
                permission.granted -> {
                    findViewById<TextView>(R.id.tv_device).postDelayed(
                            {
                                startActivity(Intent(this@MainActivity, UnityPlayerTwoActivity::class.java))
                                finish()
                            }, 1500)

                    println("woo.lin--->getPermissions 1")
                }
                permission.shouldShowRequestPermissionRationale -> {
                    println("woo.lin--->getPermissions 2")
                }
                else -> {
                    println("woo.lin--->getPermissions 3")

                }
            }
        }


    }

    fun getDeviceId_2() {

        val request = FormRequest(this)
        request.requestType = BaseRequest.GET
        // A GET request to NetworkService.url plus "user/device"; success prints the body and
        // failure is ignored.
        request.setFullUrl(NetworkService.url + "user/device")
        request.requestCallBack(object : IRequestCallBack {
            override fun success(data: String) {

                println("woo.lin  " + data)
            }

            override fun failure(code: Int, msg: String) {
            }
        }).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from the analytics shutdown are caught and printed so they cannot break
        // activity teardown.
        try {
            MobclickAgent.onKillProcess(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
