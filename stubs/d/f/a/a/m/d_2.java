package d.f.a.a.m;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultTrackSelector (obfuscated m.d_2); only its Parameters
 * (c_2) are used, and they select nothing in the stand-in.
 */
public class d_2 {

    /**
     * DefaultTrackSelector.Parameters; a is the default.
     */
    public static final class c_2 {
        public static final c_2 a = new c_2(new SparseArray<Map<Object, Object>>(), new SparseBooleanArray(),
                null, null, false, 0, false, false, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE,
                Integer.MAX_VALUE, Integer.MAX_VALUE, true, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, 0);

        private final SparseArray<Map<Object, Object>> selectionOverrides;
        private final SparseBooleanArray rendererDisabledFlags;

        public final String d_4;
        public final String e;
        public final boolean f;
        public final int g;
        public final boolean p;
        public final boolean q;
        public final boolean r;
        public final boolean s;
        public final int h;
        public final int i;
        public final int j;
        public final int k;
        public final boolean l;
        public final boolean t;
        public final int m;
        public final int n;
        public final boolean o;
        public final int u;

        public c_2(SparseArray<Map<Object, Object>> selectionOverrides, SparseBooleanArray rendererDisabledFlags,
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
            this.d_4 = preferredAudioLanguage;
            this.e = preferredTextLanguage;
            this.f = selectUndeterminedTextLanguage;
            this.g = disabledTextTrackSelectionFlags;
            this.p = forceLowestBitrate;
            this.q = forceHighestSupportedBitrate;
            this.r = allowMixedMimeAdaptiveness;
            this.s = allowNonSeamlessAdaptiveness;
            this.h = maxVideoWidth;
            this.i = maxVideoHeight;
            this.j = maxVideoFrameRate;
            this.k = maxVideoBitrate;
            this.l = exceedVideoConstraintsIfNecessary;
            this.t = exceedRendererCapabilitiesIfNecessary;
            this.m = viewportWidth;
            this.n = viewportHeight;
            this.o = viewportOrientationMayChange;
            this.u = tunnelingAudioSessionId;
        }

        // The per-renderer selection overrides.
        public static SparseArray<Map<Object, Object>> a(c_2 parameters) {
            return parameters.selectionOverrides;
        }

        // The renderer disabled flags.
        public static SparseBooleanArray b(c_2 parameters) {
            return parameters.rendererDisabledFlags;
        }
    }
}
