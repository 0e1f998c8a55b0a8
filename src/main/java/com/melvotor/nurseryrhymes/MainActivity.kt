/*
 * Hosts the app's three-tab home screen and coordinates music playback with rewarded video ads
 * from two ad SDKs. Startup runs app initialisation, reconnects the media browser if needed and
 * asks for runtime permissions; tabs and fragments are built only after the permission result,
 * whether granted or denied. adType selects which SDK path is used: the init methods load an ad
 * into per-SDK fields, ensureAdLoaded requests a new load when the current one is unusable, and
 * showRewardAd plays it. Music pauses while a Tencent ad is on screen and resumes when it closes
 * or when no ad can be shown. The companion object exposes the private ad state and init methods
 * to outside callers as static functions.
 */
package com.melvotor.nurseryrhymes

import android.Manifest
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.gyf.immersionbar.ImmersionBar
import com.melvotor.nurseryrhymes.home.ClassifiedFragment
import com.melvotor.nurseryrhymes.home.HomeProfileFragment
import com.melvotor.nurseryrhymes.home.RecommendFragment
import com.peppapig.story2019.R
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.yanzhenjie.permission.AndPermission
import app.click.PlayerEventListener
import app.click.RewardAdCallback
import app.click.RewardVideoLoadListener
import app.ad.AdHelper
import app.ad.AdDialogManager
import app.handler.AppHelper
import app.handler.ToastHelper
import modules.media.player.manager.MediaServiceManager
import modules.media.player.manager.MusicManager
import modules.startup.setup.AppInitializer
import thirdparty.ads.toutiao.config.TTAdManagerProvider
import java.util.Date
import java.util.Locale

class MainActivity : AppCompatActivity(), RewardVideoADListener {

    /**
     * showRewardAd does nothing when this is 0, and ensureAdLoaded treats every value other than 1
     * and 2 as a reason to request a load.
     */
    private var adType = 0 //0-无广告；1-广点通广告；2-穿山甲广告

    /**
     * Used as the log tag by the ad callbacks and by showRewardAd through the companion.
     */
    private val TAG = MainActivity::class.java.simpleName

    /**
     * Tab views indexed 0 to 2, in the same order as fragments; onTabClicked moves the selected
     * state between them.
     */
    lateinit var mTabs: Array<View>
    var currentTabIndex = 0
    /**
     * Fixed order: recommend, classified, profile. currentTabIndex and mTabs use the same indices.
     */
    lateinit var fragments: Array<Fragment>
    lateinit var recommendFragment: RecommendFragment
    lateinit var classifiedFragment: ClassifiedFragment
    lateinit var homeProfileFragment: HomeProfileFragment

    //当前界面是否可见
    private var visible = false

    /**
     * Both fields stay null until initTtAd runs with non-blank IDs. ttRewardVideoAd is set through
     * setTtRewardVideoAd and cleared once the ad is shown.
     */
    private var ttAdNative: TTAdNative? = null
    private var ttRewardVideoAd: TTRewardVideoAd? = null


    private var ttAdLoaded = false

    /**
     * gdtAdLoaded becomes true only in onADLoad and is reset to false on each new initGdtAd. The
     * show and reload checks use it to decide whether the ad is ready.
     */
    private var gdtRewardVideoAd: RewardVideoAD? = null
    private var gdtAdLoaded = false

    /**
     * Overwritten by whichever of initTtAd or initGdtAd runs last, so it holds the IDs of the most
     * recent SDK setup.
     */
    private var appId: String = ""
    private var codeId: String = ""

    /**
     * Registered with MusicManager in initTabsAndFragments and removed in onDestroy, so
     * registration depends on the permission flow having finished.
     */
    private val playerEventListener = PlayerEventListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInitializer.init(this)

        ImmersionBar.with(this)
                .transparentBar()
                .init()

        setContentView(R.layout.activity_main)

        // If the service manager reports it is not initialised, any old controller callback is
        // removed and the browser is disconnected before it connects again, so the connection
        // starts fresh.
        val mediaServiceManager = MediaServiceManager.getInstance()
        if (!mediaServiceManager.isInitialized) {
            mediaServiceManager.mediaController?.unregisterCallback(
                    mediaServiceManager.controllerCallback
            )
            mediaServiceManager.mediaBrowser.disconnect()
            mediaServiceManager.mediaBrowser.connect()
        }

