/*
 * Plays a rewarded video ad through the AnyThink SDK and reports each outcome to Unity as a JSON
 * message to "SDK_Object". loadAd creates the ad and its listener once, resets the per-play state,
 * and then either shows a ready ad or starts a load whose callback shows it. isPlayingStatus is
 * shared by every callback: 0 means idle, 1 means a show was requested, and 2 means play has
 * started. showFinish records whether onReward fired. onResume and the listener both read and
 * reset these fields, so they decide which of the end codes (-2, -1, 4001, -5, 0) Unity receives.
 */
package com.brarovik.gjss.yyh.utils

import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.google.gson.Gson
import com.unity3d.player.UnityPlayer
import java.util.concurrent.ConcurrentHashMap

class ADUtils {
    /**
     * Status 1 means a show was requested but play never started. Returning to the app then
     * reports code -2 with no reward, and the reset to 0 means this is sent only once.
     */
    fun onResume() {
        if (isPlayingStatus == 1) {
            var map = HashMap<String, Any>()
            map.put("code", -2)
            map.put("playEnd", false)
            map.put("err", "")
            UnityPlayer.UnitySendMessage("SDK_Object", "OnShowAdEnd", Gson().toJson(map))
            isPlayingStatus = 0
        }
    }

    val TAG = "woo.lin ---> "
    /**
     * The listener is attached only when the ad is first created. It keeps the placement ID from
     * that call until onRewardedVideoAdClosed clears the ad.
     */
    fun loadAd(act: Activity, rewardTopOnPlacementID: String) {
        println("woo.lin--->   1--->")
        if (mRewardVideoAd == null) {
            mRewardVideoAd = ATRewardVideoAd(act, rewardTopOnPlacementID)
            mRewardVideoAd!!.setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {
                    Log.e(TAG, "onRewardedVideoAdLoaded:")
                    // The reload started in onRewardedVideoAdPlayStart also lands here. Status 2
                    // stops that preloaded ad from being shown over the one that is playing.
                    if (isPlayingStatus != 2) {
                        showAd(rewardTopOnPlacementID)
                        println("woo.lin--->   3--->")
                    }
                }

                override fun onRewardedVideoAdFailed(adError: AdError) {
                    Log.e(TAG, "onRewardedVideoAdFailed:" + adError.fullErrorInfo)
                    println("woo.lin----> isPlayingStatus $isPlayingStatus")

                    // Failures of the background reload during play are not sent to Unity.
                    if (isPlayingStatus != 2) {
                        val map = HashMap<String, Any>()
                        // The SDK code is compared as a string. "4001" is passed on as the number
                        // 4001, any other code becomes -1, and the raw code still goes into "err".
                        if (adError.code == "4001") {
                            map.put("code", 4001)
                        } else {
                            map.put("code", -1)
                        }
                        println("woo.lin----> onRewardedVideoAdFailed code ${map["code"]}")
                        map.put("playEnd", false)
                        map.put("err", adError.code)
                        UnityPlayer.UnitySendMessage(
                            "SDK_Object",
                            "OnShowAdEnd",
                            Gson().toJson(map)
                        )
                    }
                }

                override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
                    Log.e(TAG, "onRewardedVideoAdPlayStart:")
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnAdShowStart", "")
                    // Setting status 2 before load() keeps this reload's loaded and failed
                    // callbacks from showing or reporting anything.
                    isPlayingStatus = 2
                    mRewardVideoAd!!.load()
                }

                override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {
                    Log.e(TAG, "onRewardedVideoAdPlayEnd:")
                }

                override fun onRewardedVideoAdPlayFailed(adError: AdError, atAdInfo: ATAdInfo?) {
                    Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.fullErrorInfo)
                    val map = HashMap<String, Any>()
                    map.put("code", -5)
                    map.put("playEnd", false)
                    map.put("err", adError.code)
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnShowAdEnd", Gson().toJson(map))
                }

                override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                    Log.e(
                        TAG,
                        "onRewardedVideoAdClosed: " + adCacheMap[rewardTopOnPlacementID]
                    )

                    println("woo.lin ---> onRewardedVideoAdClosed----1")
                    val map = HashMap<String, Any>()
                    map.put("code", 0)
                    // This is true only if onReward fired after the last loadAd reset showFinish.
                    map.put("playEnd", showFinish)
                    UnityPlayer.UnitySendMessage("SDK_Object", "OnShowAdEnd", Gson().toJson(map))
                    println("woo.lin ---> onRewardedVideoAdClosed----2")
                    // Clearing the ad makes the next loadAd build a new ad and listener.
                    mRewardVideoAd = null
                }

                override fun onReward(atAdInfo: ATAdInfo) {
                    Log.e(TAG, "onReward:")
                    showFinish = true
                }

                override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {
                    Log.e(TAG, "onRewardedVideoAdPlayClicked:")
                }
            })
        }
        // A fresh request clears status 2 so that the next load callback is allowed to show the
        // ad.
        isPlayingStatus = 0
        // a reward from an earlier ad must not count for this one
        showFinish = false
        // A cached ad is shown at once. Otherwise the load result reaches onRewardedVideoAdLoaded,
        // which calls showAd.
        if (mRewardVideoAd!!.isAdReady) {
            println("woo.lin---> isAdReady--->")
            showAd(rewardTopOnPlacementID)
        } else {
            mRewardVideoAd!!.load()
            println("woo.lin---> isAdReady--->" + adCacheMap[rewardTopOnPlacementID])
        }
    }

    var isPlayingStatus = 0
    var showFinish = false

    /**
     * Needs mRewardVideoAd to be non-null. Status becomes 1 even if the ad is not ready, so
     * onResume can still report -2.
     */
    fun showAd(rewardTopOnPlacementID: String) {
        isPlayingStatus = 1
        ATRewardVideoAd.entryAdScenario(rewardTopOnPlacementID, null)
        if (mRewardVideoAd!!.isAdReady()) {
            adCacheMap[rewardTopOnPlacementID] = 0
            mRewardVideoAd!!.show(AppManager.getAppManager().currentActivity())
        }
    }

    var mRewardVideoAd: ATRewardVideoAd? = null

    companion object {
        /**
         * Creates the shared instance on the first call and returns that same object on every
         * later call.
         */
        fun getInstance(): ADUtils {
            if (adUtils == null) {
                adUtils = ADUtils()
            }
            return adUtils!!
        }

        var adUtils: ADUtils? = null
        var adMap = ConcurrentHashMap<String, ATRewardVideoAd>()
        var adCacheMap = ConcurrentHashMap<String, Int>()

    }
}
