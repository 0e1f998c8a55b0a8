package com.google.android.exoplayer2.offline;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloadAction: downloads (or, with isRemoveAction, removes) the
 * file at uri whole, so it has no stream keys.
 */
public class DownloadAction {
    public final Uri uri;
    public final boolean isRemoveAction;

    public DownloadAction(Uri uri, boolean isRemoveAction) {
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
    }

    public List<StreamKey> getKeys() {
        return Collections.emptyList();
    }

    // The stand-in's action file needs no deserializers.
    public static Deserializer[] getDefaultDeserializers() {
        return new Deserializer[0];
    }

    public interface Deserializer {
    }
}
