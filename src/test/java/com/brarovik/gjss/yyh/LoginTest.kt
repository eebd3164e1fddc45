/*
 * Drives the game's login entry, option 2 of GameScreen.call with a version string, from several
 * starting states. Each test checks where the call ends: which dialog opens, which server type
 * NetworkService settles on, what reaches the game through UnityPlayer, and what LoginBlock keeps
 * as the stored user. The stored user, visitor state or server settings are set before the call so
 * that the call finds them.
 */
package com.brarovik.gjss.yyh

import com.brarovik.gjss.yyh.bean.UserInfo
import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.network.NetworkService
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's login call (option 2). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun withNoUserThePhoneLoginDialogOpens() {
        val game = GameScreen()
        game.call(2, "1.1")
        game.dialogWith(R.id.et_mobile)
    }

    @Test
    fun aVersionUnderReviewSwitchesToTheBetaServer() {
        val game = GameScreen()
        // The server's version check answers is_auth true only for versions marked under review,
        // so the call must pass this same version for the beta switch to happen.
        game.server.setUnderReview("0.9", true)
        game.call(2, "0.9")
        game.dialogWith(R.id.et_mobile)
        assertEquals(NetworkService.TYPE_BETA, NetworkService.url_type)
    }

    @Test
    fun aVersionCheckItCannotReadStillGoesOnToLogin() {
        val game = GameScreen()
        // The check now answers an is_auth that is a number rather than the boolean the server
        // normally sends; the test expects login to go on and the release server to stay selected.
        game.server.setVersionCheckData(JsonParser.parseString("{\"is_auth\":1}"))
        game.call(2, "1.1")
        game.dialogWith(R.id.et_mobile)
        assertEquals(NetworkService.TYPE_RELEASE, NetworkService.url_type)
    }

    @Test
    fun aFailedRefreshLogsAPhoneUserOut() {
        val game = GameScreen()
        // The server never issued this refresh token, so the refresh fails with code 401 and the
        // message the test expects.
        LoginBlock.setUserInfo(UserInfo("", 1, "mobile", "13800000000", "stale", "old", "1", 0))
        game.call(2, "1.1")
        assertEquals("登录已过期，请重新登录", game.awaitMessage("OnLoginFaild"))
        assertNull(LoginBlock.getUserInfo())
    }

    @Test
    fun aStoredUsersTokenIsRefreshed() {
        val game = GameScreen()
        game.certify(game.phoneLogin("13812340001"))
        val stale = LoginBlock.getUserInfo().token
        // Clearing the phone login's messages means the success read below comes from this call.
        UnityPlayer.MESSAGES.clear()
        game.call(2, "1.1")
        val success = Gson().fromJson(game.awaitMessage("OnLoginSuccess"), Map::class.java)
        assertNotEquals(stale, success["token"])
        assertEquals(mapOf("token" to LoginBlock.getUserInfo().token, "bindPhone" to ""), success)
    }

    @Test
    fun anUncertifiedUsersIdCheckSendsTheRefreshedToken() {
        val game = GameScreen()
        // Dismissing what phoneLogin returns leaves the user uncertified, so the call below goes
        // to the ID check.
        game.phoneLogin("13812340003").dismiss()
        val stale = LoginBlock.getUserInfo().token
        game.call(2, "1.1")
        val success = game.certify()
        assertNotEquals(stale, success["token"])
        assertEquals(LoginBlock.getUserInfo().token, success["token"])
    }

    @Test
    fun aFailedRefreshLogsAVisitorInAgain() {
        val game = GameScreen()
        LoginBlock.setVisitorLogin(1)
        // This visitor's refresh token is unknown to the server, so the refresh fails; the test
        // expects a new visitor sign-in with a new token rather than OnLoginFaild.
        LoginBlock.setUserInfo(UserInfo("", 1, "visitor", "", "stale", "old", "424242", 0))
        game.call(2, "1.1")
        game.dialogWith(R.id.et_id)
        assertNotEquals("old", LoginBlock.getUserInfo().token)
        assertTrue(game.heard("OnLoginFaild").isEmpty())
    }
}
