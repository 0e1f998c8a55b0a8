/*
 * Builds a tappable, non-underlined text span that asks UserPrivacyActivity's companion to show
 * the policy for the SplashActivity it was given.
 */
package app.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melvotor.nurseryrhymes.SplashActivity;
import com.melvotor.nurseryrhymes.UserPrivacyActivity;

/**
 * ClickSpan点击效果自定义
 */
public class PrivacyLinkSpan extends ClickableSpan {
  public final SplashActivity activity;

  public PrivacyLinkSpan(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    UserPrivacyActivity.Companion.showPolicy(activity, true);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // The superclass applies the default link colour and underline first; only the underline is
    // then removed.
    super.updateDrawState(ds);
    //去除下划线样式
    ds.setUnderlineText(false);
  }
}
