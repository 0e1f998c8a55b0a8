package app.click;

import com.melvotor.nurseryrhymes.MainActivity;

import e.b.a.b_2;

/**
 * Shows the reward ad in MainActivity once the dialog result arrives.
 */
public final class ShowPlayerAction extends e.b.b.d_2<e.f_2> implements b_2<d.a.a.b_2, e.f_2> {
    public final PlayerEventListener host;

    public ShowPlayerAction(PlayerEventListener playerEventListener) {
        super(1);
        this.host = playerEventListener;
    }

    @Override
    public e.f_2 a(d.a.a.b_2 it) {
        // A null argument ends in a thrown exception instead of showing the ad.
        if (it != null) {
            MainActivity.showRewardAd(this.host.activity);
            return e.f_2.a;
        }
        e.b.b.c_2.a("it");
        throw null;
    }
}
