package d.f.a.a.o;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultDataSourceFactory (obfuscated o.s): a factory that keeps
 * none of what it is given.
 */
public final class s implements k.a_2 {

    public s(Context context, k.a_2 baseDataSourceFactory) {
    }
}
