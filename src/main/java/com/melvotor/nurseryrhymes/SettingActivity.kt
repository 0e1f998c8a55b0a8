/*
 * Settings screen with a back control and three rows. Each row starts another screen:
 * OpinionActivity for opinionLayout, and UserPrivacyActivity for yhLayout and ysLayout.
 */
package com.melvotor.nurseryrhymes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.peppapig.story2019.R
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * Settings: rows to the feedback page, the user agreement and the privacy policy.
 */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        backBtn.setOnClickListener { finish() }
        opinionLayout.setOnClickListener { startActivity(Intent(this, OpinionActivity::class.java)) }
        // Passing false makes UserPrivacyActivity show the user agreement.
        yhLayout.setOnClickListener { UserPrivacyActivity.start(this, false) }
        // Passing true makes UserPrivacyActivity show the privacy policy.
        ysLayout.setOnClickListener { UserPrivacyActivity.showPolicy(this, true) }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
