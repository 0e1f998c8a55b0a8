package app.playback;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;
import android.text.TextUtils;

import app.handler.ImageLoader;
import app.model.MusicProvider;
import com.peppapig.story2019.R;
import common.util.Helpers;
import player.image.ImageRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Simple data provider for queues. Keeps track of a current queue and a current index in the
 * queue. Also provides methods to set the current queue based on common queries, relying on a
 * given MusicProvider to provide the actual media metadata.
 */
public class QueueManager {
    public MusicProvider musicProvider;
    public QueueListener listener;

    public List<QueueItem> queue;
    public int currentIndex;
    public Context context;

    public QueueManager(Context context, MusicProvider musicProvider, QueueListener listener) {
        this.context = context;
        this.musicProvider = musicProvider;
        this.listener = listener;

        // Only the initial queue is synchronized. setQueue stores the caller's list as it is.
        this.queue = Collections.synchronizedList(new ArrayList<>());
        this.currentIndex = 0;
    }

    /**
     * Returns true when mediaId is found, and the listener hears of the change only then.
     */
    public boolean setCurrentMediaId(String mediaId) {
        int index = Helpers.indexOfMediaId(queue, mediaId);

        if (index >= 0 && index < queue.size()) {
            currentIndex = index;

            listener.onCurrentIndexChanged(currentIndex);
        }
        return index >= 0;
    }

    /**
     * If the current item has a different mediaId, the whole library queue is always rebuilt from
     * mediaId, even when mediaId is elsewhere in this queue. mediaId must not be null while there
     * is a current item.
     */
    public void skipToMediaId(final String mediaId) {
        QueueItem queueItem = getCurrentQueueItem();
        // If the mediaId exists in the current queue, skip to it.

        if (queueItem == null || !mediaId.equals(queueItem.getDescription().getMediaId())
                || !setCurrentMediaId(mediaId)) {
            // If the mediaId exists in the whole music library, we can re-queue the music
            // library starting at the given mediaId.
            setQueue(Helpers.buildQueue(musicProvider.getMusicQueue()), mediaId);
        }

        updateMetadata();
    }

    /**
     * An empty queue or an index out of range reports onQueueEmpty. A current item with no
     * metadata in the provider throws. Otherwise the metadata is reported now and again once the
     * 144x144 art has loaded.
     */
    public void updateMetadata() {
        QueueItem currentMusic = getCurrentQueueItem();

        if (currentMusic == null) {
            listener.onQueueEmpty();
            return;
        }

        String mediaId = currentMusic.getDescription().getMediaId();
        MediaMetadataCompat metadata = musicProvider.getMetadata(mediaId);

        if (metadata == null)
            throw new IllegalArgumentException("Invalid musicId " + mediaId);

        listener.onMetadataChanged(metadata);

        // Load the album artwork and report the metadata again once it is available.
        String albumUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);

        if (!TextUtils.isEmpty(albumUri)) {
            ImageRequest request = ImageLoader.getInstance().load(albumUri);
            request.context = context;
            request.placeholder = R.drawable.default_art;
            request.width = 144;
            request.height = 144;
            request.callback = new AlbumArtCallback(this, mediaId, metadata);
            ImageLoader.getInstance().enqueue(request);
        }
    }

    /**
     * Mode 0 queues the library in order and mode 1 shuffles it. Both start at index 0, and any
     * other value is ignored.
     */
    public void setQueueMode(int mode) {
        if (mode == 0)
            setQueue(Helpers.buildQueue(musicProvider.getMusicQueue()), null);
        else if (mode == 1)
            setQueue(Helpers.buildShuffledQueue(musicProvider), null);
    }

    /**
     * Returns false only for an empty queue. Forward moves wrap and backward moves clamp. In a
     * queue of 5: index 4 + 1 = 5 % 5 = 0, index 3 + 7 = 10 % 5 = 0, and index 0 - 1 clamps to 0.
     */
    public boolean skipByOffset(int offset) {
        if (queue.size() == 0)
            return false;

        int index = currentIndex + offset;

        if (index < 0) {
            // skip backwards before the first song will keep you on the first song
            index = 0;
        } else {
            // skip forwards when in last song will cycle back to start of the queue
            index %= queue.size();
        }

        if (!isIndexPlayable(index, queue)) {
            return false;
        }

        currentIndex = index;
        return true;
    }

    private static boolean isIndexPlayable(int index, List<QueueItem> queue) {
        return queue != null && index >= 0 && index < queue.size();
    }

    public QueueItem getCurrentQueueItem() {
        return !isIndexPlayable(currentIndex, queue) ? null : queue.get(currentIndex);
    }

    public void setQueue(List<QueueItem> queue, String mediaId) {
        this.queue = queue;

        // A null mediaId gives index 0. A mediaId not in the queue gives -1, which is clamped to
        // 0.
        currentIndex = Math.max(mediaId != null ? Helpers.indexOfMediaId(this.queue, mediaId) : 0, 0);

        listener.onQueueChanged(queue);
    }

    public int getQueueSize() {
        return queue == null ? 0 : queue.size();
    }

    public interface QueueListener {
        void onQueueEmpty();

        void onMetadataChanged(MediaMetadataCompat metadata);

        void onCurrentIndexChanged(int index);

        void onQueueChanged(List<QueueItem> queue);
    }
}
