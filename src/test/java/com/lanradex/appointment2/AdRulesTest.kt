/*
 * Checks AdProviderImpl and AdFactory inside the launched app. Each test reaches LoginActivity
 * through screen(), builds a new provider from AdData built in the test, and stores last-show
 * times in MMKV before each case. adsAllowed is set after an ad is created and before it loads or
 * shows, so the asserts show what each call checks at that moment. Across ad kinds, showInterval 0
 * defers to the config interval, a positive value replaces it, and a negative value skips both the
 * interval and canAdShow.
 */
package com.lanradex.appointment2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.lanradex.ad.AdProviderImpl
import com.lanradex.appointment2.ui.dialog.LoadingDialog
import com.lanradex.appointment2.ui.login.LoginActivity
import com.lanradex.router.AdAccount
import com.lanradex.router.AdConfig
import com.lanradex.router.AdData
import com.lanradex.router.AdProvider
import com.lanradex.router.NativeAd
import com.lanradex.router.RewardVideoAd
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the ads rest on: account choice, show intervals and refusals, AdFactory with no provider. */
class AdRulesTest : AppTest() {

    private val mmkv get() = MMKV.defaultMMKV()
    /**
     * A getter, so each use reads the clock again; stored times are set relative to it.
     */
    private val now get() = System.currentTimeMillis()
    /**
     * Handed to providers as canAdShow through controller, and read at every call.
     */
    private var adsAllowed = true

    /**
     * Everything but canAdShow is fixed: no phone-state permission, channel "test", not debug
     * mode.
     */
    private val controller = object : AdProvider.Controller {
        override fun canAdShow() = adsAllowed
        override fun hasReadPhoneStatePermission() = false
        override fun appChannel() = "test"
        override fun isDebugMode() = false
    }

    /**
     * Ignores every outcome; reward tests look at needShow or at the AdFactory callback instead.
     */
    private val callback = object : RewardVideoAd.Callback {
        override fun onFinish() {}
        override fun onAbort() {}
        override fun onLoadFail() {}
    }

    /**
     * Every slot id carries the account id, such as "reward2" for account 2, so all slots are
     * filled unless slots changes them.
     */
    private fun account(id: Int, platform: String) = AdAccount().apply {
        this.id = id
        this.platform = platform
        unionAppId = "app$id"
        rewardId = "reward$id"
        instlId = "instl$id"
        nativeId = "native$id"
        bannerId = "banner$id"
        splashId = "splash$id"
    }

    /** A provider given the server's kind of ad data: account 1 ByteDance, account 2 Tencent. */
    private fun provider(available: String?, ratio: String? = "1:1", slots: AdAccount.() -> Unit = {},
                         intervals: AdConfig.() -> Unit = {}) =
            AdProviderImpl().apply {
                // A new AdProviderImpl per call, so no provider state passes between cases; only
                // MMKV and the application carry over.
                initialize(MyApplication.getInstance(), controller, AdData().apply {
                    // slots is applied to both accounts, so an empty slot id leaves neither
                    // platform with that slot.
                    accounts = listOf(account(1, "bytedance").apply(slots), account(2, "tencent").apply(slots))
                    config = AdConfig().apply {
                        availableAccounts = available
                        adPlatformRatio = ratio
                        intervals()
                    }
                })
            }

    private fun screen(): Activity {
        // With "policy_shown" stored, launch is expected to end on LoginActivity; check fails the
        // test if it never does.
        mmkv.encode("policy_shown", true)
        host.launch()
        check(host.runUntil { host.top() is LoginActivity })
        return host.top()!!
    }

    /**
     * A new empty FrameLayout in the content view for each ad, so childCount shows whether that ad
     * drew anything.
     */
    private fun Activity.box() = FrameLayout(this).also { findViewById<FrameLayout>(android.R.id.content).addView(it) }

