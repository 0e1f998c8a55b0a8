package app.fragment.click

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.home.RecommendFragment
import music.model.SongInfo

class RecommendChildClickListener(
    @JvmField val fragment: RecommendFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Only ImageView children are handled, and their tag must be a SongInfo or the cast
        // throws.
        if (view is ImageView) {
            val songInfo = view.tag as SongInfo
            // When downloaded is false the storage permission is requested from the fragment;
            // granting downloads the song, and refusal shows a toast.
            if (!songInfo.downloaded) {
                fragment.requestPermissionsFor({
                    DownloadSongLambda(this, songInfo).invoke()
                }, {
                    //失败
                    DownloadFailedLambda(this).invoke()
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
