package com.brarovik.gjss.yyh

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brarovik.gjss.yyh.block.LoginBlock
import com.google.gson.Gson
import com.brarovik.gjss.yyh.login.HYKBUtils
import com.brarovik.gjss.yyh.network.NetworkService
import com.brarovik.gjss.yyh.utils.ADUtils
import com.brarovik.gjss.yyh.utils.ClickUtils
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import com.unity3d.player.UnityPlayer
import gameserver.GameServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The game screen as the app opens it, with the game's calls made as Unity makes them, and what
 * the game hears read back from the UnityPlayer stand-in. The app's singletons outlive a test, so
 * each test starts from a new screen with them cleared.
 */
class GameScreen {
    val controller = Robolectric.buildActivity(UnityPlayerTwoActivity::class.java)
    val activity: UnityPlayerTwoActivity
    val server: GameServer = GameServer.start()

    init {
        UnityPlayer.MESSAGES.clear()
        ClickUtils.lastTime = 0
        WaitDialogUtils.getInstance().hideDialog()
        ADUtils.adUtils = null
        NetworkService.url_type = NetworkService.TYPE_RELEASE
        server.setVersionCheckData(null)
        activity = controller.setup().get()
        LoginBlock.logOut()
        HYKBUtils.getInstance().releaseSdk()
    }

    fun call(option: Int, buryingPoint: String = "") {
        Unit3DClass.getInstance().unit3dEvent("{\"option\":$option,\"buryingPoint\":\"$buryingPoint\"}")
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread until the condition holds, while requests go to the server. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000
        while (System.nanoTime() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The payloads of the messages the game heard through this method, in order. */
    fun heard(method: String): List<String> =
        UnityPlayer.MESSAGES.filter { it[0] == "SDK_Object" && it[1] == method }.map { it[2] }

    fun awaitMessage(method: String): String {
        waitUntil(method) { heard(method).isNotEmpty() }
        return heard(method).last()
    }

    /** The top dialog that shows this view, or null. */
    fun findDialog(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    fun dialogWith(id: Int): Dialog {
        waitUntil("a dialog with view $id") { findDialog(id) != null }
        return findDialog(id)!!
    }

    fun click(dialog: Dialog, id: Int) {
        ClickUtils.lastTime = 0
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    fun type(dialog: Dialog, id: Int, text: String) = dialog.findViewById<TextView>(id).setText(text)

    /** Signs in with a phone through the login dialog that option 2 opens, up to the ID check. */
    fun phoneLogin(mobile: String): Dialog {
        call(2, "1.1")
        val login = dialogWith(R.id.et_mobile)
        type(login, R.id.et_mobile, mobile)
        click(login, R.id.tv_get_code)
        waitUntil("the SMS code") { server.smsCode(mobile) != null }
        type(login, R.id.et_code, server.smsCode(mobile)!!)
        click(login, R.id.ll_agree)
        click(login, R.id.ll_login)
        return dialogWith(R.id.et_id)
    }

    /** Fills in the ID check, and returns what OnLoginSuccess then tells the game. */
    fun certify(check: Dialog = dialogWith(R.id.et_id)): Map<*, *> {
        type(check, R.id.et_id, "110101199001011234")
        type(check, R.id.et_name, "张三")
        click(check, R.id.ll_submit)
        return Gson().fromJson(awaitMessage("OnLoginSuccess"), Map::class.java)
    }
}
