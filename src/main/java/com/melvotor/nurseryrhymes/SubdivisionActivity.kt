/*
 * Shows one album's song list with a mini player bar, and is opened through start with a
 * ClassifiedModel extra. onCreate builds the list, restores the name and artist of any song the
 * media session is playing or has paused, and registers with MusicManager and SongRepository. It
 * then calls loadSongs, which shows a loading view and asks for storage permissions, leaving the
 * outcome to the granted and denied listener objects. Those click and permission listener classes
 * sit outside the activity and reach its private adapter, empty view, album, random source and
 * timer through the companion's static accessors. onDestroy unregisters both listeners.
 */
package com.melvotor.nurseryrhymes

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.click.ConfirmExitListener
import app.click.LoadSongsAction
import app.click.MusicPlayerListener
import app.click.NoOpDialogClickListener
import app.click.PermissionDeniedToastListener
import app.click.PermissionDismissListener
import app.click.PermissionDismissListenerB
import app.click.PermissionDismissListenerC
import app.click.PermissionRetryListener
import app.click.PermissionRetryListenerB
import app.click.ProgressTimeUpdater
import app.click.ShowEmptyViewAction
import app.click.SongItemClickListener
import app.click.SubdivisionChildClickListener
import app.ad.AdDialogManager
import app.handler.AppHelper
import app.handler.PermissionRationaleListener
import app.handler.SongListener
import app.handler.SongRepository
import app.model.MusicProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.melvotor.nurseryrhymes.model.ClassifiedModel
import com.music.player.timer.TimerHelper
import com.peppapig.story2019.R
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.yqritc.recyclerview.flexibledivider.ColorProvider
import com.yqritc.recyclerview.flexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerview.flexibledivider.SizeProvider
import modules.media.player.manager.MediaServiceManager
import modules.media.player.manager.MusicManager
import music.model.SongInfo
import unnamed.PlayerControlListener3
import kotlinx.android.synthetic.main.activity_subdivision.*
import kotlinx.android.synthetic.main.empty_view.view.*
import java.util.Random

