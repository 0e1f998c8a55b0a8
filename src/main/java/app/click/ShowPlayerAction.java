/*
 * Dialog action that PlayerEventListener.onPlay passes to AdDialogManager.showAdDialog. When
 * invoked with the dialog, it asks the listener's MainActivity to show the reward ad.
 */
package app.click;

import com.melvotor.nurseryrhymes.MainActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowPlayerAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final PlayerEventListener host;

    public ShowPlayerAction(PlayerEventListener playerEventListener) {
        super(1);
        this.host = playerEventListener;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        // The dialog is checked only for null and otherwise unused; a null dialog makes the Kotlin
        // check throw.
        if (dialog != null) {
            MainActivity.showRewardAd(this.host.activity);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(dialog, "it");
        throw null;
    }
}
