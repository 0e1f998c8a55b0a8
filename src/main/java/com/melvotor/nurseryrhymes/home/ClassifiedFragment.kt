/*
 * Shows a list of album entries in a RecyclerView beneath a banner whose height follows the screen
 * width. onCreateView builds the banner, the list, a tap-to-retry empty view and the adapter, then
 * calls loadData. loadData installs a loading placeholder as the adapter's empty view and hands a
 * ClassifiedCallback to AdHelper.loadClassify. The companion gives Java callers the adapter, the
 * empty view and loadData, so those members are only usable once onCreateView has assigned the
 * lateinit fields.
 */
package com.melvotor.nurseryrhymes.home

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ad.AdHelper
import app.click.ViewIds
import app.fragment.click.ClassifiedCallback
import app.fragment.click.ClassifiedClickListener
import app.fragment.click.ClassifiedItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.model.ClassifiedModel
import com.peppapig.story2019.R

class ClassifiedFragment : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var mQuickAdapter: QuickAdapter
    lateinit var notDataView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_classified, container, false)

        val topImgView = view.findViewById<ImageView>(ViewIds.topImgView)
        Glide.with(this).load("file:///android_asset/timg_1.gif").into(topImgView)
        val display = activity?.windowManager?.defaultDisplay
        if (display != null) {
            val topLayout = view.findViewById<RelativeLayout>(ViewIds.topLayout)
            val para = topLayout.layoutParams
            // Keeps the banner at an 853:480 ratio. On a 1080-pixel-wide display the height is
            // 1080 * 480 / 853 = 607.7, which is truncated to 607. The resize is skipped when the
            // fragment has no activity.
            para.height = (display.width * 480f / 853f).toInt()
        }

        recyclerView = view.findViewById(ViewIds.recyclerView)
        // 每个item的高度大小相同时，只创建item视图时从中获一个取值进行测量作为默认值，然后作为所有item的大小进行布局，不再考虑每个Item的实际大小。
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // Inflated against the list's parent only to get layout params, since attach is false. It
        // is not put on screen here; callers reach it through getNotDataView.
        notDataView = this.layoutInflater.inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)
        val img = notDataView.findViewById<ImageView>(ViewIds.emptyIcon)
        Glide.with(this).load("file:///android_asset/empty.gif").into(img)
        val topText = notDataView.findViewById<TextView>(R.id.topTextView)
        topText.text = "未获取到数据 (￣∇￣)"
        val bottomText = notDataView.findViewById<TextView>(R.id.bottomTextView)
        bottomText.text = "点击刷新 (^_^)a~"
        notDataView.setOnClickListener(ClassifiedClickListener(this))

        mQuickAdapter = QuickAdapter()
        recyclerView.adapter = mQuickAdapter
        mQuickAdapter.setOnItemClickListener(ClassifiedItemClickListener(this))

        loadData()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner, so binding can pass the enclosing fragment to Glide.with.
     */
    inner class QuickAdapter : BaseQuickAdapter<ClassifiedModel, BaseViewHolder>(R.layout.item_pig_classified, null) {
        override fun convert(helper: BaseViewHolder, item: ClassifiedModel) {
            val img = helper.getView<ImageView>(R.id.navpicView)
            // Glide.with on the fragment ties the load to the fragment's lifecycle, and the album
            // cover is center-cropped to fill the row image.
            Glide.with(this@ClassifiedFragment).load(item.albumImg).apply(RequestOptions.centerCropTransform()).into(img)
            helper.setText(R.id.nameView, item.albumName)
            helper.setText(R.id.subTitleView, item.description)
            // Counts above 20 display as 20, so "35" shows 共20首 and "12" shows 共12首. A null or
            // non-numeric count leaves the text view's current text as it is.
            item.albumSongFilesNum?.toIntOrNull()?.let {
                if (it > 20) {
                    helper.setText(R.id.moreTitleView, "共20首")
                } else {
                    helper.setText(R.id.moreTitleView, "共" + item.albumSongFilesNum + "首")
                }
            }
            // Stores the bound model on the row view, so code that holds only the view can read
            // it.
            helper.itemView.tag = item
        }
    }


    fun loadData() {
        // Every call, including retries through reloadData, puts the loading layout back as the
        // empty view before the request starts.
        mQuickAdapter.setEmptyView(R.layout.loading_view, recyclerView.parent as ViewGroup)
        AdHelper.loadClassify(ClassifiedCallback(this))
    }

    companion object {
        @JvmStatic
        fun getQuickAdapter(fragment: ClassifiedFragment) = fragment.mQuickAdapter

        @JvmStatic
        fun getNotDataView(fragment: ClassifiedFragment) = fragment.notDataView

        @JvmStatic
        fun reloadData(fragment: ClassifiedFragment) = fragment.loadData()
    }
}