class SubdivisionActivity : AppCompatActivity(), SongListener {
    /**
     * Java callers see the getter as isVisible. It turns true in onResume and false only in
     * onStop, so it stays true while the activity is paused but still started.
     */
    @get:JvmName("isVisible")
    var isResumed = false
        private set
    /**
     * Set from the intent extra in onCreate and read for the header views and by getAlbum. It
     * stays unset when onCreate finishes early.
     */
    private lateinit var classified: ClassifiedModel
    /**
     * Created in onCreate with ProgressTimeUpdater as its update listener. It is started there
     * only when a current song is found and is stopped in onDestroy.
     */
    private lateinit var mTimerTask: TimerHelper
    /**
     * Shared with code outside the activity through getRandom.
     */
    private val random = Random()
    private lateinit var mQuickAdapter: QuickAdapter
    private lateinit var notDataView: View
    /**
     * Passed when openPermissionSetting launches the permission settings page.
     */
    private val requestCode = 1
    /**
     * One instance is both added and removed on MusicManager, so the removal in onDestroy matches
     * the registration.
     */
    private val playerListener = MusicPlayerListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .statusBarColor("#FFAED0")
                .init();
        setContentView(R.layout.activity_subdivision)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val dividerBuilder = HorizontalDividerItemDecoration.Builder(this)
        val dividerColor = ContextCompat.getColor(dividerBuilder.context, R.color.colorDivider)
        dividerBuilder.colorProvider = ColorProvider(dividerBuilder, dividerColor)
        // Dividers are 0.8dp thick and inset 78dp on the left and 25dp on the right, each
        // converted to pixels by AppHelper.dpToPx.
        val dividerSize = AppHelper.dpToPx(0.8f)
        dividerBuilder.sizeProvider = SizeProvider(dividerBuilder, dividerSize)
        dividerBuilder.margin(AppHelper.dpToPx(78f), AppHelper.dpToPx(25f))
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration(dividerBuilder))
        // Inflated against the list's parent only for layout params, with attachToRoot false. It
        // is handed out through getEmptyView, and tapping it calls loadSongs again so a failed
        // load can be retried.
        notDataView = layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        Glide.with(this).load("file:///android_asset/empty.gif").into(notDataView.emptyIcon)
        notDataView.findViewById<TextView>(R.id.topTextView).text = "未获取到数据 (￣∇￣)"
        notDataView.findViewById<TextView>(R.id.bottomTextView).text = "点击刷新 (^_^)a~"
        notDataView.setOnClickListener {
            loadSongs()
        }
        mQuickAdapter = QuickAdapter()
        recyclerView.adapter = mQuickAdapter
        // The adapter is attached before these checks, so finishing here leaves classified and
        // mTimerTask unset.
        if (intent == null) {
            finish()
            return
        }
        var model = intent.getParcelableExtra<ClassifiedModel>("classified_model")
        if (model == null) {
            finish()
            return
        }
        classified = model
        // Click listeners, player registration and the timer are set up only after a valid model
        // exists.
        mQuickAdapter.setOnItemClickListener(SongItemClickListener(this))
        mQuickAdapter.setOnItemChildClickListener(SubdivisionChildClickListener(this))
        MusicManager.getInstance().addListener(playerListener)
        mTimerTask = TimerHelper()
        mTimerTask.updateListener = ProgressTimeUpdater(this)
        playModeBtn.setOnClickListener(PlayerControlListener3.toggleMode)
        playOrPauseBtn.setOnClickListener(PlayerControlListener3.playPause)
        nextBtn.setOnClickListener(PlayerControlListener3.stop)
        var currentPlayItem: SongInfo? = null
        val musicManager = MusicManager.getInstance()
        // Only a playing or paused session restores the bar. Any other state leaves the name and
        // artist views as laid out and the timer stopped.
        if (musicManager.playState == PlaybackStateCompat.STATE_PLAYING || musicManager.playState == PlaybackStateCompat.STATE_PAUSED) {
            // Resolve the song currently held by the media session, building it from its metadata when unknown
            val connection = MediaServiceManager.getInstance()
            // Metadata is read only when the connection is connected. Otherwise nothing is
            // restored.
            val mediaMetadata = if (connection.isConnected) connection.nowPlaying else null
            if (mediaMetadata != null) {
                val mediaId = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                currentPlayItem = MusicProvider.getInstance().getSongInfo(mediaId)
                // For example, a paused song whose media id is not known to MusicProvider is
                // rebuilt from the session metadata. An empty id skips the rebuild, and nothing is
                // restored.
                if (currentPlayItem == null && !TextUtils.isEmpty(mediaId)) {
                    currentPlayItem = SongInfo().apply {
                        songId = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        songUrl = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                        albumName = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
                        artist = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
                        duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                        genre = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_GENRE)
                        songCover = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                        // The same ALBUM_ART_URI value fills both songCover and albumCover.
                        albumCover = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                        songName = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
                        // MediaMetadataCompat.getLong returns 0 for an absent key, so missing
                        // track fields become 0. toInt keeps only the low 32 bits.
                        trackNumber = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER).toInt()
                        trackCount = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS).toInt()
                        coverBitmap = mediaMetadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
                    }
                }
            }
            // This is the only place the timer is started, so progress updates run only when a
            // current song was found.
            if (currentPlayItem != null) {
                songNameView.text = currentPlayItem.songName
                songArtistView.text = currentPlayItem.artist
                mTimerTask.start()
            }
        }
        Glide.with(this).load(classified.albumImg).apply(RequestOptions.centerCropTransform()).into(navpicView)
        titleView.text = classified.albumName
        descriptionView.text = classified.description
        backBtn.setOnClickListener {
            finish()
        }
        // Registered before the first load, so downloads that finish during it still reach
        // onSongAdded.
        SongRepository.addListener(this)
        loadSongs()
    }

    override fun onDestroy() {
        // Unset when onCreate finished early for a missing extra.
        if (::mTimerTask.isInitialized) mTimerTask.stop()
        SongRepository.removeListener(this)
        MusicManager.getInstance().removeListener(playerListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The ad manager is bound again on every resume, not only once in onCreate.
        AdDialogManager.bindActivity(this)
        isResumed = true
    }

    override fun onStop() {
        isResumed = false
        super.onStop()
    }

    private fun openPermissionSetting() {
        AndPermission.with(this).runtime().setting().start(requestCode)
    }

    private fun loadSongs() {
        // The loading layout replaces any earlier empty view each time loading starts, including
        // retries from notDataView.
        mQuickAdapter.setEmptyView(R.layout.loading_view, recyclerView.parent as ViewGroup)
        val onGranted = LoadSongsAction(this)
        val onDenied = ShowEmptyViewAction(this)
        // Both storage permissions are requested together under one rationale text.
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // AndPermission calls the granted listener when the permissions are allowed and the denied
        // listener otherwise. Each listener is given the action for its outcome.
        AndPermission.with(this).runtime().permission(*permissions)
                .rationale(PermissionRationaleListener("缓存歌曲需要："))
                .onGranted(PermissionDismissListener(onGranted))
                .onDenied(PermissionRetryListener(this, onDenied))
                .start()
    }

    /**
     * Follows the same request flow as loadSongs, but with the permissions and callbacks supplied
     * by the caller. It is reached through the companion's requestPermission.
     */
    private fun requestPlaybackPermission(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        AndPermission.with(this).runtime().permission(*permissions)
                .rationale(PermissionRationaleListener("来电时候暂停播放需要："))
                .onGranted(PermissionDismissListenerB(onGranted))
                .onDenied(PermissionRetryListenerB(this, onDenied))
                .start()
    }

    /**
     * Unlike the playback request, the denied path goes to PermissionDeniedToastListener rather
     * than a retry listener. It is reached through requestPermissionsFor.
     */
    private fun requestDownloadPermission(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        AndPermission.with(this).runtime().permission(*permissions)
                .rationale(PermissionRationaleListener("确保下载安全，需要该权限："))
                .onGranted(PermissionDismissListenerC(onGranted))
                .onDenied(PermissionDeniedToastListener(this, onDenied))
                .start()
    }

    /**
     * The dialog is not cancelable, so it closes only through one of its two buttons.
     * Permission.transformText turns the permission names into readable labels, which are joined
     * one per line after the fixed prompt.
     */
    private fun showPermissionDeniedDialog(context: Context, permissions: List<String>) {
        val message = "请授予这个权限，否则基础功能无法正常使: ${TextUtils.join("\n", Permission.transformText(context, permissions))}"
        AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("警告")
                .setMessage(message)
                .setPositiveButton("去授权", ConfirmExitListener(this))
                .setNegativeButton("拒绝", NoOpDialogClickListener.INSTANCE)
                .show()
    }

    /**
     * Every row whose songId matches the added song gets its songUrl replaced and downloaded set.
     * downloaded switches that row's save icon on the next bind, and notifyDataSetChanged rebinds all rows.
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
     * Null data makes the base adapter start with its own empty list, which the song load fills
     * later.
     */
    inner class QuickAdapter : BaseQuickAdapter<SongInfo, BaseViewHolder>(R.layout.item_classified_recommend, null) {
        /**
         * Runs on every bind, including recycled rows, so each view set here must be set on every
         * call.
         */
        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            helper.setText(R.id.nameView, item.songName)
            helper.setText(R.id.artistView, item.artist)
            helper.setText(R.id.aplaycntView, AppHelper.formatCount(item.playCount))
            // Both the row and the save button carry the SongInfo as their tag, so click listeners
            // can read the item from the clicked view.
            helper.itemView.tag = item
            Glide.with(this@SubdivisionActivity).load(item.songCover).apply(RequestOptions.centerCropTransform()).into(helper.getView<ImageView>(R.id.navpicView))
            val saveBtn = helper.getView<ImageView>(R.id.saveBtn)
            saveBtn.tag = item
            // Registers the save button for the child-click listener set in onCreate.
            helper.addOnClickListener(R.id.saveBtn)
            // Both branches set an icon, so a recycled row never keeps the previous item's icon.
            // Downloaded rows show the playlist icon, and the others show the download icon.
            if (item.downloaded) {
                helper.getView<ImageView>(R.id.saveBtn).setImageResource(R.drawable.playctr_playlist_normal)
            } else {
                helper.getView<ImageView>(R.id.saveBtn).setImageResource(R.drawable.icon_download_normal)
            }
        }
    }

    companion object {
        /**
         * The extra key must match the one onCreate reads, or the new activity finishes at once.
         */
        fun start(context: Context, classified: ClassifiedModel) {
            val intent = Intent(context, SubdivisionActivity::class.java)
            intent.putExtra("classified_model", classified)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getAdapter(activity: SubdivisionActivity) = activity.mQuickAdapter

        @JvmStatic
        fun getEmptyView(activity: SubdivisionActivity) = activity.notDataView

        @JvmStatic
        fun getAlbum(activity: SubdivisionActivity) = activity.classified

        @JvmStatic
        fun getRandom(activity: SubdivisionActivity) = activity.random

        @JvmStatic
        fun getPlayer(activity: SubdivisionActivity) = activity.mTimerTask

        /** A row tap: READ_PHONE_STATE for playback. */
        @JvmStatic
        fun requestPermission(activity: SubdivisionActivity, onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) =
                activity.requestPlaybackPermission(onGranted, onDenied, *permissions)

        /**
         * Opens the non-cancelable dialog built by showPermissionDeniedDialog.
         */
        @JvmStatic
        fun showPermissionDialog(activity: SubdivisionActivity, context: Context, permissions: List<String>) =
                activity.showPermissionDeniedDialog(context, permissions)

        /** The "去授权" button: the app's permission settings page. */
        @JvmStatic
        fun onDialogConfirmed(activity: SubdivisionActivity) = activity.openPermissionSetting()
    }

    /**
     * Runs a fresh findViewById on every call and returns null when no view has that id.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** The save button: a download permission. */
    fun requestPermissionsFor(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) =
            requestDownloadPermission(onGranted, onDenied, *permissions)
}
