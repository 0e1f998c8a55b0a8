/*
 * Decides when to pop up an ad dialog and shows it over whichever Activity was bound last. Callers
 * bind the activity with bindActivity, count taps through recordClick, and then ask showAdDialog.
 * showAdDialog passes over its first call, then shows once clickCount reaches two and the caller
 * allows it. The built dialog is cached and reused until the next bindActivity.
 */
package app.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.melvotor.nurseryrhymes.MainActivity
import com.melvotor.nurseryrhymes.SubdivisionActivity
import com.peppapig.story2019.R
import modules.media.player.manager.MusicManager

@SuppressLint("StaticFieldLeak")
object AdDialogManager {

    var isFirstShow = true

    private var activity: Activity? = null

    @JvmField
    var dialog: MaterialDialog? = null

    var clickCount = 0

    /**
     * Set when the object is first used, so a click within 500 ms of that is not counted.
     */
    private var lastClickTime = System.currentTimeMillis()

    fun bindActivity(context: Activity) {
        activity = context
        // The cached dialog was built from the old activity, so clearing it makes showAdDialog
        // build a new one.
        dialog = null
    }

    // 500毫秒内的重复点击不计数
    @JvmStatic
    fun recordClick() {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignored clicks leave lastClickTime unchanged: with it at 1000, clicks at 1400 and 1600
        // count only the second.
        if (currentTimeMillis - lastClickTime > 500L) {
            lastClickTime = currentTimeMillis
            clickCount++
        }
    }

    /**
     * 点击次数达到两次且 allowShow 为 true 时弹出广告对话框，弹出时返回 true
     */
    @JvmStatic
    fun showAdDialog(allowShow: Boolean, callback: (MaterialDialog) -> Unit): Boolean {
        if (isFirstShow) {
            isFirstShow = false
            // The first call never shows anything; it only adds one to clickCount.
            clickCount++
            return false
        }

        if (clickCount >= 2 && allowShow) {
            val activity = activity

            when (activity) {
                is MainActivity -> {
                    if (!activity.isVisible()) {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                }
                is SubdivisionActivity -> {
                    if (!activity.isResumed) {
                        activity.startActivity(Intent(activity, SubdivisionActivity::class.java))
                    }
                }
            }
            MusicManager.getInstance().pause()
            if (activity != null) {
                // A reused dialog keeps the listeners, and so the callback, from when it was
                // built.
                if (dialog != null) {
                    dialog!!.show()
                } else {
                    with(activity) {
                        val view = layoutInflater?.inflate(R.layout.ad_dialog, null)
                        if (view != null) {

                            view.findViewById<ImageView>(R.id.enterView).setOnClickListener(ConfirmClickListener(this, activity, callback))

                            view.findViewById<ImageView>(R.id.cancelView).setOnClickListener(DenyClickListener(this, activity, callback))

                            dialog = MaterialDialog(this).customView(view = view, noVerticalPadding = false)
                            dialog?.setCancelable(false)
                            dialog?.setCanceledOnTouchOutside(false)

                            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog?.window?.setDimAmount(0.0f)
                            dialog?.show()
                        }
                    }
                }
            }
            // Returns true even when no activity is bound or inflation gave null.
            return true
        }
        return false
    }
}
