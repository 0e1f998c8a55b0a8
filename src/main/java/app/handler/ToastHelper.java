/*
 * Reuses one Toast for all messages, so each new message replaces the text of the current toast
 * instead of queueing another. The toast is created lazily from the application context on the
 * first call with a context; before that, a call with a null context only logs.
 */
package app.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static Toast toast;

    public static void showToast(Context context, String msg) {
        Toast shared = getToast(context);
        if (shared != null) {
            shared.setText(msg);
            shared.show();
        }
        AppHelper.log("TToast","toast msg: " + msg);
    }

    @SuppressLint("ShowToast")
    public static Toast getToast(Context context) {
        // A null context never creates the toast and may return null.
        if (context == null) {
            return toast;
        } else {
            if (toast == null) {
                synchronized (ToastHelper.class) {
                    if (toast == null) {
                        Context applicationContext = context.getApplicationContext();
                        toast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT);
                    }
                }
            }
            return toast;
        }
    }
}
