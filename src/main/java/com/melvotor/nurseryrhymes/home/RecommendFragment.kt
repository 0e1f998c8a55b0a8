/*
 * Builds a two-column grid of songs with a header image, player controls and a timer display, and
 * fills it only after storage permission is granted. onCreateView wires every view, registers the
 * fragment with SongRepository and a PlayerViewUpdater with MusicManager, then calls
 * loadCacheSongs. loadCacheSongs shows a loading view and hands the grant and deny outcomes to
 * separate action objects that receive this fragment. Those objects reach back into private state
 * through the companion accessors. onSongAdded patches items already in the grid, and
 * onDestroyView undoes each registration made in onCreateView.
 */
package com.melvotor.nurseryrhymes.home

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.peppapig.story2019.R
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import modules.media.player.manager.MusicManager
import music.model.SongInfo
import com.music.player.timer.TimerHelper
import app.fragment.click.ConfirmClickListener
import app.fragment.click.ListCallback
import app.fragment.click.ListResultCallback
import app.fragment.click.ListSkipCallback
import app.fragment.click.LoadStoryAction
import app.fragment.click.NoOpDialogClickListener
import app.fragment.click.PermissionRationaleHandler
import app.fragment.click.PermissionRequestHandler
import app.fragment.click.PermissionResultHandler
import app.fragment.click.PlayerViewUpdater
import app.fragment.click.RecommendChildClickListener
import app.fragment.click.RecommendClickListener
import app.fragment.click.RecommendItemClickListener
import app.fragment.click.ShowEmptyAction
import app.fragment.click.TimeTextUpdater
import app.handler.AppHelper
import app.handler.PermissionRationaleListener
import app.handler.SongListener
import app.handler.SongRepository
import unnamed.PlayerControlListener
import java.util.Random

/**
 * Implements SongListener so SongRepository can push newly added songs into the grid while the
 * view exists.
 */