    @Test
    fun accountChosenFromAvailableAccountsByTheRatio() {
        val screen = screen()
        assertFalse(AdProviderImpl().isInitialized())
        // Draws 30 interstitials and keeps each class name without its InstlAdProvider suffix; if
        // 1:1 means an even draw, 30 draws miss a platform with chance 2 × 0.5^30, about 2 in a
        // billion.
        fun platforms(p: AdProviderImpl) =
                (1..30).map { p.createInstlAd(screen)!!.javaClass.simpleName.removeSuffix("InstlAdProvider") }.toSet()
        // Only account 1 listed: only ByteDance, whatever the ratio.
        assertEquals(setOf("ByteDance"), platforms(provider("1")))
        assertEquals(setOf("Tencent"), platforms(provider("2")))
        assertEquals(setOf("ByteDance", "Tencent"), platforms(provider("1,2", "1:1")))
        // A non-numeric id is skipped, and a space after a comma is no part of an id.
        assertEquals(setOf("ByteDance", "Tencent"), platforms(provider("x, 1, 2")))
        // A zero weight removes that platform: 0:1 leaves Tencent, 2:0 leaves ByteDance.
        assertEquals(setOf("Tencent"), platforms(provider("1,2", "0:1")))
        assertEquals(setOf("ByteDance"), platforms(provider("1,2", "2:0")))
        // An empty pool or a ratio without ":" falls back to ByteDance.
        assertEquals(setOf("ByteDance"), platforms(provider("1,2", "0:0")))
        assertEquals(setOf("ByteDance"), platforms(provider("1,2", "1")))

        // No listed account, a drawn account without the slot, or ads not allowed: no ad.
        assertNull(provider("").createInstlAd(screen))
        // Account 3 is not in the data, so the draw finds nothing.
        assertNull(provider("3").createBannerAd(screen, screen.box(), "banner"))
        // Named, because a trailing lambda would go to intervals instead.
        assertNull(provider("1,2", slots = { splashId = "" }).createSplashAd(screen, screen.box(), 600))
        val provider = provider("1,2")
        // Turned off after the provider exists, so creation and canShow read the controller at
        // call time.
        adsAllowed = false
        assertNull(provider.createRewardVideoAd(screen, LoadingDialog(screen), "video", callback))
        assertFalse(provider.canShow())
    }

    @Test
    fun bannerLoadsAfterItsIntervalWhileAdsMayShow() {
        val screen = screen()
        // The trailing lambda is intervals, so the config gap here is 60 000.
        val provider = provider("1") { bannerInterval = 60_000 }
        // Creates the banner while ads are allowed, then sets showInterval and adsAllowed, so load
        // alone must apply both rules; host.run(300) gives the banner time to appear.
        fun loads(showInterval: Long, lastShow: Long, allowed: Boolean = true): Boolean {
            mmkv.encode(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS, lastShow)
            adsAllowed = true
            val box = screen.box()
            val banner = provider.createBannerAd(screen, box, "banner")!!
            banner.showInterval = showInterval
            adsAllowed = allowed
            banner.load()
            host.run(300)
            return banner.isShowing()
        }
        assertTrue(loads(0, 0))
        // A load stores the current time as the last show.
        assertTrue(mmkv.decodeLong(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS) > now - 5000)
        // Shown 50 000 ago against a 60 000 gap: refused; 70 000 ago: loads.
        assertFalse(loads(0, now - 50_000))
        assertTrue(loads(0, now - 70_000))
        // A positive showInterval of 30 000 replaces the config's 60 000, so 50 000 ago is enough.
        assertTrue(loads(30_000, now - 50_000))
        assertFalse(loads(0, 0, allowed = false))
        // -1 skips both the gap and canAdShow, even right after a show.
        assertTrue(loads(-1, now, allowed = false))
    }

    @Test
    fun tencentLoadFailuresAreReportedUntilALoadSucceeds() {
        val screen = screen()
        val provider = provider("2")
        val banner = provider.createBannerAd(screen, screen.box(), "banner")!!
        // -1 takes the gap and canAdShow out, leaving only the failure state under test.
        banner.showInterval = -1
        (banner as UnifiedBannerADListener).onNoAD(null)
        assertTrue(banner.isLoadFailed())
        // A later successful load clears the failed state.
        banner.load()
        host.run(300)
        assertTrue(banner.isShowing())
        assertFalse(banner.isLoadFailed())

        val ad = provider.createNativeAd(screen, screen.box(), 300, "native")!!
        var failed = false
        ad.listener = object : NativeAd.Listener {
            override fun onClosed() {}
            override fun onLoad() {}
            override fun onFail() { failed = true }
            override fun onClicked() {}
        }
        (ad as NativeExpressAD.NativeExpressADListener).onRenderFail(null)
        assertTrue(failed)
    }

