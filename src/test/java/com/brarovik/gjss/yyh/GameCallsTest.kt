/*
 * Checks the game calls that need no server, each sent as a unit3dEvent option: 1 initialises, 3
 * shows an ad, 4 reports an event and 9 vibrates. Analytics events collect in the static
 * ShadowMobclickAgent.EVENTS, which is cleared before each test. Replies are read from what the
 * game hears.
 */
package com.brarovik.gjss.yyh

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Vibrator
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The game's calls that need no server: init, ads, analytics, vibrate and the game screen. */
@RunWith(RobolectricTestRunner::class)
class GameCallsTest {
    @Before
    fun clearEvents() = ShadowMobclickAgent.EVENTS.clear()

    /**
     * Gson turns JSON numbers in an untyped Map into Double, which is why the expected codes are
     * written as 0.0, 4001.0 and so on.
     */
    private fun parse(json: String) = Gson().fromJson(json, Map::class.java)

    @Test
    fun initReportsTheDeviceAfterTheHykbInit() {
        val game = GameScreen()
        game.call(1)
        val init = parse(game.awaitMessage("OnInitSuccess"))
        assertEquals(mapOf("Machine" to android.os.Build.BRAND + " " + android.os.Build.MODEL,
            "AndroiIdVersion" to "1.1", "PlatForm" to "安卓", "Channel" to "haoyoukuaibo",
            "VersionUrl" to "https://api.center.game.example/version/info/sister"), init)
    }

    @Test
    fun launchesAndTheFirstInitAreReported() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_ok).performClick()
        // The first launch with consent reports launch, install and privacy, in that order. A
        // later launch reports only launch.
        assertEquals(listOf("launch", "install", "privacy"), ShadowMobclickAgent.EVENTS)
        ShadowMobclickAgent.EVENTS.clear()
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        assertEquals(listOf("launch"), ShadowMobclickAgent.EVENTS)

        val game = GameScreen()
        ShadowMobclickAgent.EVENTS.clear()
        // Two init calls report first_login just once, followed by a number.
        game.call(1)
        game.call(1)
        assertEquals(1, ShadowMobclickAgent.EVENTS.size)
        assertTrue(ShadowMobclickAgent.EVENTS[0].matches(Regex("first_login \\d+")))
    }

    @Test
    fun theGameReportsEventsWithTheirJsonAsExt() {
        val game = GameScreen()
        // Option 4 reports its buryingPoint as the event name. Through unity3dBPoint, an empty ext
        // adds nothing and a JSON ext follows the name.
        game.call(4, "level_up")
        Unit3DClass.getInstance().unity3dBPoint("shop", "")
        Unit3DClass.getInstance().unity3dBPoint("buy", "{\"id\":3}")
        game.idle()
        assertEquals(listOf("level_up", "shop", "buy {\"id\":3}"), ShadowMobclickAgent.EVENTS)
    }

    @Test
    fun aWatchedAdIsRewarded() {
        val game = GameScreen()
        game.call(3, "b100")
        assertEquals(listOf(""), game.heard("OnAdShowStart"))
        assertEquals(listOf(mapOf("code" to 0.0, "playEnd" to true)), game.heard("OnShowAdEnd").map(::parse))
    }

    @Test
    fun aFailedLoadPassesOnlyNoFillThrough() {
        val game = GameScreen()
        // An empty buryingPoint fails to load with 4001, and the game receives that code
        // unchanged.
        game.call(3, "")
        assertEquals(mapOf("code" to 4001.0, "playEnd" to false, "err" to "4001"), parse(game.heard("OnShowAdEnd").last()))
        val connectivity = game.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // With no network and the cached ADUtils dropped, a new one is made and its load fails
        // with 2001. The game receives that as code -1, with no OnAdShowStart.
        com.brarovik.gjss.yyh.utils.ADUtils.adUtils = null
        game.call(3, "b100")
        assertEquals(mapOf("code" to -1.0, "playEnd" to false, "err" to "2001"), parse(game.heard("OnShowAdEnd").last()))
        assertTrue(game.heard("OnAdShowStart").isEmpty())
    }

    @Test
    fun anAdThatNeverPlaysEndsWithMinusFiveThenMinusTwoBackOnTheGame() {
        val game = GameScreen()
        // The call is sent without idling, and the activity finishes before the main thread runs,
        // so the ad never plays and the game gets -5. The next resume reaches ADUtils.onResume and
        // adds -2; a later resume adds nothing.
        Unit3DClass.getInstance().unit3dEvent("{\"option\":3,\"buryingPoint\":\"b100\"}")
        game.activity.finish()
        game.idle()
        assertEquals(mapOf("code" to -5.0, "playEnd" to false, "err" to "4006"), parse(game.heard("OnShowAdEnd").last()))
        game.controller.pause().resume()
        assertEquals(mapOf("code" to -2.0, "playEnd" to false, "err" to ""), parse(game.heard("OnShowAdEnd").last()))
        game.controller.pause().resume()
        assertEquals(2, game.heard("OnShowAdEnd").size)
    }

    @Test
    fun vibrateRunsOncePerFiftyMilliseconds() {
        val game = GameScreen()
        val system = game.activity.getSystemService(Vibrator::class.java)
        val vibrator = shadowOf(system)
        game.call(9)
        assertTrue(vibrator.isVibrating)
        assertArrayEquals(longArrayOf(0, 50), vibrator.pattern)
        system.cancel()
        // Sleeping past the 50 ms window lets the second call vibrate. The third call, made at
        // once, is ignored.
        Thread.sleep(60)
        game.call(9)
        assertTrue(vibrator.isVibrating)
        system.cancel()
        game.call(9)
        assertFalse(vibrator.isVibrating)
    }
}
