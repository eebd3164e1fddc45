/*
 * Drives each login path the way the game does. Option 2 opens a login dialog, each dialog is
 * found by a view it holds, and the SMS code is read back from the server. Results are checked in
 * LoginBlock and in what the game hears. Each test starts from a new GameScreen, which logs out
 * and clears the shared singletons. App.logtype is not among them, so a test that changes it
 * restores it itself.
 */
package com.brarovik.gjss.yyh

import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brarovik.gjss.yyh.bean.UserInfo
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.com.GameConstant
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The account dialogs and the game's account calls, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Eleven digits, so it passes the format check. The game sees it masked as 138****5678.
     */
    private val phone = "13812345678"

    @Test
    fun phoneLoginRemembersTheAccountAndTheIdCheckCompletesIt() {
        val game = GameScreen()
        val check = game.phoneLogin(phone)
        assertEquals(phone, LoginBlock.getAccount())
        assertEquals(listOf(phone), LoginBlock.getAccountList())
        // Login alone tells the game nothing: OnLoginSuccess waits for the ID check to be
        // submitted, after which is_cert is 1.
        assertTrue(game.heard("OnLoginSuccess").isEmpty())
        val success = game.certify(check)
        assertEquals(LoginBlock.getUserInfo().token, success["token"])
        assertEquals("138****5678", success["bindPhone"])
        assertEquals(1, LoginBlock.getUserInfo().is_cert)
    }

    @Test
    fun theCodeButtonCountsDownSixtySeconds() {
        val game = GameScreen()
        // Nobody is logged in and logtype is the default, so option 2 opens the phone login dialog
        // that holds et_mobile.
        game.call(2, "1.1")
        val login = game.dialogWith(R.id.et_mobile)
        val button = login.findViewById<TextView>(R.id.tv_get_code)
        game.type(login, R.id.et_mobile, phone)
        game.click(login, R.id.tv_get_code)
        // The code request runs off the main thread, so the test polls until the button is
        // disabled, which is when the countdown starts.
        game.waitUntil("the countdown") { !button.isEnabled }
        assertEquals("60 s", button.text.toString())
        // Advancing the main looper's clock by 60 s runs the countdown to its end. The button is
        // then enabled again with its first label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(button.isEnabled)
        assertEquals("发送验证码", button.text.toString())
    }

    @Test
    fun phoneLoginRefusesBadInputAndShowsTheServersMessage() {
        val game = GameScreen()
        game.call(2, "1.1")
        val login = game.dialogWith(R.id.et_mobile)
        // Ten digits: the format check refuses them before any request is sent, so no code is ever
        // issued.
        game.type(login, R.id.et_mobile, "1381234567")
        game.click(login, R.id.tv_get_code)
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast())
        assertNull(game.server.smsCode("1381234567"))
        // The phone is still the bad one, yet the toast is about the agreement, so the agreement
        // is checked before the phone format.
        game.click(login, R.id.ll_login)
        assertEquals("请勾选并同意以下协议", ShadowToast.getTextOfLatestToast())
        game.click(login, R.id.ll_agree)
        game.type(login, R.id.et_mobile, phone)
        game.click(login, R.id.ll_login)
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // A wrong code reaches the server, and its message becomes the toast. The dialog stays
        // open and no user is stored.
        game.type(login, R.id.et_code, "000000x")
        game.click(login, R.id.ll_login)
        game.waitUntil("the server's answer") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(login.isShowing)
        assertNull(LoginBlock.getUserInfo())
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val game = GameScreen()
        game.call(2, "1.1")
        val agree = game.dialogWith(R.id.et_mobile).findViewById<TextView>(R.id.tv_agree)
        // Each clickable span starts HtmlBaseActivity with its own page in HTML_URL. The pages are
        // collected in the order the spans appear.
        val links = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        val pages = links.map {
            it.onClick(agree)
            shadowOf(game.activity).nextStartedActivity.getStringExtra(HtmlBaseActivity.HTML_URL)
        }
        assertEquals(listOf("http://web.example/#/user", "http://web.example/#/privacy"), pages)
    }

    @Test
    fun theIdCheckNeedsBothFields() {
        val game = GameScreen()
        // The dialog is built without a login. Submitted empty, it asks for the ID number first,
        // and for the name once an ID is given.
        val check = com.brarovik.gjss.yyh.dialog.DialogIdCheck(game.activity).dialog
        game.click(check, R.id.ll_submit)
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        game.type(check, R.id.et_id, "110101199001011234")
        game.click(check, R.id.ll_submit)
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun visitorLoginNeedsTheAgreementAndSendsNoPhone() {
        val game = GameScreen()
        // With LOGIN_SYSTEM, option 2 opens the visitor dialog that holds cl_account. The finally
        // restores the default as soon as that dialog shows, even if waiting for it fails.
        App.logtype = GameConstant.LOGIN_SYSTEM
        val select = try {
            game.call(2, "1.1")
            game.dialogWith(R.id.cl_account)
        } finally {
            App.logtype = GameConstant.LOGIN_SYSTEM_HYKB
        }
        game.click(select, R.id.ll_login)
        assertEquals("请勾选并同意以下协议", ShadowToast.getTextOfLatestToast())
        game.click(select, R.id.ll_agree)
        game.click(select, R.id.ll_login)
        // A visitor login also passes through the ID check. The game then hears an empty
        // bindPhone, and the visitor flag is 1.
        val success = game.certify()
        assertEquals("", success["bindPhone"])
        assertEquals(1, LoginBlock.getVisitorLogin())
        assertFalse(select.isShowing)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theVisitorDialogFitsAPhoneAndLeadsOnToPhoneLogin() {
        val game = GameScreen()
        val select = com.brarovik.gjss.yyh.dialog.DialogLoginVisitorSelect(game.activity).dialog
        game.idle()
        val screen = game.activity.resources.displayMetrics.heightPixels
        assertTrue(select.window!!.decorView.height <= screen)
        for (id in intArrayOf(R.id.ll_login, R.id.tv_agree)) {
            val view = select.findViewById<View>(id)
            val place = IntArray(2).also { view.getLocationOnScreen(it) }
            assertTrue(view.height > 0 && place[1] + view.height <= screen)
        }
        game.click(select, R.id.cl_account)
        assertTrue(game.dialogWith(R.id.et_mobile).isShowing)
        assertFalse(select.isShowing)
    }

    @Test
    fun afterLogOutTheExchangeDialogLogsInAgainWithTheStoredToken() {
        val game = GameScreen()
        game.certify(game.phoneLogin("13812340000"))
        val firstToken = LoginBlock.getUserInfo().token
        game.call(7)
        assertEquals(listOf(""), game.heard("OnLogOut"))
        game.call(2, "1.1")
        // Logged out with an account stored, option 2 opens the exchange dialog, which shows the
        // stored phone masked.
        val exchange = game.dialogWith(R.id.rv_account)
        assertEquals("138****0000", exchange.findViewById<TextView>(R.id.tv_phone).text.toString())
        game.click(exchange, R.id.ll_login)
        game.waitUntil("the second login") { game.heard("OnLoginSuccess").size == 2 }
        val success = Gson().fromJson(game.heard("OnLoginSuccess").last(), Map::class.java)
        // Logging in again with the stored token yields a new token, and the game is told the one
        // LoginBlock now holds.
        assertNotEquals(firstToken, success["token"])
        assertEquals(LoginBlock.getUserInfo().token, success["token"])
        assertEquals("138****0000", success["bindPhone"])
        assertFalse(exchange.isShowing)
    }

    @Test
    fun anUncertifiedUserLoggingInAgainIsCheckedWithTheRefreshedToken() {
        val game = GameScreen()
        // The ID check is closed unanswered, so the user stays uncertified. Logging in again opens
        // the check anew, and certifying it sends the refreshed token.
        game.phoneLogin("13812340002").dismiss()
        game.call(7)
        game.call(2, "1.1")
        val exchange = game.dialogWith(R.id.rv_account)
        game.click(exchange, R.id.ll_login)
        val check = game.dialogWith(R.id.et_id)
        assertFalse(exchange.isShowing)
        assertEquals(LoginBlock.getUserInfo().token, game.certify(check)["token"])
    }

    /**
     * Sets LoginBlock up as a visitor with the given saved phones and with exchange on, so the
     * login call opens the exchange dialog.
     */
    private fun visitorWithSavedAccounts(game: GameScreen, vararg accounts: String) {
        LoginBlock.setVisitorLogin(1)
        // For a visitor, the exchange dialog shows this user's 20001 value instead of a phone.
        LoginBlock.setUserInfo(UserInfo("", 1, "visitor", "", "r", "t", "20001", 0))
        LoginBlock.setAccountList(Gson().toJson(accounts))
        LoginBlock.setShowExchangeStatus(true)
        game.call(2, "1.1")
    }

    /** The list's first row, once the list has laid its rows out. */
    private fun firstRow(list: RecyclerView): View {
        // A RecyclerView makes no rows until it is measured and laid out. Specs of 0 are
        // UNSPECIFIED, and the 1000 by 1000 box leaves room for the rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list.getChildAt(0)
    }

    @Test
    fun theSavedAccountsCanBePickedAndRemovingTheLastOpensFullLogin() {
        val game = GameScreen()
        visitorWithSavedAccounts(game, "13900000001", "13900000002")
        val exchange = game.dialogWith(R.id.rv_account)
        assertEquals("20001", exchange.findViewById<TextView>(R.id.tv_phone).text.toString())
        val list = exchange.findViewById<RecyclerView>(R.id.rv_account)
        assertEquals(View.GONE, list.visibility)
        game.click(exchange, R.id.iv_more)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)

        // Removing a row deletes that phone from LoginBlock's list. The dialog stays while one
        // phone is left, and removing the last one swaps it for phone login.
        firstRow(list).findViewById<View>(R.id.iv_remove).performClick()
        assertEquals(listOf("13900000002"), LoginBlock.getAccountList())
        assertTrue(exchange.isShowing)
        firstRow(list).findViewById<View>(R.id.iv_remove).performClick()
        game.idle()
        assertFalse(exchange.isShowing)
        assertTrue(game.dialogWith(R.id.et_mobile).isShowing)
    }

    @Test
    fun pickingASavedAccountFillsInPhoneLogin() {
        val game = GameScreen()
        visitorWithSavedAccounts(game, "13900000001")
        val exchange = game.dialogWith(R.id.rv_account)
        game.click(exchange, R.id.iv_more)
        // Picking a row closes the exchange dialog and opens phone login with that phone already
        // in et_mobile.
        firstRow(exchange.findViewById(R.id.rv_account)).performClick()
        game.idle()
        val login = game.dialogWith(R.id.et_mobile)
        assertEquals("13900000001", login.findViewById<TextView>(R.id.et_mobile).text.toString())
        assertFalse(exchange.isShowing)
    }

    @Test
    fun aVisitorIsWarnedBeforeAnotherAccount() {
        val game = GameScreen()
        // With no saved accounts, tv_other first shows a tip dialog. Confirming it with iv_ok
        // closes both dialogs and opens phone login.
        visitorWithSavedAccounts(game)
        val exchange = game.dialogWith(R.id.rv_account)
        game.click(exchange, R.id.tv_other)
        val tip = game.dialogWith(R.id.tv_tip)
        game.click(tip, R.id.iv_ok)
        assertFalse(tip.isShowing)
        assertFalse(exchange.isShowing)
        assertTrue(game.dialogWith(R.id.et_mobile).isShowing)
    }

    @Test
    fun hykbSignInLogsInAsKuaibaoAndLogOutSignsOut() {
        val game = GameScreen()
        // Waiting for OnInitSuccess makes sure the option 1 init has finished before iv_hykb is
        // pressed.
        game.call(1)
        game.awaitMessage("OnInitSuccess")
        game.call(2, "1.1")
        val login = game.dialogWith(R.id.et_mobile)
        game.click(login, R.id.ll_agree)
        game.click(login, R.id.iv_hykb)
        // This sign-in also passes the ID check. The game hears no phone, and LoginBlock records
        // TYPE_HYKB with login_str kuaibao.
        val success = game.certify()
        assertEquals("", success["bindPhone"])
        assertEquals(LoginBlock.LoginType.TYPE_HYKB, LoginBlock.getLoginType())
        assertEquals("kuaibao", LoginBlock.getUserInfo().login_str)
        assertFalse(login.isShowing)

        game.call(7)
        assertEquals(listOf(""), game.heard("OnLogOut"))
        com.brarovik.gjss.yyh.utils.WaitDialogUtils.getInstance().hideDialog()
        // This kind of login leaves no account for the exchange dialog, so option 2 opens phone
        // login again.
        game.call(2, "1.1")
        assertTrue(game.dialogWith(R.id.et_mobile).isShowing)
        assertNull(game.findDialog(R.id.rv_account))
    }

    @Test
    fun hykbSignInBeforeInitTellsTheGameItFailed() {
        val game = GameScreen()
        // Without the option 1 init, the sign-in fails: the game hears OnLoginFaild with the
        // reason, and the login dialog closes.
        game.call(2, "1.1")
        val login = game.dialogWith(R.id.et_mobile)
        game.click(login, R.id.ll_agree)
        game.click(login, R.id.iv_hykb)
        assertEquals("the SDK is not initialised", game.awaitMessage("OnLoginFaild"))
        assertFalse(login.isShowing)
    }

    @Test
    fun theGameBindsAPhone() {
        val game = GameScreen()
        // Starts a visitor login directly, with callbacks that do nothing, so the test waits for
        // the stored user instead.
        com.brarovik.gjss.yyh.block.LoginUtils.login(game.activity, iLoginResult = object : com.brarovik.gjss.yyh.block.LoginUtils.ILoginResult {
            override fun loginSuccess() {}
            override fun loginFailure() {}
        })
        game.waitUntil("the visitor login") { LoginBlock.getUserInfo() != null }
        // With a malformed phone, OnGetPhoneCode carries the format message. With a code sent to a
        // valid phone, it carries an empty string.
        Unit3DClass.getInstance().unity3dGetCode("123")
        assertEquals("手机号格式有误", game.awaitMessage("OnGetPhoneCode"))
        Unit3DClass.getInstance().unity3dGetCode(phone)
        game.waitUntil("the code") { game.heard("OnGetPhoneCode").size == 2 }
        assertEquals("", game.heard("OnGetPhoneCode").last())

        // A wrong code answers code -1 with an empty phone. The right one answers 0 with the
        // masked phone, makes that phone the account and sets the visitor flag to 2.
        Unit3DClass.getInstance().unity3dBindPhone(phone, "x")
        assertEquals("{\"code\":-1,\"phone\":\"\"}", game.awaitMessage("OnBindPhone"))
        Unit3DClass.getInstance().unity3dBindPhone(phone, game.server.smsCode(phone))
        game.waitUntil("the binding") { game.heard("OnBindPhone").size == 2 }
        assertEquals("{\"code\":0,\"phone\":\"138****5678\"}", game.heard("OnBindPhone").last())
        assertEquals(phone, LoginBlock.getAccount())
        assertEquals(2, LoginBlock.getVisitorLogin())
    }
}
