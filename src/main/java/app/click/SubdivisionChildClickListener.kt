package app.click

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.SubdivisionActivity
import com.lzx.starrysky.model.SongInfo
import org.jetbrains.anko.toast

class SubdivisionChildClickListener(
    private val activity: SubdivisionActivity
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Only taps on ImageView children are handled, and their tag must be a SongInfo or the
        // cast throws.
        if (view is ImageView) {
            val songInfo = view.tag as SongInfo
            // When Q is false both location permissions are requested; granting does nothing here,
            // and refusal shows a toast.
            if (!songInfo.Q) {
                activity.requestPermissionsFor({
                }, {
                    //失败
                    activity.toast("信息读取失败！")
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    }
}
