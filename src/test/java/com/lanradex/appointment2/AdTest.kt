/*
 * Checks how the ad provider paces its interstitial, reward-video, banner and native ads by
 * driving the app's screens through the host and reading the last-shown times the provider stores
 * in MMKV. Each test logs in through the base class first. The first test goes from Bind to Pay
 * and back to raise the interstitial, repeats this to show the interval holds it back, and then
 * fails a payment to reach the trial gate's video. The second test asks AdFactory for each ad kind
 * twice, in fresh containers inside Main.
 */
package com.lanradex.appointment2

import android.widget.EditText
import android.widget.FrameLayout
import com.lanradex.ad.AdProviderImpl
import com.lanradex.appointment2.ui.pay.PayActivity
import com.lanradex.router.AdProvider
import com.lanradex.router.NativeAd
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 24: the ad provider through ARouter with the server's config, the ads the screens show. */
class AdTest : AppTest() {

    /**
     * A getter, so MMKV's default instance is fetched at each use rather than once when the test
     * object is built, which happens before the host exists.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    @Test
    fun interstitialInBindOncePerIntervalAndRewardVideoInTheTrialGate() {
        loggedIn()
        val provider = MyApplication.getInstance().adProvider
        // assertTrue gives no smart cast, so the next line still needs the !! on the provider.
        assertTrue(provider is AdProviderImpl && provider.isInitialized())
        // The whole string is compared, so the order and separator of the account list must match
        // exactly.
        assertEquals("1,2", provider!!.getAdConfig()!!.availableAccounts)

        // Leaving Pay unpaid brings the interstitial over Bind; its time is kept in MMKV.
        host.click("还未绑定对象，点击去绑定")
        // The number is typed straight into the field; an unpaid user is then routed to Pay, as
        // the next assertion checks.
        host.top()!!.findViewById<EditText>(R.id.etPhone).setText("13900000002")
        host.click("发送绑定请求")
        assertTrue(host.top() is PayActivity)
        host.back()
        assertTrue("广告" in host.texts())
        // decodeLong gives 0 for a missing key, so a positive value proves the provider stored a
        // show time.
        val shown = mmkv.decodeLong(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS)
        assertTrue(shown > 0)
        // The ad is closed through its back press, and the run lets the dismissal finish before
        // Bind is used again.
        host.dialog()!!.onBackPressed()
        host.run(500)

        // Within its interval it does not show again.
        host.click("发送绑定请求")
        host.back()
        // No dialog appears, because the stored time is still within the interval.
        assertNull(host.dialog())
        // The time is unchanged, so a skipped show does not rewrite it.
        assertEquals(shown, mmkv.decodeLong(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS))

        // After a payment was started and left, the trial gate: the video plays, then the request goes.
        host.click("发送绑定请求")
        host.click("月卡")
        host.click("立即开通")
        // Paying fails here, which is the started-and-left payment that the trial gate needs.
        assertTrue(host.runUntil { toast() == "支付失败" })
        host.back()
        host.click("看视频")
        assertTrue("广告" in host.texts())
        // While the video is on screen the play time is still 0; it is stored only once playback
        // ends and the request goes out.
        assertEquals(0L, mmkv.decodeLong(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME))
        assertTrue(host.runUntil { "请求已发送给对象，请提醒对象下载APP注册并同意。可点击下方查看教程！" in host.texts() })
        assertTrue(mmkv.decodeLong(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME) > 0)
    }

    @Test
    fun bannerAndNativeFillAScreensContainerOncePerInterval() {
        val main = loggedIn()
        val content = main.findViewById<FrameLayout>(R.id.contentContainer)
        // Each call adds a new empty FrameLayout to Main's content, so every ad gets its own
        // container whose children can be counted.
        fun box() = FrameLayout(main).also { content.addView(it) }

        val bannerBox = box()
        val banner = AdFactory.createBannerAd(main, bannerBox, "banner", 0)!!
        host.run(500)
        assertTrue(banner.isShowing())
        assertTrue("广告" in host.texts())
        assertTrue(mmkv.decodeLong(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS) > 0)
        val secondBox = box()
        // The factory still returns a banner within the interval, but the assertion below shows
        // that it adds nothing to its box.
        AdFactory.createBannerAd(main, secondBox, "banner", 0)!!
        host.run(500)
        assertEquals(0, secondBox.childCount)

        val nativeBox = box()
        val events = mutableListOf<String>()
        val native = AdFactory.createNativeAd(main, "native", nativeBox, 300, 0)!!
        // The listener is set before load() so that the load callback is recorded.
        native.listener = object : NativeAd.Listener {
            override fun onClosed() { events += "closed" }
            override fun onLoad() { events += "load" }
            override fun onFail() { events += "fail" }
            override fun onClicked() { events += "clicked" }
        }
        native.load()
        host.run(500)
        // Exactly one event: the ad loaded once, without a failure or click.
        assertEquals(listOf("load"), events)
        assertTrue(nativeBox.childCount > 0)
        assertTrue(mmkv.decodeLong(AdProvider.MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS) > 0)
        native.load()
        // The second load within the interval reports closed right away, without the host being
        // run.
        assertEquals(listOf("load", "closed"), events)
    }
}
