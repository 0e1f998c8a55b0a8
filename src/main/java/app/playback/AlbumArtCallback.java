package app.playback;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import player.image.BitmapCallback;

/**
 * Once the album art has loaded, passes it to the music provider for mediaId and reports the
 * provider's metadata, which now holds the art, to the queue listener again.
 */
public class AlbumArtCallback extends BitmapCallback {
    public final QueueManager queueManager;
    public final String mediaId;
    public final MediaMetadataCompat metadata;

    public AlbumArtCallback(QueueManager queueManager, String mediaId, MediaMetadataCompat metadata) {
        this.queueManager = queueManager;
        this.mediaId = mediaId;
        this.metadata = metadata;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        queueManager.musicProvider.updateMusicArt(mediaId, metadata, bitmap, bitmap);
        queueManager.listener.onMetadataChanged(queueManager.musicProvider.getMetadata(mediaId));
    }
}
