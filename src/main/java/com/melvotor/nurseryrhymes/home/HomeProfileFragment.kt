/*
 * Shows a song list together with player controls and a banner, and refreshes the list when a song
 * is added. onCreateView sizes the banner, sets up the divided list, the empty view and the player
 * buttons, and registers this fragment with SongRepository and a PlayerViewListener with
 * MusicManager. It then starts the first load on a new thread. onDestroyView stops the timer and
 * removes both registrations. Runtime permissions are requested through AndPermission, and a
 * dialog lists the permissions being asked for.
 */
package com.melvotor.nurseryrhymes.home

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.click.ViewIds
import app.fragment.click.HomeDeleteClickListener
import app.fragment.click.HomeItemClickListener
import app.fragment.click.HomePermissionCallback
import app.fragment.click.LoadHomeSongsTask
import app.fragment.click.NoOpClickListener
import app.fragment.click.PermissionCallback
import app.fragment.click.PlayerViewListener
import app.fragment.click.ProgressTextUpdater
import app.fragment.click.SettingsClickListener
import app.handler.AppHelper
import app.handler.PermissionRationaleListener
import app.handler.SongListener
import app.handler.SongRepository
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.music.player.timer.TimerHelper
import com.peppapig.story2019.R
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.yqritc.recyclerview.flexibledivider.ColorProvider
import com.yqritc.recyclerview.flexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerview.flexibledivider.SizeProvider
import modules.media.player.manager.MusicManager
import music.model.SongInfo
import unnamed.PlayerControlListener2

class HomeProfileFragment : Fragment(), SongListener {

    lateinit var recyclerView: RecyclerView
    lateinit var mQuickAdapter: QuickAdapter
    lateinit var notDataView: View

