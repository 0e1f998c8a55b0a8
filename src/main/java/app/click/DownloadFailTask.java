/*
 * Zero-argument Kotlin lambda that shows a short download-failure toast on the owner's activity
 * and returns Unit; the owner is its only state.
 */
package app.click;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadFailTask extends Lambda implements Function0 {
    public final SubdivisionChildClickListener owner;

    public final Object invoke() {
        Toast.makeText(owner.activity , "下载失败", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public DownloadFailTask(SubdivisionChildClickListener owner) {
        super(0);
        this.owner = owner;
    }
}
