package d.f.a.a;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import d.f.a.a.k.r;
import d.f.a.a.k.u;

/**
 * Stand-in for ExoPlayer 2.9.4's SimpleExoPlayer (obfuscated G), with the fields ExoPlayback's
 * release reads. Playback is the MediaPlayer of c (see j); the stand-in has no surfaces.
 */
public class G {
    public final j c;
    public final d.f.a.a.b.m n = new d.f.a.a.b.m();
    public final d.f.a.a.a.a_2 m = new d.f.a.a.a.a_2();
    public final d.f.a.a.o.e_2 l = new d.f.a.a.o.q();

    public a_2 e;
    public TextureView r;
    public SurfaceHolder q;
    public Surface o_3;
    public boolean p;
    public u x;

    public G(Context context) {
        c = new j(context);
    }

    // getPlayWhenReady
    public boolean g() {
        return c.playWhenReady;
    }

    // getPlaybackState
    public int i() {
        return c.playbackState;
    }

    // Ends a release after c.h(); the stand-in has nothing left to free.
    public void k() {
    }

    public void addListener(z.b_2 listener) {
        c.g.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        c.setPlayWhenReady(playWhenReady);
    }

    public void prepare(u mediaSource) {
        x = mediaSource;
        c.prepare(((r) mediaSource).a);
    }

    public long getCurrentPosition() {
        return c.getCurrentPosition();
    }

    public long getDuration() {
        return c.getDuration();
    }

    /**
     * The surface listener type of field e (ComponentListener).
     */
    public abstract static class a_2 implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback {
    }
}
