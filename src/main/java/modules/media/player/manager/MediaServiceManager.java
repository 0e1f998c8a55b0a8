/*
 * Connects this process to MusicService through a MediaBrowser. Once connected, it builds a
 * controller from the service's session token. The controller callback converts playback states
 * and metadata from the session into MusicListener calls, for the listeners that MusicManager
 * holds. It keeps the last metadata, nowPlaying, so it can tell a song change from new art for the
 * same song. MusicManager sends commands through getMediaBrowser() and reads state through
 * getMediaController().
 */
package modules.media.player.manager;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.model.MusicProvider;
import app.playback.MusicService;
import app.playback.PlaybackManager;

import com.melvotor.nurseryrhymes.App;

import music.manager.MusicListener;
import music.model.SongInfo;

/**
 * Owns the MediaBrowser connection to MusicService and, once connected, the MediaController whose
 * callback turns the session's state into MusicListener calls. The caller connects the browser
 * (getMediaBrowser().connect()); create this on the main thread.
 */
public class MediaServiceManager {
    /**
     * Created lazily by getInstance and cleared by release, both under the class lock.
     */
    private static MediaServiceManager instance;

    private final Context context;
    private final MediaBrowserCompat mediaBrowser;
    /**
     * The same callback object is registered on connect and unregistered in release, so
     * unregistering removes exactly what was added.
     */
    private final MediaControllerCompat.Callback controllerCallback = new ControllerCallback();
    private MediaControllerCompat mediaController;
    /**
     * The last metadata accepted by onMetadataChanged; null until the first one.
     */
    private MediaMetadataCompat nowPlaying;

    private MediaServiceManager() {
        // The application context keeps the browser from holding on to any activity.
        context = App.getAppContext();
        mediaBrowser = new MediaBrowserCompat(context, new ComponentName(context, MusicService.class),
                new ConnectionCallback(), null);
    }

    public static synchronized MediaServiceManager getInstance() {
        if (instance == null) {
            instance = new MediaServiceManager();
        }
        return instance;
    }

    // True once connected and the controller is made, until release().
    public boolean isInitialized() {
        return mediaController != null;
    }

    /**
     * This can be true while isInitialized is false, when building the controller threw.
     */
    public boolean isConnected() {
        return mediaBrowser.isConnected();
    }

    public MediaMetadataCompat getNowPlaying() {
        return nowPlaying;
    }

    public MediaBrowserCompat getMediaBrowser() {
        return mediaBrowser;
    }

    public MediaControllerCompat getMediaController() {
        return mediaController;
    }

    public MediaControllerCompat.Callback getControllerCallback() {
        return controllerCallback;
    }

    // Disconnects; the next getInstance() makes a new manager, on the app context of then.
    public void release() {
        if (mediaController != null) {
            mediaController.unregisterCallback(controllerCallback);
            mediaController = null;
        }
        mediaBrowser.disconnect();
        // The instance check stops a manager that was already replaced from clearing its
        // successor.
        synchronized (MediaServiceManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        @Override
        public void onConnected() {
            try {
                // The token is the one MusicService published with setSessionToken.
                mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                mediaController.registerCallback(controllerCallback);
                // A new service starts in play mode 0.
                MusicManager.getInstance().setPlayMode(MusicManager.getInstance().getPlayMode());
            } catch (RemoteException e) {
                // With no controller, MusicManager reads STATE_NONE, position 0 and duration 0.
                mediaController = null;
            }
        }
    }

    private class ControllerCallback extends MediaControllerCompat.Callback {

        /**
         * The song of the state is also taken as the session's metadata when it differs from
         * nowPlaying: a state reaches every controller, the metadata does not under Robolectric.
         */
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            Bundle extras = state.getExtras();
            String mediaId = extras == null ? null : extras.getString(PlaybackManager.EXTRA_MEDIA_ID);
            // Example: nowPlaying is song "a" and a state arrives for "b". The metadata for "b"
            // goes through onMetadataChanged first, so listeners get onSongChanged(b) before this
            // state's call. If the provider has no metadata for "b", the null is ignored there.
            if (mediaId != null && !mediaId.equals(nowPlayingId())) {
                onMetadataChanged(MusicProvider.getInstance().getMetadata(mediaId));
            }
            SongInfo song = mediaId == null ? null : MusicProvider.getInstance().getSongInfo(mediaId);
            // A completed state gives each listener onSongEnd only, whatever the state value is.
            boolean completed = extras != null && extras.getBoolean(PlaybackManager.EXTRA_COMPLETED);

            // The listener list is a CopyOnWriteArrayList, so a listener may remove itself during
            // this loop.
            for (MusicListener listener : MusicManager.getInstance().listeners) {
                if (completed) {
                    listener.onSongEnd(song);
                    continue;
                }
                switch (state.getState()) {
                    // Buffering is reported as onPrepared.
                    case PlaybackStateCompat.STATE_BUFFERING:
                        listener.onPrepared();
                        break;
                    case PlaybackStateCompat.STATE_PLAYING:
                        listener.onPlay();
                        break;
                    case PlaybackStateCompat.STATE_PAUSED:
                        listener.onPause();
                        break;
                    case PlaybackStateCompat.STATE_STOPPED:
                    case PlaybackStateCompat.STATE_NONE:
                        listener.onStop();
                        break;
                    case PlaybackStateCompat.STATE_ERROR:
                        // A missing message reaches the listener as the text "null".
                        listener.onError(state.getErrorCode(), String.valueOf(state.getErrorMessage()));
                        break;
                    // Other states, such as connecting or skipping, produce no call.
                    default:
                        break;
                }
            }
        }

        /**
         * A new song (by media id) is told to the listeners; new art for the same song only
         * replaces nowPlaying.
         */
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata == null) {
                return;
            }
            String mediaId = metadata.getDescription().getMediaId();
            // With nowPlaying null, equals(null) is false, so the first metadata always counts as
            // a change.
            boolean changed = !mediaId.equals(nowPlayingId());
            // The new metadata is stored even for the same song, so later art replaces the old
            // copy.
            nowPlaying = metadata;
            if (changed) {
                SongInfo song = MusicProvider.getInstance().getSongInfo(mediaId);
                for (MusicListener listener : MusicManager.getInstance().listeners) {
                    listener.onSongChanged(song);
                }
            }
        }

        private String nowPlayingId() {
            // Returns null when nothing has played, which callers compare against.
            return nowPlaying == null ? null : nowPlaying.getDescription().getMediaId();
        }
    }
}