    @Test
    fun interstitialShowsAfterItsIntervalWhileAdsMayShow() {
        val screen = screen()
        // Only account 2, so this interstitial is Tencent's; its gap is 60 000.
        val provider = provider("2") { instlInterval = 60_000 }
        fun shows(showInterval: Long, lastShow: Long, allowed: Boolean = true): Boolean {
            mmkv.encode(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS, lastShow)
            adsAllowed = true
            val ad = provider.createInstlAd(screen)!!
            ad.showInterval = showInterval
            adsAllowed = allowed
            return ad.show()
        }
        assertTrue(shows(0, 0))
        host.run(300)
        assertTrue("广告" in host.texts())
        assertTrue(mmkv.decodeLong(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS) > now - 5000)
        // Closes the interstitial with Back so later cases start with no dialog.
        host.dialog()!!.onBackPressed()
        // Same gap rules as the banner, now read from show's return value.
        assertFalse(shows(0, now - 50_000))
        assertTrue(shows(0, now - 70_000))
        assertTrue(shows(30_000, now - 50_000))
        assertFalse(shows(0, 0, allowed = false))
        assertTrue(shows(-1, now, allowed = false))
    }

    @Test
    fun nativeLoadRefusedIsReportedAsClosed() {
        val screen = screen()
        val provider = provider("2") { nativeInterval = 60_000 }
        // Returns the last listener event; a refused load arrives as closed, not as fail.
        fun load(showInterval: Long, lastShow: Long, allowed: Boolean = true): String {
            mmkv.encode(AdProvider.MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS, lastShow)
            adsAllowed = true
            val ad = provider.createNativeAd(screen, screen.box(), 300, "native")!!
            var event = ""
            ad.listener = object : NativeAd.Listener {
                override fun onClosed() { event = "closed" }
                override fun onLoad() { event = "load" }
                override fun onFail() { event = "fail" }
                override fun onClicked() {}
            }
            ad.showInterval = showInterval
            adsAllowed = allowed
            ad.load()
            host.run(300)
            return event
        }
        // Due and allowed: onLoad, and the last-show time moves to now.
        assertEquals("load", load(0, 0))
        assertTrue(mmkv.decodeLong(AdProvider.MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS) > now - 5000)
        assertEquals("closed", load(0, now - 50_000))
        assertEquals("load", load(0, now - 70_000))
        assertEquals("load", load(30_000, now - 50_000))
        // Ads not allowed also comes back as closed.
        assertEquals("closed", load(0, 0, allowed = false))
        assertEquals("load", load(-1, now, allowed = false))
    }

    @Test
    fun splashRefusedGoesOnAtOnceElseShowsThenGoesOn() {
        val screen = screen()
        val provider = provider("1") { splashInterval = 60_000 }
        var goneOn = 0
        mmkv.encode(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS, now - 50_000)
        val refusedBox = screen.box()
        // Refused: the go-on callback runs before show returns, the box is hidden and nothing is
        // added to it.
        provider.createSplashAd(screen, refusedBox, 600)!!.show { goneOn++ }
        assertEquals(1, goneOn)
        assertEquals(View.INVISIBLE, refusedBox.visibility)
        assertEquals(0, refusedBox.childCount)

        mmkv.encode(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS, now - 70_000)
        val box = screen.box()
        // Due: the ad is drawn into box and its time stored, but the callback waits until the
        // splash ends, within the runUntil limit of 4000.
        provider.createSplashAd(screen, box, 600)!!.show { goneOn++ }
        host.run(300)
        assertTrue(box.childCount > 0)
        assertTrue(provider.isSplashAdShown())
        assertTrue(mmkv.decodeLong(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS) > now - 5000)
        assertEquals(1, goneOn)
        assertTrue(host.runUntil(4000) { goneOn == 2 })

        val ad = provider.createSplashAd(screen, screen.box(), 600)!!
        adsAllowed = false
        // -1 lifts canAdShow, so this splash shows instead of being refused, and goneOn stays 2
        // because a shown splash only goes on later.
        ad.showInterval = -1
        ad.show { goneOn++ }
        assertEquals(2, goneOn)
    }

