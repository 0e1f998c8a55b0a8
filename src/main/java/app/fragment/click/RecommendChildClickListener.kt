package app.fragment.click

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.home.RecommendFragment
import com.lzx.starrysky.model.SongInfo
import org.jetbrains.anko.support.v4.toast

class RecommendChildClickListener(
    private val fragment: RecommendFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Only ImageView children are handled, and their tag must be a SongInfo or the cast
        // throws.
        if (view is ImageView) {
            val songInfo = view.tag as SongInfo
            // When Q is false both location permissions are requested from the fragment; granting
            // does nothing, and refusal shows a toast.
            if (!songInfo.Q) {
                fragment.requestPermissionsFor({
                }, {
                    //失败
                    fragment.toast("信息读取失败！")
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    }
}
