/*
 * Handles taps on child views in the song list of SubdivisionActivity. Only ImageView taps act.
 * For a song not yet downloaded, it asks the activity for storage write permission, running
 * DownloadSongTask on grant and DownloadFailTask on refusal.
 */
package app.click

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.SubdivisionActivity
import music.model.SongInfo

class SubdivisionChildClickListener(
    @JvmField val activity: SubdivisionActivity
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        if (view is ImageView) {
            // The tag must hold a SongInfo, or this cast throws ClassCastException.
            val songInfo = view.tag as SongInfo
            // When downloaded is false the storage permission is requested; granting downloads the
            // song, and refusal shows a toast.
            if (!songInfo.downloaded) {
                activity.requestPermissionsFor({
                    DownloadSongTask(this, songInfo).invoke()
                }, {
                    //失败
                    DownloadFailTask(this).invoke()
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
