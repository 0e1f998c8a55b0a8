package com.melvotor.nurseryrhymes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.click.FinishOnClickListener
import com.peppapig.story2019.R
import kotlinx.android.synthetic.main.activity_user_privacy.*

/**
 * Shows the privacy policy or the user agreement, read from assets; the back control closes it.
 */
class UserPrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_privacy)
        val policy = intent.getBooleanExtra(EXTRA_POLICY, false)
        titleView.text = if (policy) "隐私政策" else "用户协议"
        contentView.text = assets.open(if (policy) "privacy_policy.txt" else "user_agreement.txt")
                .bufferedReader().use { it.readText() }
        backBtn.setOnClickListener(FinishOnClickListener(this))
    }

    companion object {
        private const val EXTRA_POLICY = "policy"

        /**
         * Opens the privacy policy when policy is true, the user agreement otherwise.
         */
        @JvmStatic
        fun start(context: Context, policy: Boolean) {
            context.startActivity(Intent(context, UserPrivacyActivity::class.java).putExtra(EXTRA_POLICY, policy))
        }

        @JvmStatic
        fun showPolicy(context: Context, policy: Boolean) {
            start(context, policy)
        }
    }
}
