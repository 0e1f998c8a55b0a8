/*
 * Clickable text span that opens the user privacy screen from the splash activity, passing false
 * to its start helper.
 */
package app.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melvotor.nurseryrhymes.SplashActivity;
import com.melvotor.nurseryrhymes.UserPrivacyActivity;

public class SplashPrivacyLinkSpan extends ClickableSpan {
    public final SplashActivity activity;

    public SplashPrivacyLinkSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        UserPrivacyActivity.Companion.start(activity, false);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the link color and underline; the underline is then turned off so
        // only the color marks the link.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