    @Test
    fun rewardVideoNeedShowFollowsItsIntervalNotCanShow() {
        val screen = screen()
        // adsAllowed is false by the time needShow is asked, so a true result means needShow
        // ignores canAdShow and only the interval decides.
        fun needShow(provider: AdProviderImpl, showInterval: Long, lastPlay: Long): Boolean {
            mmkv.encode(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME, lastPlay)
            adsAllowed = true
            val ad = provider.createRewardVideoAd(screen, LoadingDialog(screen), "video", callback)!!
            ad.showInterval = showInterval
            adsAllowed = false
            return ad.needShow()
        }
        // Two accounts, so either platform may serve; the rules hold for both.
        val provider = provider("1,2") { rewardInterval = 60_000 }
        assertTrue(needShow(provider, 0, 0))
        assertFalse(needShow(provider, 0, now - 50_000))
        assertTrue(needShow(provider, 0, now - 70_000))
        assertTrue(needShow(provider, 30_000, now - 50_000))
        // A negative interval in the config blocks, unless the caller's own negative one lifts it.
        val blocked = provider("1,2") { rewardInterval = -1 }
        assertFalse(needShow(blocked, 0, 0))
        assertTrue(needShow(blocked, -1, now))
    }

    @Test
    fun rewardVideoThroughAdFactoryAbortedOrNotDue() {
        val screen = screen()
        // Waits until the application itself says ads may show before going through AdFactory.
        assertTrue(host.runUntil { MyApplication.getInstance().canAdShow() })
        val results = mutableListOf<Boolean>()
        for (platform in listOf("1", "2")) {
            // AdFactory takes its provider from the application, so each pass swaps in one for a
            // single account.
            MyApplication.getInstance().adProvider = provider(platform)
            // Backed out before the end: aborted, with the caller's message.
            AdFactory.showRewardVideo(screen, "看完才有奖励", -1) { results += it }
            host.run(300)
            assertTrue("广告" in host.texts())
            // Back on the video dialog aborts it; the caller's message then shows and is closed by
            // its "知道了" button.
            host.dialog()!!.onBackPressed()
            host.run(300)
            assertTrue("看完才有奖励" in host.texts())
            host.click("知道了")
        }
        assertEquals(listOf(true, true), results)
        // An aborted video stores no play time.
        assertEquals(0L, mmkv.decodeLong(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME))

        // Played within the interval: no video, and the caller goes on at once.
        mmkv.encode(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME, now - 1000)
        AdFactory.showRewardVideo(screen, "看完才有奖励", 0) { results += it }
        // false is already in the list with no host.run, so the callback ran before
        // showRewardVideo returned.
        assertEquals(listOf(true, true, false), results)
        assertNull(host.dialog())
    }

    @Test
    fun adFactoryGivesNoAdsWithoutAnInitialisedProvider() {
        val screen = screen()
        val app = MyApplication.getInstance()
        // A missing provider and an uninitialised one are treated alike.
        for (provider in listOf(null, AdProviderImpl())) {
            app.adProvider = provider
            assertNull(AdFactory.createBannerAd(screen, screen.box(), "banner", 0))
            assertNull(AdFactory.createInterstitialAd(screen, 0))
            assertNull(AdFactory.createNativeAd(screen, "native", screen.box(), 300, 0))
            assertNull(AdFactory.createSplashAd(screen, screen.box(), 600, 0))
            var abort: Boolean? = null
            // The callback still runs before the call returns, with false, and no dialog opens.
            AdFactory.showRewardVideo(screen, "看完才有奖励", -1) { abort = it }
            assertEquals(false, abort)
            assertNull(host.dialog())
        }
    }
}
