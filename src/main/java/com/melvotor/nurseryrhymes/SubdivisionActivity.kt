package com.melvotor.nurseryrhymes

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.click.MusicPlayerListener
import app.click.ProgressTimeUpdater
import app.ad.AdDialogManager
import app.handler.PermissionRationaleListener
import app.handler.SongListener
import app.handler.SongRepository
import app.main.common.util.dpToPx
import app.main.common.util.formatCount
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.melvotor.nurseryrhymes.model.ClassifiedModel
import com.peppapig.story2019.R
import d.c.a.h.f_2
import d.i.a.b.MusicManager
import kotlinx.android.synthetic.main.activity_subdivision.*
import kotlinx.android.synthetic.main.empty_view.view.*
import java.util.Random

/**
 * Lists the songs of one ClassifiedModel passed under "classified_model", with a player bar that
 * mirrors MusicManager state. The activity finishes at once if that extra is missing.
 */
class SubdivisionActivity : AppCompatActivity(), SongListener {
    var isResumed = false
        private set
    private lateinit var classified: ClassifiedModel
    private lateinit var mTimerTask: d.i.a.f.b_2
    private val random = Random()
    private lateinit var mQuickAdapter: QuickAdapter
    private lateinit var notDataView: View
    private val requestCode = 1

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
        val dividerBuilder = d.r.a.i.a_2(this)
        val dividerColor = ContextCompat.getColor(dividerBuilder.a, R.color.colorDivider)
        dividerBuilder.b = d.r.a.d_2(dividerBuilder, dividerColor)
        val dividerSize = dpToPx(0.8f)
        dividerBuilder.d = d.r.a.e_2(dividerBuilder, dividerSize)
        dividerBuilder.a(dpToPx(78f), dpToPx(25f))
        recyclerView.addItemDecoration(d.r.a.i(dividerBuilder))
        notDataView = layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        notDataView = layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        d.c.a.c_2.a(this).a("file:///android_asset/empty.gif").a(notDataView.emptyIcon)
        notDataView.findViewById<TextView>(R.id.topTextView).text = "未获取到数据 (￣∇￣)"
        notDataView.findViewById<TextView>(R.id.bottomTextView).text = "点击刷新 (^_^)a~"
        notDataView.setOnClickListener {
            loadSongs()
        }
        mQuickAdapter = QuickAdapter()
        recyclerView.adapter = mQuickAdapter
        // Returning here keeps the lateinit classified from ever being read while unset.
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
        // Tapping a row only requests READ_PHONE_STATE. Tapping the save button instead requests
        // WRITE_EXTERNAL_STORAGE.
        mQuickAdapter.setOnItemClickListener { _, _, _ ->
            requestPlaybackPermission({}, {}, Manifest.permission.READ_PHONE_STATE)
        }
        mQuickAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.saveBtn) {
                requestDownloadPermission({}, {}, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        MusicManager.getInstance().a(object : MusicPlayerListener {
            override fun onPlayItemChanged(item: d.i.a.c.d_2) {
                songNameView.text = item.b
                songArtistView.text = item.o
            }

            override fun onPositionChanged(elapsedTime: Int) {
            }

            // Playing calls c() on the timer. Pausing or stopping calls b(), the same call
            // onDestroy makes, so timer updates follow playback state.
            override fun onPlaying() {
                playOrPauseBtn.setImageResource(R.drawable.playctr_pause_selector)
                mTimerTask.c()
            }

            override fun onPaused() {
                playOrPauseBtn.setImageResource(R.drawable.playctr_play_selector)
                mTimerTask.b()
            }

            override fun onStopped() {
                playOrPauseBtn.setImageResource(R.drawable.playctr_play_selector)
                mTimerTask.b()
            }

            override fun onPlayModeChanged(playMode: Int) {
            }
        })
        mTimerTask = d.i.a.f.b_2()
        mTimerTask.d = object : ProgressTimeUpdater.ProgressTimeListener {
            override fun onProgressTimeUpdate(currentTimeFormat: String?, totalTimeFormat: String?, percent: Int) {
                leftTimeView?.text = currentTimeFormat
                rightTimeView?.text = totalTimeFormat
                progbarView?.let {
                    // Progress is not pushed while the bar is pressed, so a drag in progress is
                    // not pulled back to the playback position.
                    if (!it.isPressed) {
                        it.progress = percent
                    }
                }
            }
        }
        playModeBtn.setOnClickListener { }
        playOrPauseBtn.setOnClickListener { }
        nextBtn.setOnClickListener { }
        var currentPlayItem: d.i.a.c.d_2? = null
        val musicManager = MusicManager.getInstance()
        // Now-playing info is restored only when the session is playing or paused. In any other
        // state the bar keeps its layout defaults.
        if (musicManager.d() == PlaybackStateCompat.STATE_PLAYING || (MusicManager.getInstance()).d() == PlaybackStateCompat.STATE_PAUSED) {
            // Resolve the song currently held by the media session, building it from its metadata when unknown
            val connection = d.i.a.b.b_2.b()
            // Metadata is read only when the connection's f flag is set. Otherwise nothing is
            // restored.
            val mediaMetadata = if (connection.f) connection.h else null
            if (mediaMetadata != null) {
                val mediaId = mediaMetadata.getString("android.media.metadata.MEDIA_ID")
                currentPlayItem = d.i.a.c.b_2.a_2.a.b(mediaId)
                // A fallback item is built from the session metadata only when the lookup by media
                // ID finds nothing. A null or empty ID leaves the bar blank.
                if (currentPlayItem == null && !TextUtils.isEmpty(mediaId)) {
                    currentPlayItem = d.i.a.c.d_2().apply {
                        a = mediaMetadata.getString("android.media.metadata.MEDIA_ID")
                        j = mediaMetadata.getString("android.media.metadata.MEDIA_URI")
                        G = mediaMetadata.getString("android.media.metadata.ALBUM")
                        o = mediaMetadata.getString("android.media.metadata.ARTIST")
                        n = mediaMetadata.getLong("android.media.metadata.DURATION")
                        k = mediaMetadata.getString("android.media.metadata.GENRE")
                        c = mediaMetadata.getString("android.media.metadata.ALBUM_ART_URI")
                        // The same ALBUM_ART_URI value fills both c and I.
                        I = mediaMetadata.getString("android.media.metadata.ALBUM_ART_URI")
                        b = mediaMetadata.getString("android.media.metadata.TITLE")
                        v = mediaMetadata.getLong("android.media.metadata.TRACK_NUMBER").toInt()
                        O = mediaMetadata.getLong("android.media.metadata.NUM_TRACKS").toInt()
                        i = mediaMetadata.getBitmap("android.media.metadata.ALBUM_ART")
                    }
                }
            }
            if (currentPlayItem != null) {
                songNameView.text = currentPlayItem.b
                songArtistView.text = currentPlayItem.o
                mTimerTask.c()
            }
        }
        d.c.a.c_2.a(this).a(classified.albumImg).a(f_2.h()).a(navpicView)
        titleView.text = classified.albumName
        descriptionView.text = classified.description
        backBtn.setOnClickListener {
            finish()
        }
        // The listener is added here and removed in onDestroy, so song updates reach only a live
        // activity.
        SongRepository.addListener(this)
        loadSongs()
    }

    override fun onDestroy() {
        mTimerTask.b()
        SongRepository.removeListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AdDialogManager.setActivity(this)
        // isResumed stays true from onResume until onStop, not onPause, so it remains true while
        // the activity is partly covered.
        isResumed = true
    }

    override fun onStop() {
        isResumed = false
        super.onStop()
    }

    /**
     * The settings screen is launched with requestCode (1), and its result comes back under that
     * code.
     */
    private fun openPermissionSetting() {
        ((d.q.a.b_2.a(this) as d.q.a.c_2).a() as d.q.a.e.i).a().a(requestCode)
    }

    private fun loadSongs() {
        // The loading view stays as the empty view until the request resolves. On denial it is
        // replaced by notDataView, whose click calls this method again.
        mQuickAdapter.setEmptyView(R.layout.loading_view, recyclerView.parent as ViewGroup)
        val onGranted = { }
        val onDenied = { mQuickAdapter.setEmptyView(notDataView) }
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ((d.q.a.b_2.a(this) as d.q.a.c_2).a() as d.q.a.e.i).a(*permissions)
                .a(PermissionRationaleListener("缓存歌曲需要："))
                .a { _ -> onGranted() }
                .b { deniedPermissions ->
                    showPermissionDeniedDialog(this, deniedPermissions)
                    onDenied()
                }
                .start()
    }

    private fun requestPlaybackPermission(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        ((d.q.a.b_2.a(this) as d.q.a.c_2).a() as d.q.a.e.i).a(*permissions)
                .a(PermissionRationaleListener("来电时候暂停播放需要："))
                .a { _ -> onGranted() }
                .b { deniedPermissions ->
                    showPermissionDeniedDialog(this, deniedPermissions)
                    onDenied()
                }
                .start()
    }

    private fun requestDownloadPermission(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        ((d.q.a.b_2.a(this) as d.q.a.c_2).a() as d.q.a.e.i).a(*permissions)
                .a(PermissionRationaleListener("确保下载安全，需要该权限："))
                .a { _ -> onGranted() }
                .b { deniedPermissions ->
                    showPermissionDeniedDialog(this, deniedPermissions)
                    onDenied()
                }
                .start()
    }

    private fun showPermissionDeniedDialog(context: Context, permissions: List<String>) {
        val message = "请授予这个权限，否则基础功能无法正常使: ${d.n.a.d.`c$s`.a(context, permissions)}"
        // Non-cancelable, so the user must pick a button. "去授权" opens the permission settings
        // under requestCode. The other button only closes the dialog.
        android.support.v7.app.AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("警告")
                .setMessage(message)
                .setPositiveButton("去授权") { _, _ -> openPermissionSetting() }
                .setNegativeButton("拒绝") { _, _ -> }
                .show()
    }

    /**
     * Every row whose a matches the added song gets its j replaced and Q set. Q switches that
     * row's save icon on the next bind, and notifyDataSetChanged rebinds all rows.
     */
    override fun onSongAdded(songInfo: d.i.a.c.d_2) {
        mQuickAdapter.data.forEach {
            if (it.a == songInfo.a) {
                it.j = songInfo.j
                it.Q = true
            }
        }
        mQuickAdapter.notifyDataSetChanged()
    }

    inner class QuickAdapter : BaseQuickAdapter<d.i.a.c.d_2, BaseViewHolder>(R.layout.item_classified_recommend, null) {
        override fun convert(helper: BaseViewHolder, item: d.i.a.c.d_2) {
            helper.setText(R.id.nameView, item.b)
            helper.setText(R.id.artistView, item.o)
            helper.setText(R.id.aplaycntView, formatCount(item.u))
            // The row and its save button both carry the item as their tag.
            helper.itemView.tag = item
            d.c.a.c_2.a(this@SubdivisionActivity).a(item.c).a(f_2.h()).a(helper.getView<ImageView>(R.id.navpicView))
            val saveBtn = helper.getView<ImageView>(R.id.saveBtn)
            saveBtn.tag = item
            helper.addOnClickListener(R.id.saveBtn)
            // Both branches set the icon because rows are recycled, and a reused view would
            // otherwise keep the previous song's icon.
            if (item.Q) {
                helper.getView<ImageView>(R.id.saveBtn).setImageResource(R.drawable.playctr_playlist_normal)
            } else {
                helper.getView<ImageView>(R.id.saveBtn).setImageResource(R.drawable.icon_download_normal)
            }
        }
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate, or the activity finishes immediately.
         */
        fun start(context: Context, classified: ClassifiedModel) {
            val intent = Intent(context, SubdivisionActivity::class.java)
            intent.putExtra("classified_model", classified)
            context.startActivity(intent)
        }
    }
}
