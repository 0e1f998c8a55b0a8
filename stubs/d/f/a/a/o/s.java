package d.f.a.a.o;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultDataSourceFactory (obfuscated o.s).
 */
public final class s implements k.a_2 {
    public final Context context;
    public final k.a_2 baseDataSourceFactory;

    public s(Context context, k.a_2 baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
