/*
 * Covers screens outside the login flow. These are the update download started by option 8 of the
 * game call, HtmlBaseActivity's agreement pages, the DialogUtils and WaitDialogUtils helpers, and
 * the rows DialogLogin shows for each value of App.logtype. The download must match
 * GameServer.PACKAGE_SIZE, the size its /download/ path serves. The page tests build
 * HtmlBaseActivity directly, with the URL as an intent extra, and the dialog tests read dialogs
 * back through ShadowDialog.
 */
package com.brarovik.gjss.yyh

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.brarovik.gjss.yyh.dialog.DialogLogin
import com.brarovik.gjss.yyh.utils.DialogUtils
import com.brarovik.gjss.yyh.utils.WaitDialogUtils
import gameserver.GameServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The update download, the agreement pages and the dialog helpers. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun updateDownloadsIntoTheExternalCacheThenAsksToInstall() {
        val game = GameScreen()
        game.call(8, "https://api.game.example/download/smrm.apk")
        // The dialog is taken at once, while the download runs, so its progress bar can be checked
        // once the download is done.
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.findViewById<ProgressBar>(R.id.downProgressBar)
        // peek leaves the queued install intent in place for nextStartedActivity to read below.
        game.waitUntil("the install") { shadowOf(game.activity).peekNextStartedActivity() != null }
        // The file is named after the URL's last path segment and lies in the external cache
        // directory.
        val file = File(game.activity.externalCacheDir, "smrm.apk")
        assertEquals(GameServer.PACKAGE_SIZE.toLong(), file.length())
        assertEquals(100, bar.progress)
        val install = shadowOf(game.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer, another app, gets the file through a content URI from the app's
        // FileProvider together with a read grant, not as a plain file path.
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.brarovik.smrm.fileprovider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The dialog may close after the install starts, so the test waits for it rather than
        // checking at once.
        game.waitUntil("the dialog to close") { !dialog.isShowing }
    }

    /**
     * Robolectric's setup runs the activity through create, start and resume, with the URL passed
     * in the HTML_URL extra.
     */
    private fun page(url: String?) = Robolectric.buildActivity(HtmlBaseActivity::class.java,
        Intent().putExtra(HtmlBaseActivity.HTML_URL, url)).setup()

    @Test
    fun anAgreementPageLoadsAndBackGoesThroughItsHistory() {
        val html = page("http://web.example/#/user").get()
        val web = html.findViewById<WebView>(R.id.web)
        assertEquals("http://web.example/#/user", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // Two history entries give the WebView somewhere to go back to. The back key therefore
        // calls goBack once and leaves the page open instead of finishing it.
        shadowOf(web).pushEntryToHistory("http://web.example/#/user")
        shadowOf(web).pushEntryToHistory("http://web.example/#/user/terms")
        assertTrue(html.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(html.isFinishing)
    }

    @Test
    fun anEmptyUrlClosesThePage() {
        // An empty URL finishes the page straight away and sets RESULT_CODE.
        val html = page("").get()
        assertTrue(html.isFinishing)
        assertEquals(HtmlBaseActivity.RESULT_CODE, shadowOf(html).resultCode)
    }

    @Test
    fun aPickedFileAnswersThePagesChooser() {
        val html = page("http://web.example/#/user").get()
        val web = html.findViewById<WebView>(R.id.web)
        var picked: Array<Uri>? = null
        // This calls the page's chrome client as the WebView would when a page asks for a file;
        // the page then starts a chooser for a result.
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { picked = it }, null)
        val chooser = shadowOf(html).nextStartedActivityForResult
        val file = Uri.parse("content://files/1")
        // Returning RESULT_OK with a data URI hands the callback an array holding just that URI.
        shadowOf(html).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), picked)
    }

    @Test
    fun dialogHelpersOpenWithTheirStylesAndStrings() {
        val game = GameScreen()
        var answer = ""
        // Each callback records itself as text, so every step can check which one fired.
        val listener = object : DialogUtils.DialogListener<BooleanArray> {
            override fun onItemClick(pos: Int) { answer = "item $pos" }
            override fun onPositive(method: String) { answer = "positive" }
            override fun onResult(t: BooleanArray) { answer = "result " + t.toList() }
            override fun onCancel() { answer = "cancel" }
        }
        DialogUtils.showPNDialog("t", "m", false, listener)
        val pn = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定", pn.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertEquals("取消", pn.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        pn.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Queued main-thread work runs before answer is read.
        game.idle()
        assertEquals("cancel", answer)

        // The positive button reports the checked state as given, here true and false with nothing
        // toggled.
        DialogUtils.showMultiChoiceDialog("t", arrayOf("a", "b"), booleanArrayOf(true, false), listener)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        game.idle()
        assertEquals("result [true, false]", answer)

        DialogUtils.showLoadDialog(game.activity, "loading")
        assertTrue(DialogUtils.getDialog().isShowing)
        // Closing also drops the held dialog, so getDialog returns null.
        DialogUtils.closeLoadDialog()
        assertEquals(null, DialogUtils.getDialog())
        DialogUtils.showLoadDialog(game.activity, "loading")
        // Closing after a direct dismiss must still let the next showLoadDialog open a dialog that
        // shows.
        DialogUtils.getDialog().dismiss()
        DialogUtils.closeLoadDialog()
        DialogUtils.showLoadDialog(game.activity, "loading")
        assertTrue(DialogUtils.getDialog().isShowing)
        DialogUtils.closeLoadDialog()
        assertEquals("正在下载", shadowOf(DialogUtils.showProgressDialog(10) as ProgressDialog).title)

        val bottom = DialogUtils.showBottomDialog(View(game.activity))
        assertEquals(Gravity.BOTTOM, bottom.window!!.attributes.gravity)
        val normal = DialogUtils.showNormalDialog(View(game.activity), false)
        assertTrue(normal.isShowing)
        val width = game.activity.resources.displayMetrics.widthPixels
        // The normal dialog is the screen width less 100 dp, converted as dp times density plus
        // 0.5 and then truncated. At density 2 on a 1080-pixel screen that gives 1080 - 200 = 880.
        assertEquals(width - (100 * game.activity.resources.displayMetrics.density + 0.5f).toInt(),
            normal.window!!.attributes.width)
        assertEquals(R.style.normalDialogAnim, bottom.window!!.attributes.windowAnimations)
        assertEquals(R.style.alphaAnim, normal.window!!.attributes.windowAnimations)
    }

    @Test
    fun theWaitDialogShowsOnceUntilHidden() {
        GameScreen()
        WaitDialogUtils.getInstance().showDialog()
        val wait = ShadowDialog.getLatestDialog()
        assertEquals("请稍候...", wait.findViewById<TextView>(R.id.tv_hint).text.toString())
        // While the first dialog shows, a second call opens no new dialog.
        WaitDialogUtils.getInstance().showDialog("again")
        assertEquals(wait, ShadowDialog.getLatestDialog())
        WaitDialogUtils.getInstance().hideDialog()
        assertFalse(wait.isShowing)
    }

    private fun rows(game: GameScreen, type: Int): List<Int> {
        // App.logtype is set for one DialogLogin and put back in finally, so a failed check cannot
        // leave it changed for later tests.
        App.logtype = type
        try {
            val binding = DialogLogin(game.activity).binding
            return listOf(binding.llLogin, binding.llLoginTap, binding.llLogin2).map { it.visibility }
        } finally {
            App.logtype = com.brarovik.gjss.yyh.com.GameConstant.LOGIN_SYSTEM_HYKB
        }
    }

    @Test
    fun theLoginDialogShowsTheRowsOfItsMask() {
        val game = GameScreen()
        // Value 5 shows llLogin and llLogin2 and hides llLoginTap, while 2 and 9 show only
        // llLoginTap.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows(game, 5))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows(game, 2))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows(game, 9))
        val login = DialogLogin(game.activity)
        // Tapping the agree row switches its check image to ic_checkbox_s.
        login.binding.llAgree.performClick()
        assertEquals(R.drawable.ic_checkbox_s, shadowOf(login.binding.ivAgree.drawable).createdFromResId)
        // The tap on the login row comes after the agree tap, and it opens the dialog with the
        // phone field.
        login.binding.llLogin.performClick()
        assertTrue(game.dialogWith(R.id.et_mobile).isShowing)
    }
}
