package app.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import com.melvotor.nurseryrhymes.App;

public final class KeyboardResultReceiver extends ResultReceiver {
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only result codes 1 and 3 toggle the soft keyboard. Because it is a toggle, calling it
        // again flips the keyboard back.
        if (resultCode == 1 || resultCode == 3) {
            InputMethodManager systemService = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            systemService.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public KeyboardResultReceiver(Handler emulatedReceiver) {
        super(emulatedReceiver);
    }
}
