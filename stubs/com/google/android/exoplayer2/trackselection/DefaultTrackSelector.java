/*
 * Parameters here only hold selection preferences in final fields; the selector in this stub
 * selects no tracks, so the values change no playback, unlike ExoPlayer.
 */
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultTrackSelector; only its Parameters are used, and they
 * select nothing in the stand-in.
 */
public class DefaultTrackSelector {

    /**
     * DefaultTrackSelector.Parameters; DEFAULT is the default.
     */
    public static final class Parameters {
        public static final Parameters DEFAULT = new Parameters(
                new SparseArray<Map<Object, Object>>(), new SparseBooleanArray(),
                null, null, false, 0, false, false, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE,
                Integer.MAX_VALUE, Integer.MAX_VALUE, true, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, 0);

        private final SparseArray<Map<Object, Object>> selectionOverrides;
        private final SparseBooleanArray rendererDisabledFlags;

        public final String preferredAudioLanguage;
        public final String preferredTextLanguage;
        public final boolean selectUndeterminedTextLanguage;
        public final int disabledTextTrackSelectionFlags;
        public final boolean forceLowestBitrate;
        public final boolean forceHighestSupportedBitrate;
        public final boolean allowMixedMimeAdaptiveness;
        public final boolean allowNonSeamlessAdaptiveness;
        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final int maxVideoFrameRate;
        public final int maxVideoBitrate;
        public final boolean exceedVideoConstraintsIfNecessary;
        public final boolean exceedRendererCapabilitiesIfNecessary;
        public final int viewportWidth;
        public final int viewportHeight;
        public final boolean viewportOrientationMayChange;
        public final int tunnelingAudioSessionId;

        public Parameters(SparseArray<Map<Object, Object>> selectionOverrides, SparseBooleanArray rendererDisabledFlags,
                   String preferredAudioLanguage, String preferredTextLanguage,
                   boolean selectUndeterminedTextLanguage, int disabledTextTrackSelectionFlags,
                   boolean forceLowestBitrate, boolean forceHighestSupportedBitrate,
                   boolean allowMixedMimeAdaptiveness, boolean allowNonSeamlessAdaptiveness,
                   int maxVideoWidth, int maxVideoHeight, int maxVideoFrameRate, int maxVideoBitrate,
                   boolean exceedVideoConstraintsIfNecessary, boolean exceedRendererCapabilitiesIfNecessary,
                   int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange,
                   int tunnelingAudioSessionId) {
            this.selectionOverrides = selectionOverrides;
            this.rendererDisabledFlags = rendererDisabledFlags;
            this.preferredAudioLanguage = preferredAudioLanguage;
            this.preferredTextLanguage = preferredTextLanguage;
            this.selectUndeterminedTextLanguage = selectUndeterminedTextLanguage;
            this.disabledTextTrackSelectionFlags = disabledTextTrackSelectionFlags;
            this.forceLowestBitrate = forceLowestBitrate;
            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            this.allowMixedMimeAdaptiveness = allowMixedMimeAdaptiveness;
            this.allowNonSeamlessAdaptiveness = allowNonSeamlessAdaptiveness;
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.maxVideoFrameRate = maxVideoFrameRate;
            this.maxVideoBitrate = maxVideoBitrate;
            this.exceedVideoConstraintsIfNecessary = exceedVideoConstraintsIfNecessary;
            this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.viewportOrientationMayChange = viewportOrientationMayChange;
            this.tunnelingAudioSessionId = tunnelingAudioSessionId;
        }

        // The per-renderer selection overrides.
        public static SparseArray<Map<Object, Object>> getSelectionOverrides(Parameters parameters) {
            // In this stub the array is handed out, and the constructor took it without a copy, so
            // a caller's change shows in every Parameters built on it, DEFAULT included; ExoPlayer
            // keeps it private and answers per renderer through getSelectionOverride.
            return parameters.selectionOverrides;
        }

        // The renderer disabled flags.
        public static SparseBooleanArray getRendererDisabledFlags(Parameters parameters) {
            // In this stub the flags are handed out; ExoPlayer answers per renderer through
            // getRendererDisabled.
            return parameters.rendererDisabledFlags;
        }
    }
}
