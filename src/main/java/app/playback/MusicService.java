/*
 * Sets up the media session and makes its token available to MediaBrowser clients. Commands from
 * clients reach the PlaybackManager in two ways: as session transport calls, or as custom actions
 * sent through the browser. The session is released when the service is destroyed.
 */
package app.playback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The music service: its media session's callback is the PlaybackManager. MusicManager's commands
 * arrive as the MediaBrowser's custom actions, which go to the same callback.
 */
public class MusicService extends MediaBrowserServiceCompat {
    public MediaSessionCompat session;
    public PlaybackManager playbackManager;

    @Override
    public void onCreate() {
        super.onCreate();
        session = new MediaSessionCompat(this, "MusicService");
        playbackManager = new PlaybackManager(this, session);
        // The callback is set before the token is published, so a controller built from the token
        // finds commands handled from the start.
        session.setCallback(playbackManager);
        // MediaServiceManager builds its MediaControllerCompat from this token once the browser
        // connects.
        setSessionToken(session.getSessionToken());
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        // A non-null root accepts every client; returning null would refuse the connection.
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Nothing is browsable; the queue arrives through the play command instead.
        result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
    }

    @Override
    public void onCustomAction(@NonNull String action, Bundle extras, @NonNull Result<Bundle> result) {
        playbackManager.onCustomAction(action, extras);
        // The action is completed right after dispatch; senders pass no callback, so the null
        // result carries nothing.
        result.sendResult(null);
    }

    @Override
    public void onDestroy() {
        // The final stopped state is published before release, because a released session can no
        // longer report it.
        playbackManager.stopPlayback(null);
        session.release();
        super.onDestroy();
    }
}