class RecommendFragment : Fragment(), SongListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var mQuickAdapter: QuickAdapter
    private lateinit var notDataView: View
    /**
     * Starts at 0 and is read or changed only through the companion accessors, never inside this
     * class.
     */
    private var scrollPosition = 0

    /**
     * Created in onCreateView and stopped in onDestroyView, so it is only usable between those two
     * calls.
     */
    private lateinit var mTimerTask: TimerHelper
    private lateinit var playerViewUpdater: PlayerViewUpdater

    /**
     * A single shared instance, handed out to helper classes through getRandom.
     */
    private val random = Random()

    // request code used when opening the permission settings page
    private val requestCode = 1

    /**
     * The adapter must be assigned before loadCacheSongs and before SongRepository.addListener,
     * because both end up reading the lateinit mQuickAdapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_recommend, container, false)
        val guideView = view.findViewById<ImageView>(R.id.topImgView)
        Glide.with(this).load("file:///android_asset/timg.gif").into(guideView)

        // If there is no activity or display, the header keeps the height from its layout.
        activity?.windowManager?.defaultDisplay?.let { screen ->
            //  853 X 480
            val screenWidth = screen.width
            view.findViewById<RelativeLayout>(R.id.topLayout).apply {
                // Keeps the header at a 853:480 ratio, for example a width of 1080 gives 1080 *
                // 480 / 853 = 607.7, truncated to 607.
                this.layoutParams.height = (screenWidth * 480f / 853f).toInt()
            }
        }

        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(activity, 2)
        }

        // Inflated against the RecyclerView's parent to get layout params but not attached; the
        // cast fails if the RecyclerView has no parent.
        notDataView = layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        Glide.with(this).load("file:///android_asset/empty.gif").into(notDataView.findViewById<ImageView>(R.id.emptyIcon))
        notDataView.findViewById<TextView>(R.id.topTextView).text = "未获取到数据 (￣∇￣)"
        notDataView.findViewById<TextView>(R.id.bottomTextView).text = "点击刷新 (^_^)a~"
        // Tapping the empty view is handled by RecommendClickListener, which receives this
        // fragment.
        notDataView.setOnClickListener(RecommendClickListener(this))

        mQuickAdapter = QuickAdapter()
        recyclerView.adapter = mQuickAdapter
        mQuickAdapter.setOnItemClickListener(RecommendItemClickListener(this))
        mQuickAdapter.setOnItemChildClickListener(RecommendChildClickListener(this))
        playerViewUpdater = PlayerViewUpdater(this, view)
        // Removed again in onDestroyView; without that, MusicManager would keep a reference to the
        // destroyed view.
        MusicManager.getInstance().addListener(playerViewUpdater)

        mTimerTask = TimerHelper()
        // The timer reports its updates through TimeTextUpdater, which receives the root view.
        mTimerTask.updateListener = TimeTextUpdater(view)

        view.findViewById<ImageView>(R.id.playModeBtn).setOnClickListener(PlayerControlListener.toggleMode)
        view.findViewById<ImageView>(R.id.playOrPauseBtn).setOnClickListener(PlayerControlListener.playPause)
        view.findViewById<ImageView>(R.id.nextBtn).setOnClickListener(PlayerControlListener.stop)

        // Registered after the adapter exists, since onSongAdded iterates mQuickAdapter.data.
        SongRepository.addListener(this)

        // Runs last, so the adapter and the RecyclerView's parent are already in place for
        // setEmptyView.
        loadCacheSongs()
        return view
    }

    /**
     * Stops the timer and unregisters before the view goes away, so no repository or player callback
     * redraws a destroyed view.
     */
    override fun onDestroyView() {
        mTimerTask.stop()
        SongRepository.removeListener(this)
        MusicManager.getInstance().removeListener(playerViewUpdater)
        // The base call comes last, after this fragment's cleanup.
        super.onDestroyView()
    }

    /**
     * Starts with null data; rows are bound from SongInfo items as they are supplied.
     */
    inner class QuickAdapter : BaseQuickAdapter<SongInfo, BaseViewHolder>(R.layout.item_pig_recommend, null) {
        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            Glide.with(this@RecommendFragment).load(item.songCover).into(helper.getView<ImageView>(R.id.navpicView))
            helper.setText(R.id.nameView, item.songName)
            helper.setText(R.id.tagView, item.artist)
            helper.setText(R.id.aplaycntView, AppHelper.formatCount(item.playCount))
            // Both the row and the save button carry the item as a tag, so click handlers can
            // recover the SongInfo from the view.
            helper.itemView.tag = item

            helper.getView<ImageView>(R.id.saveBtn).tag = item
            // Routes save-button taps to the item child click listener set in onCreateView rather
            // than the row click.
            helper.addOnClickListener(R.id.saveBtn)

            // The icon is picked on every bind because rows are recycled, and an unconditional set
            // overwrites the icon left by a previous item.
            if (item.downloaded) {
                helper.getView<ImageView>(R.id.saveBtn).setImageResource(R.drawable.playctr_playlist_normal)
            } else {
                helper.getView<ImageView>(R.id.saveBtn).setImageResource(R.drawable.icon_download_normal)
            }

        }
    }

    /**
     * Unlike requestPermissions, this uses its own rationale text, wraps the grant callback in
     * ListSkipCallback and sends denial to PermissionRationaleHandler.
     */
    private fun requestCallPermissions(yes: () -> Unit, no: () -> Unit, vararg permissions: String) {
        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionRationaleListener("来电时候暂停播放需要："))
                .onGranted(ListSkipCallback(yes))
                .onDenied(PermissionRationaleHandler(this, no))
                .start()
    }

    /**
     * Both callbacks are wrapped, so the caller's lambdas run only through ListCallback or
     * PermissionResultHandler.
     */
    private fun requestPermissions(yes: () -> Unit,
                                   no: () -> Unit,
                                   vararg permissions: String) {

        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionRationaleListener("确保下载安全，需要该权限："))
                .onGranted(ListCallback(yes))
                .onDenied(PermissionResultHandler(this, no))
                .start()
    }

    private fun loadCacheSongs() {
        // Shows the loading layout until one of the permission outcomes replaces it.
        mQuickAdapter.setEmptyView(R.layout.loading_view, recyclerView.parent as ViewGroup)

        //  获取存储权限，不可用在申请
        val onYes = LoadStoryAction(this)
        val onNo = ShowEmptyAction(this)
        // Both storage permissions are requested together. Granting leads to LoadStoryAction and
        // denial to ShowEmptyAction, through the wrapping handlers.
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AndPermission.with(this)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionRationaleListener("缓存歌曲需要："))
                .onGranted(ListResultCallback(onYes))
                .onDenied(PermissionRequestHandler(this, onNo))
                .start()
    }

    /**
     * Joins the readable permission names one per line into the message. The dialog cannot be
     * cancelled, so the user must pick a button.
     */
    private fun showPermissionDialog(context: Context, list: List<String>) {
        val permissions = TextUtils.join("\n", Permission.transformText(context, list))
        val message = "请授予这个权限，否则基础功能无法正常使: $permissions"

        AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("警告")
                .setMessage(message)
                .setPositiveButton("去授权", ConfirmClickListener(this))
                .setNegativeButton("拒绝", NoOpDialogClickListener.NO_OP)
                .show()
    }

    /**
     * Opens the system permission settings page, tagged with requestCode.
     */
    private fun openPermissionSetting() {
        AndPermission.with(this).runtime().setting().start(requestCode)
    }

    /**
     * Every grid item with a matching songId is updated, duplicates included. The whole grid is
     * redrawn even when nothing matched.
     */
    override fun onSongAdded(songInfo: SongInfo) {
        mQuickAdapter.data.forEach {
            if (it.songId == songInfo.songId) {
                it.songUrl = songInfo.songUrl
                it.downloaded = true
            }
        }
        mQuickAdapter.notifyDataSetChanged()
    }

    /**
     * Public entry point so other classes can reach the private requestPermissions.
     */
    fun requestPermissionsFor(yes: () -> Unit, no: () -> Unit, vararg permissions: String) = requestPermissions(yes, no, *permissions)

    companion object {
        @JvmStatic
        fun getQuickAdapter(fragment: RecommendFragment) = fragment.mQuickAdapter

        @JvmStatic
        fun getNotDataView(fragment: RecommendFragment) = fragment.notDataView

        @JvmStatic
        fun getRandom(fragment: RecommendFragment) = fragment.random

        @JvmStatic
        fun getScrollPosition(fragment: RecommendFragment) = fragment.scrollPosition

        @JvmStatic
        fun setScrollPosition(fragment: RecommendFragment, position: Int) {
            fragment.scrollPosition = position
        }

        @JvmStatic
        fun getTimerTask(fragment: RecommendFragment) = fragment.mTimerTask

        @JvmStatic
        fun requestCallPermissionsFor(fragment: RecommendFragment, yes: () -> Unit, no: () -> Unit, vararg permissions: String) =
                fragment.requestCallPermissions(yes, no, *permissions)

        @JvmStatic
        fun showPermissionDialogFor(fragment: RecommendFragment, context: Context, list: List<String>) =
                fragment.showPermissionDialog(context, list)

        // Calls openPermissionSetting, so the settings page opens with requestCode.
        @JvmStatic
        fun applyPlayModeFor(fragment: RecommendFragment) = fragment.openPermissionSetting()

        @JvmStatic
        fun loadCacheSongsFor(fragment: RecommendFragment) = fragment.loadCacheSongs()
    }
}
