package common.util;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;

import app.model.MusicProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Queue helpers for QueueManager, and ExoPlayback's state check.
 */
public final class Helpers {

    /**
     * Returns the index of the item with mediaId, or -1.
     */
    public static int indexOfMediaId(List<QueueItem> queue, String mediaId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getDescription().getMediaId().equals(mediaId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One queue item per track, in order; the queue id is the index.
     */
    public static List<QueueItem> buildQueue(List<MediaMetadataCompat> tracks) {
        List<QueueItem> queue = new ArrayList<>();
        for (MediaMetadataCompat track : tracks) {
            queue.add(new QueueItem(track.getDescription(), queue.size()));
        }
        return queue;
    }

    public static List<QueueItem> buildShuffledQueue(MusicProvider musicProvider) {
        List<MediaMetadataCompat> tracks = musicProvider.getMusicQueue();
        Collections.shuffle(tracks);
        return buildQueue(tracks);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
