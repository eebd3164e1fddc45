/*
 * Launches MainActivity as the launcher does and checks the privacy dialog. Agreeing stores
 * userTip, opens the game screen 1500 ms later and finishes, and later launches skip the dialog.
 * Declining finishes with nothing stored or started.
 */
package com.brarovik.gjss.yyh

import android.content.Intent
import android.os.Looper
import android.view.View
import com.brarovik.gjss.yyh.utils.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Launch and privacy consent. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

    private fun gameOpenedAfter1500ms(main: MainActivity) {
        // Idling 1499 ms and then 1 ms more pins the delay to exactly 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499))
        assertNull(shadowOf(main).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(UnityPlayerTwoActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun agreeingOpensTheGameAndLaterLaunchesSkipTheDialog() {
        val first = launch()
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy.isShowing)
        privacy.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(privacy.isShowing)
        assertTrue(PreferencesUtils.getBoolean(first, "userTip", false))
        gameOpenedAfter1500ms(first)

        // Clears the recorded dialogs so the check below sees only the second launch. userTip is
        // still stored, so that launch goes straight to the timer.
        ShadowDialog.reset()
        val later = launch()
        assertNull(ShadowDialog.getLatestDialog())
        gameOpenedAfter1500ms(later)
    }

    @Test
    fun decliningClosesTheApp() {
        val main = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(main.isFinishing)
        assertFalse(PreferencesUtils.getBoolean(main, "userTip", false))
        // Two seconds runs past the 1500 ms delay, so no activity is started after declining.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
