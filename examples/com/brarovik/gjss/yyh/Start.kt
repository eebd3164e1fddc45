package com.brarovik.gjss.yyh

import android.content.Intent
import android.os.Looper
import android.view.View
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: the app on Robolectric, its Android host. It opens MainActivity as the launcher does,
 * agrees to the privacy terms, reaches the game screen after 1.5 s and makes the game's first call
 * (option 1), then prints what the game hears through UnitySendMessage.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        println("privacy dialog shown: " + ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val game = Robolectric.buildActivity(UnityPlayerTwoActivity::class.java,
            shadowOf(splash.get()).nextStartedActivity).setup()
        println("game screen: " + game.get().javaClass.simpleName)
        Unit3DClass.getInstance().unit3dEvent("{\"option\":1}")
        shadowOf(Looper.getMainLooper()).idle()
        for (message in UnityPlayer.MESSAGES) {
            println("the game heard: " + message.joinToString(" "))
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
