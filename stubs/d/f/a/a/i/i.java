package d.f.a.a.i;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloadAction (obfuscated i.i): downloads (or, with e, removes)
 * the file at d_4 whole, so it has no stream keys.
 */
public class i {
    public final Uri d_4;
    public final boolean e;

    public i(Uri uri, boolean isRemoveAction) {
        this.d_4 = uri;
        this.e = isRemoveAction;
    }

    // getKeys
    public List<A> b() {
        return Collections.emptyList();
    }

    // getDefaultDeserializers: the stand-in's action file needs none.
    public static a_2[] a() {
        return new a_2[0];
    }

    // DownloadAction.Deserializer
    public interface a_2 {
    }
}