    /**
     * Created in onCreateView and stopped in onDestroyView; getTimerTask hands out this same
     * instance.
     */
    lateinit var mTimerTask: TimerHelper
    /**
     * Kept as a field so that onDestroyView removes the exact listener instance that onCreateView
     * added to MusicManager.
     */
    lateinit var playerViewListener: PlayerViewListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_profile, container, false)
        val topImgView = view.findViewById<ImageView>(ViewIds.topImgView)
        Glide.with(this).load("file:///android_asset/timg_3.gif").into(topImgView)
        val display = activity?.windowManager?.defaultDisplay
        if (display != null) {
            val topLayout = view.findViewById<RelativeLayout>(ViewIds.topLayout)
            val para = topLayout.layoutParams
            // Uses the same 853:480 ratio as width changes: a 720-pixel-wide display gives 345600
            // / 853 = 405.2, truncated to 405.
            para.height = (display.width * 480f / 853f).toInt()
        }
        val bgProfileView = view.findViewById<ImageView>(ViewIds.profileBgView)
        bgProfileView.alpha = 0.6f
        recyclerView = view.findViewById(ViewIds.recyclerView)
        // 每个item的高度大小相同时，只创建item视图时从中获一个取值进行测量作为默认值，然后作为所有item的大小进行布局，不再考虑每个Item的实际大小。
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // 分割线：颜色、高度、左右边距
        val builder = HorizontalDividerItemDecoration.Builder(activity)
        val color = ContextCompat.getColor(builder.context, R.color.colorDivider)
        builder.colorProvider = ColorProvider(builder, color)
        val size = AppHelper.dpToPx(0.8f)
        builder.sizeProvider = SizeProvider(builder, size)
        // Dividers are 0.8 dp thick in colorDivider and are inset 44 dp on the left and 150 dp on
        // the right.
        builder.margin(AppHelper.dpToPx(44f), AppHelper.dpToPx(150f))
        val divider = HorizontalDividerItemDecoration(builder)
        recyclerView.addItemDecoration(divider)

        view.findViewById<ImageView>(ViewIds.setting).setOnClickListener(SettingsClickListener(this))

        notDataView = this.layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        notDataView = this.layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        val img = notDataView.findViewById<ImageView>(ViewIds.emptyIcon)
        Glide.with(this).load("file:///android_asset/empty.gif").into(img)

        mQuickAdapter = QuickAdapter()
        recyclerView.adapter = mQuickAdapter
        mQuickAdapter.setOnItemClickListener(HomeItemClickListener(this))

        // 歌曲播放相关

        playerViewListener = PlayerViewListener(this, view)
        // Without the matching removal in onDestroyView, MusicManager would keep holding this
        // listener and the view it was built with.
        MusicManager.getInstance().addListener(playerViewListener)
        mTimerTask = TimerHelper()
        mTimerTask.updateListener = ProgressTextUpdater(view)

        val playModeBtn = view.findViewById<ImageView>(ViewIds.playModeBtn)
        playModeBtn.setOnClickListener(PlayerControlListener2.toggleMode)
        val playOrPauseBtn = view.findViewById<ImageView>(ViewIds.playOrPauseBtn)
        playOrPauseBtn.setOnClickListener(PlayerControlListener2.playPause)
        val nextBtn = view.findViewById<ImageView>(ViewIds.nextBtn)
        nextBtn.setOnClickListener(PlayerControlListener2.stop)

        // 音乐数据相关
        SongRepository.addListener(this)
        // The first load is not silent, so the loading layout shows until the list is filled.
        loadData(false)

        return view
    }

    override fun onDestroyView() {
        // Removes each registration made in onCreateView, so neither registry keeps this fragment
        // or its old view after the view is destroyed. The next onCreateView registers again.
        mTimerTask.stop()
        SongRepository.removeListener(this)
        MusicManager.getInstance().removeListener(playerViewListener)
        super.onDestroyView()
    }

    /**
     * Nested rather than inner, because binding needs nothing from the fragment. Rows show a
     * 1-based position (adapter position 0 shows "1"). The background image and save button are
     * made INVISIBLE, so they still take up space in the row.
     */
    class QuickAdapter : BaseQuickAdapter<SongInfo, BaseViewHolder>(R.layout.item_recommend, null) {
        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            helper.setText(R.id.countView, (helper.adapterPosition + 1).toString())
            helper.setText(R.id.nameView, item.songName)
            helper.setText(R.id.artistView, item.artist)
            helper.setText(R.id.aplaycntView, AppHelper.formatCount(item.playCount))
            helper.getView<ImageView>(R.id.bgImg).visibility = View.INVISIBLE
            helper.itemView.tag = item
            helper.getView<ImageView>(R.id.saveBtn).visibility = View.INVISIBLE
        }
    }

    override fun onSongAdded(songInfo: SongInfo) {
        // Reloads silently, so the list already on screen is not replaced by the loading layout
        // while it refreshes.
        loadData(true)
    }

    fun loadData(silent: Boolean) {
        // 展示加载View
        if (!silent) {
            mQuickAdapter.setEmptyView(R.layout.loading_view, recyclerView.parent as ViewGroup)
        }
        // Each call starts a separate thread running LoadHomeSongsTask, so this method returns
        // before any data is loaded.
        Thread(LoadHomeSongsTask(this)).start()
    }

    // 跳转到权限设置页
    fun openPermissionSetting() {
        // Opens the permission settings screen through AndPermission, tagged with requestCode.
        AndPermission.with(this).runtime().setting().start(requestCode)
    }

    /**
     * Set during construction, so it already holds 1 whenever openPermissionSetting runs.
     */
    val requestCode = 1

    /**
     * 请求权限
     *
     * @param onGranted 权限通过回调
     * @param permissions 权限列表
     */
    fun requestPermissions(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        // A grant runs onGranted through PermissionCallback, and a refusal goes to
        // HomePermissionCallback together with this fragment and onDenied. The spread operator
        // passes each permission string as its own argument.
        AndPermission.with(this).runtime().permission(*permissions)
            .rationale(PermissionRationaleListener("来电时候暂停播放需要："))
            .onGranted(PermissionCallback(onGranted))
            .onDenied(HomePermissionCallback(this, onDenied))
            .start()
    }

    /***
     * For Permission
     */
    fun showPermissionRationale(context: Context, permissions: List<String>) {
        // transformText turns the permission strings into readable names, which are joined one per
        // line; two permissions give a two-line list after the message prefix.
        val permissionNames = TextUtils.join("\n", Permission.transformText(context, permissions))
        val message = "请授予这个权限，否则基础功能无法正常使: $permissionNames"
        // Not cancelable, so the dialog can only be closed with one of its two buttons.
        AlertDialog.Builder(context).setCancelable(false)
            .setTitle("警告")
            .setMessage(message).setPositiveButton("去授权", HomeDeleteClickListener(this))
            .setNegativeButton("拒绝", NoOpClickListener.INSTANCE).show()
    }

    companion object {
        @JvmStatic
        fun getQuickAdapter(fragment: HomeProfileFragment) = fragment.mQuickAdapter

        @JvmStatic
        fun getNotDataView(fragment: HomeProfileFragment) = fragment.notDataView

        /** The "去授权" button: the permission settings page. */
        @JvmStatic
        fun reloadData(fragment: HomeProfileFragment) = fragment.openPermissionSetting()

        @JvmStatic
        fun getTimerTask(fragment: HomeProfileFragment) = fragment.mTimerTask

        /**
         * Forwards the varargs with the spread operator, so the array is not wrapped as a single
         * element.
         */
        @JvmStatic
        fun requestPermissionsFrom(fragment: HomeProfileFragment, onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) =
                fragment.requestPermissions(onGranted, onDenied, *permissions)

        @JvmStatic
        fun showPermissionRationaleFrom(fragment: HomeProfileFragment, context: Context, permissions: List<String>) =
                fragment.showPermissionRationale(context, permissions)
    }
}
