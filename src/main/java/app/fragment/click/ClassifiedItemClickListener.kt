/*
 * On an item click, reads the ClassifiedModel stored in the clicked view's tag and opens
 * SubdivisionActivity for it.
 */
package app.fragment.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.SubdivisionActivity
import com.melvotor.nurseryrhymes.home.ClassifiedFragment
import com.melvotor.nurseryrhymes.model.ClassifiedModel

class ClassifiedItemClickListener(
    private val fragment: ClassifiedFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        val model = view.tag as ClassifiedModel
        // A fragment not attached to an activity gives null here, so nothing opens.
        fragment.activity?.let {
            SubdivisionActivity.start(it, model)
        }
    }
}
