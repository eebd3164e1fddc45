package com.brarovik.gjss.yyh

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Window
import com.brarovik.gjss.yyh.utils.ADUtils
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

class UnityPlayerTwoActivity : AppCompatActivity(), IUnityPlayerLifecycleEvents {
    protected var mUnityPlayer: UnityPlayer? = null

    // Setup activity layout
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, otherwise Android throws.
        // It therefore runs before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // If the intent contains the key "unity", either set or add to the key's value according
        // to your app's needs.
        intent.putExtra("unity", "")

        mUnityPlayer = UnityPlayer(this, this)
        setContentView(mUnityPlayer)
        // Focus goes to the player so it receives key and touch input.
        mUnityPlayer!!.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        ADUtils.getInstance().onResume()
    }

    /**
     * Left empty, so the activity stays open when Unity quits.
     */
    override fun onUnityPlayerQuitted() {
    }

    override fun onUnityPlayerUnloaded() {
        // Allow the Unity player to unload itself without closing the activity.
    }
}
