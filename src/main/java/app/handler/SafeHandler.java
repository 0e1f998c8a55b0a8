package app.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its listener weakly, so a pending message does not keep the listener alive.
 */
public class SafeHandler extends Handler {

    public final WeakReference<MessageListener> listener;

    /**
     * The listener is held weakly, so a pending message never keeps it reachable once the caller
     * drops it.
     */
    public SafeHandler(MessageListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener messageListener = listener.get();
        // A collected listener or a null message means the message is dropped.
        if (null != messageListener && null != msg) {
            messageListener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