        // Both the granted and denied callbacks build the UI, so the screen appears even when the
        // user refuses every permission; only features that need them are affected.
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted { initActivityViews(this, savedInstanceState) }
                .onDenied { initActivityViews(this, savedInstanceState) }
                .start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on so the initialiser can act on whichever request code it issued.
        AppInitializer.onPermissionsResult(this, requestCode)
    }

    override fun onDestroy() {
        // Clears the player listener, media service and playlist, and resets the ad dialog
        // counters, so the next launch starts from a clean playback and ad state.
        MusicManager.getInstance().removeListener(playerEventListener)
        MediaServiceManager.getInstance().release()
        MusicManager.getInstance().playlist.clear()
        AdDialogManager.clickCount = 0
        AdDialogManager.isFirstShow = true
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back during playback sends the whole task to the background instead of finishing, so
        // music keeps playing. Back when not playing stops the music before the default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && MusicManager.getInstance().playState == PlaybackStateCompat.STATE_PLAYING){
            moveTaskToBack(false)
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MusicManager.getInstance().stop()
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        AdDialogManager.bindActivity(this)
        // Stays true from onResume until onStop; isVisible reports this value to callers.
        visible = true
    }

    override fun onStop() {
        visible = false
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.let {
            val fragmentManager = supportFragmentManager
            // Each added fragment is stored under its simple class name. initTabsAndFragments
            // reads them back with these same keys, so the keys and the restore code must stay in
            // step.
            fragments.forEach {
                if (it.isAdded) {
                    fragmentManager.putFragment(
                            outState, it.javaClass.simpleName, it
                    )
                }
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Tab点击事件
     * @param view
     */
    fun onTabClicked(view: View) {
        // 点击按钮设置下标
        val index = when (view.id) {
            // Any view other than these two IDs, including recommendBtn, maps to tab 0.
            R.id.classifiedBtn -> 1
            R.id.homeProfileBtn -> 2
            else -> 0
        }
        // 避免多次点击相同的按钮
        if (currentTabIndex != index) {
            // 注意fragment切换逻辑
            val transaction = supportFragmentManager.beginTransaction()
            // Fragments are hidden and shown rather than replaced, so each tab keeps its state.
            // For example, going from tab 0 to tab 2 hides the recommend fragment, adds the
            // profile fragment if it is not attached yet, and then shows it.
            transaction.hide(fragments[currentTabIndex])
            if (!fragments[index].isAdded) {
                transaction.add(R.id.fragmentContainer, fragments[index])
            }
            transaction.show(fragments[index]).commit()
        }
        mTabs[currentTabIndex].isSelected = false
        mTabs[index].isSelected = true
        currentTabIndex = index
    }

    private fun initTabsAndFragments(savedInstanceState: Bundle?) {
        // 设置TAB
        mTabs = arrayOf(
                findViewById(R.id.recommendBtn),
                findViewById(R.id.classifiedBtn),
                findViewById(R.id.homeProfileBtn)
        )
        mTabs[0].isSelected = true

        // 设置Fragment
        val manager = supportFragmentManager
        // On restore the fragment manager has already re-attached the fragments, so they are
        // looked up by name instead of created again. The transaction then shows tab 0 and hides
        // the others, which matches mTabs[0] being selected above. The saved tab index is not
        // restored.
        savedInstanceState?.let {
            recommendFragment = manager.getFragment(
                    savedInstanceState, RecommendFragment::class.java.simpleName
            ) as RecommendFragment

            classifiedFragment =
                    supportFragmentManager.getFragment(savedInstanceState, ClassifiedFragment::class.java.simpleName) as ClassifiedFragment

            homeProfileFragment =
                    supportFragmentManager.getFragment(savedInstanceState, HomeProfileFragment::class.java.simpleName) as HomeProfileFragment

            fragments = arrayOf(
                    recommendFragment, classifiedFragment, homeProfileFragment
            )
            supportFragmentManager.beginTransaction()
                    .show(recommendFragment)
                    .hide(classifiedFragment)
                    .hide(homeProfileFragment)
                    .commit()
        } ?: let {
            recommendFragment = RecommendFragment()
            classifiedFragment = ClassifiedFragment()
            homeProfileFragment = HomeProfileFragment()
            fragments = arrayOf(
                    recommendFragment, classifiedFragment, homeProfileFragment
            )
            // On a first start all three fragments are added at once and two are hidden, so
            // onTabClicked usually finds them already added.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, recommendFragment)
                    .add(R.id.fragmentContainer, classifiedFragment).hide(classifiedFragment)
                    .add(R.id.fragmentContainer, homeProfileFragment).hide(homeProfileFragment)
                    .show(recommendFragment)
                    .commit()
        }

        // 初始化播放
        MusicManager.getInstance().addListener(playerEventListener)
    }

    ////////////////////////////////////////////穿山甲广告事件处理////////////////////////////////////////////////////
    private fun initTtAd(appId: String, codeId: String){
        this.appId = appId
        this.codeId = codeId
        // Blank IDs switch ads off (adType 0) and skip SDK setup, so ttAdNative and
        // ttRewardVideoAd stay as they were.
        if (this.appId.isNullOrBlank() || this.codeId.isNullOrBlank()){
            adType = 0
            return
        }

        //step1:获取全局单例TTAdManager对象,该对象提供获取广告信息的接口
        val ttAdManager = TTAdManagerProvider.get(this, this.appId)
        // 申请SDK所需权限
        TTAdManagerProvider.get(this, this.appId).requestPermissionIfNecessary(this)

        //step3:创建TTAdNative对象,用于调用广告请求接口
        ttAdNative = ttAdManager.createAdNative(applicationContext)

        // Requests a vertical reward video for this code ID. The loaded ad arrives through
        // RewardVideoLoadListener, and setTtRewardVideoAd and setTtAdLoaded in the companion are
        // the setters for that state.
        val adSlot = AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()

        ttAdNative?.loadRewardVideoAd(adSlot, RewardVideoLoadListener(this))
    }

    ////////////////////////////////////////////穿山甲广告事件处理////////////////////////////////////////////////////
    ////////////////////////////////////////////广点通广告事件处理////////////////////////////////////////////////////
    private fun initGdtAd(appId: String, codeId: String){
        this.appId = appId
        this.codeId = codeId
        if (this.appId.isNullOrBlank() || this.codeId.isNullOrBlank()){
            adType = 0
            return
        }

        // Every call builds a new ad object with this activity as its listener, replacing any
        // earlier one, and marks it not loaded until onADLoad fires.
        gdtRewardVideoAd = RewardVideoAD(this, this.appId, this.codeId, this)
        gdtAdLoaded = false
        gdtRewardVideoAd?.loadAD()
    }

    /**
     * 广告加载成功，可在此回调后进行广告展示
     */
    override fun onADLoad() {
        if (gdtRewardVideoAd != null) {
            gdtAdLoaded = true
            // expireTimestamp is on the elapsedRealtime clock, so it is turned into a wall-clock
            // date. Example: elapsed 1,000 ms and expiry 31,000 ms give a date 30 s from now.
            ToastHelper.showToast(this, "load ad success ! expireTime = ${Date(
                    System.currentTimeMillis() + gdtRewardVideoAd!!.expireTimestamp - SystemClock.elapsedRealtime()
            )}")
        }
    }

    /**
     * 视频素材缓存成功，可在此回调后进行广告展示
     */
    override fun onVideoCached() {
        AppHelper.log(TAG, "onVideoCached")
    }

    /**
     * 激励视频广告页面展示
     */
    override fun onADShow() {
        AppHelper.log(TAG, "onADShow")
        // Paired with onADClose, which resumes the music, so audio does not play over the ad.
        MusicManager.getInstance().pause()
    }

    /**
     * 激励视频广告曝光
     */
    override fun onADExpose() {
        AppHelper.log(TAG, "onADExpose")
    }

    /**
     * 激励视频触发激励（观看视频大于一定时长或者视频播放完毕）
     */
    override fun onReward() {
        AppHelper.log(TAG, "onReward")
    }

    /**
     * 激励视频广告被点击
     */
    override fun onADClick() {
        AppHelper.log(TAG, "onADClick")
    }

    /**
     * 视频播放完成回调
     */
    override fun onVideoComplete() {
        AppHelper.log(TAG, "onVideoComplete")
    }

    /**
     * 激励视频广告被关闭
     */
    override fun onADClose() {
        AppHelper.log(TAG, "onADClose")
        MusicManager.getInstance().resume()
    }

    /**
     * 广告流程出错
     */
    override fun onError(error: AdError) {
        ToastHelper.showToast(
                this, String.format(
                Locale.getDefault(),
                "onError, error code: %d, error msg: %s",
                error.errorCode,
                error.errorMsg
        )
        )
    }
    ////////////////////////////////////////////广点通广告事件处理////////////////////////////////////////////////////
    fun loadRewardAd() {

        // The SDK is chosen by AdHelper through RewardAdCallback, not by this activity.
        AdHelper.loadReward(RewardAdCallback(this))
    }


    companion object {
        ////////////////////////////////////////////穿山甲广告事件处理////////////////////////////////////////////////////
        @JvmStatic
        fun initTtAd(activity: MainActivity, appId: String, codeId: String){
            activity.initTtAd(appId, codeId)
        }

        @JvmStatic
        fun setTtRewardVideoAd(activity: MainActivity, rewardVideoAd: TTRewardVideoAd?){
            activity.ttRewardVideoAd = rewardVideoAd
        }

        @JvmStatic
        fun setTtAdLoaded(activity: MainActivity, adLoaded: Boolean){
            activity.ttAdLoaded = adLoaded
        }
        ////////////////////////////////////////////穿山甲广告事件处理////////////////////////////////////////////////////
        ////////////////////////////////////////////广点通广告事件处理////////////////////////////////////////////////////
        @JvmStatic
        fun initGdtAd(activity: MainActivity, appId: String, codeId: String){
            activity.initGdtAd(appId, codeId)
        }
        ////////////////////////////////////////////广点通广告事件处理////////////////////////////////////////////////////
        @JvmStatic
        fun initActivityViews(activity: MainActivity, savedInstanceState: Bundle?){
            activity.initTabsAndFragments(savedInstanceState)
        }

        @JvmStatic
        fun setAdType(activity: MainActivity, adType: Int){
            activity.adType = adType
        }

        @JvmStatic
        fun showRewardAd(activity: MainActivity) {
            when (activity.adType){
                2 -> {//穿山甲广告
                    activity.adType = 2
                    if (activity.ttRewardVideoAd != null) {
                        activity.ttRewardVideoAd?.showRewardVideoAd(activity)
                        // Clearing the field means each loaded ad is shown at most once.
                        // ensureAdLoaded then sees null and requests a fresh load.
                        activity.ttRewardVideoAd = null
                    } else {
                        ToastHelper.showToast(activity, "请先加载广告")
                        Toast.makeText(activity,"激励视屏逃走了，(^_^)a\n请继续收听故事~", Toast.LENGTH_LONG).show()
                        //广告填充失败，播放音乐
                        MusicManager.getInstance().resume()
                    }
                }
                1 -> {//广点通广告
                    activity.adType = 1
                    //广告展示检测
                    if (activity.gdtRewardVideoAd != null) {
                        // If any check fails, execution falls through to the toast and music
                        // resume below. Only a successful showAD returns early; music is then
                        // paused by onADShow.
                        if (!activity.gdtAdLoaded) {
                            ToastHelper.showToast(activity, "成功加载广告后再进行广告展示！")
                        } else if (activity.gdtRewardVideoAd!!.hasShown()) {
                            ToastHelper.showToast(activity, "此条广告已经展示过，请再次请求广告后进行广告展示！")
                        } else if (SystemClock.elapsedRealtime() >= (activity.gdtRewardVideoAd!!.expireTimestamp-1 * 1000)){
                            ToastHelper.showToast(activity, "激励视频广告已过期，请再次请求广告后进行广告展示！")
                        } else {
                            AppHelper.log(activity.TAG, "showGDTAd")
                            activity.gdtRewardVideoAd!!.showAD()
                            return
                        }
                    }
                    Toast.makeText(activity,"激励视屏逃走了，(^_^)a\n请继续收听故事~", Toast.LENGTH_LONG).show()
                    //广告填充失败，播放音乐
                    MusicManager.getInstance().resume()
                }
            }
        }

        @JvmStatic
        fun ensureAdLoaded(activity: MainActivity) {
            when (activity.adType){
                2 -> {//穿山甲广告
                    if (activity.ttRewardVideoAd == null){
                        activity.loadRewardAd()
                    }
                }
                1 -> {//广点通广告
                    // Reloads when there is no ad, it is not loaded, it has been shown, or it is
                    // within 10 s of expiry. With expiry 50,000 ms a reload starts at 40,000 ms,
                    // while showRewardAd would still accept the old ad until 49,000 ms.
                    if (activity.gdtRewardVideoAd == null || !activity.gdtAdLoaded || activity.gdtRewardVideoAd!!.hasShown()
                            || SystemClock.elapsedRealtime() >= (activity.gdtRewardVideoAd!!.expireTimestamp-10 * 1000)){
                        activity.loadRewardAd()
                    }
                }
                else -> {
                    // Covers adType 0, so a load is requested even while ads are off; AdHelper may
                    // then enable a type.
                    activity.loadRewardAd()
                }
            }
        }

        @JvmStatic
        fun isTtAdLoaded(activity: MainActivity): Boolean{
            return activity.ttAdLoaded
        }

        @JvmStatic
        fun isGdtAdLoaded(activity: MainActivity): Boolean{
            return activity.gdtAdLoaded
        }

        @JvmStatic
        fun getTtRewardVideoAd(activity: MainActivity): TTRewardVideoAd?{
            return activity.ttRewardVideoAd
        }
    }

    /**
     * True only between onResume and onStop, so callers can skip UI work while the screen is
     * hidden.
     */
    fun isVisible(): Boolean{
        return visible
    }
}
