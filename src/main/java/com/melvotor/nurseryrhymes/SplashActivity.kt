/*
 * Every way out of the splash goes through onAdUnavailable or onSplashAdFinished. Each of these
 * clears the activity's handler and posts one runnable: SplashSkipRunnable or
 * SplashGoMainRunnable. A 3000 ms timeout message races the ad load. It is cancelled when an ad
 * presents, or when either exit runs. The GDT path reports through this activity's
 * SplashADListener methods. The TT path reports through SplashAdLoadListener, which uses the
 * companion helpers.
 */
package com.melvotor.nurseryrhymes

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import app.ad.AdHelper
import app.click.PrivacyLinkSpan
import app.click.SplashAdCallback
import app.click.SplashAdLoadListener
import app.click.SplashGoMainRunnable
import app.click.SplashPrivacyLinkSpan
import app.click.SplashSkipRunnable
import app.handler.AppHelper
import app.handler.SafeHandler
import com.bytedance.sdk.openadsdk.AdSlot
import com.peppapig.story2019.R
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlinx.android.synthetic.main.activity_splash.*
import thirdparty.ads.toutiao.config.TTAdManagerProvider

/**
 * Start screen: the privacy notice with its two links, then the splash ad the backend names
 * (source 1 GDT, 2 TT) or none, then MainActivity. Without an ad by the timeout it goes on without one.
 */
class SplashActivity : AppCompatActivity(), SafeHandler.MessageListener, SplashADListener {

    /**
     * The timeout message and the exit runnables are all queued here, so one
     * removeCallbacksAndMessages(null) cancels every pending step.
     */
    private val handler = SafeHandler(this)
    /**
     * Once true, the timeout is ignored; set by onADPresent or through setAdLoaded.
     */
    private var adLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val agreement = "《用户协议》"
        val policy = "《隐私政策》"
        val notice = "欢迎使用！请您阅读并了解${agreement}和${policy}，我们将按其说明处理您的信息。"
        val text = SpannableString(notice)
        // indexOf finds the first occurrence, and each title appears only once in the notice, so
        // each span covers exactly its title.
        val agreementStart = notice.indexOf(agreement)
        text.setSpan(SplashPrivacyLinkSpan(this), agreementStart, agreementStart + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val policyStart = notice.indexOf(policy)
        text.setSpan(PrivacyLinkSpan(this), policyStart, policyStart + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyView.text = text
        // Without LinkMovementMethod, taps on the spans would not be dispatched to them.
        privacyView.movementMethod = LinkMovementMethod.getInstance()

        // The timeout is queued before the ad load starts, so a load that never calls back still
        // ends after 3000 ms.
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, AD_TIMEOUT)
        AdHelper.loadSplash(SplashAdCallback(this))
    }

    override fun onDestroy() {
        // Dropping queued messages keeps a timeout or exit runnable from running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The timeout: no ad has loaded by now, so the app goes on without one.
     */
    override fun onMessage(message: Message) {
        if (message.what == MSG_TIMEOUT && !adLoaded) {
            reportEvent(this, "开屏广告超时")
            onAdUnavailable(this)
        }
    }

    override fun onADPresent() {
        reportEvent(this, "开屏广告展示")
        // Setting the flag and clearing the handler together stop the timeout from skipping an ad
        // that is on screen.
        adLoaded = true
        handler.removeCallbacksAndMessages(null)
    }

    override fun onADDismissed() {
        onSplashAdFinished(this)
    }

    override fun onNoAD(error: AdError) {
        reportEvent(this, error.errorMsg)
        onSplashAdFinished(this)
    }

    /**
     * Entry points for the ad listeners in app.click. Once the splash is finishing, later calls do
     * nothing, so MainActivity is opened only once.
     */
    companion object {
        private const val TAG = "SplashActivity"
        private const val MSG_TIMEOUT = 1
        private const val AD_TIMEOUT = 3000L

        @JvmStatic
        fun getHandler(activity: SplashActivity): Handler = activity.handler

        @JvmStatic
        fun getSplashContainer(activity: SplashActivity): ViewGroup = activity.splash_container

        @JvmStatic
        fun setAdLoaded(activity: SplashActivity, adLoaded: Boolean) {
            activity.adLoaded = adLoaded
        }

        @JvmStatic
        fun reportEvent(activity: SplashActivity, event: String?) {
            AppHelper.log(TAG, "event: $event")
        }

        /**
         * Source 1: the GDT splash draws into the container and reports to this activity.
         */
        @JvmStatic
        fun loadPrimarySplashAd(activity: SplashActivity, appId: String?, adId: String?) {
            if (activity.isFinishing) return
            if (appId.isNullOrBlank() || adId.isNullOrBlank()) {
                onAdUnavailable(activity)
                return
            }
            // The activity is passed as the listener, so the SDK's events arrive at onADPresent,
            // onADDismissed and onNoAD above.
            SplashAD(activity, activity.splash_container, appId, adId, activity)
        }

        /**
         * Source 2: the TT splash; SplashAdLoadListener puts its view into the container.
         */
        @JvmStatic
        fun loadSecondarySplashAd(activity: SplashActivity, appId: String?, adId: String?) {
            if (activity.isFinishing) return
            if (appId.isNullOrBlank() || adId.isNullOrBlank()) {
                onAdUnavailable(activity)
                return
            }
            val adSlot = AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build()
            TTAdManagerProvider.get(activity, appId).createAdNative(activity)
                    .loadSplashAd(adSlot, SplashAdLoadListener(activity))
        }

        @JvmStatic
        fun onAdUnavailable(activity: SplashActivity) {
            if (activity.isFinishing) return
            // This also removes the pending timeout, so the skip cannot happen twice through
            // onMessage.
            activity.handler.removeCallbacksAndMessages(null)
            activity.handler.post(SplashSkipRunnable(activity))
        }

        @JvmStatic
        fun onSplashAdFinished(activity: SplashActivity) {
            if (activity.isFinishing) return
            // If onAdUnavailable posted a skip that has not run yet, clearing here replaces it
            // with going to main. The later of the two calls therefore decides the target.
            activity.handler.removeCallbacksAndMessages(null)
            activity.handler.post(SplashGoMainRunnable(activity))
        }
    }
}
