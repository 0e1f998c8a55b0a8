/*
 * A no-argument function object that, when invoked, shows a short download-failure toast on the
 * fragment held by its RecommendChildClickListener host and returns Unit.
 */
package app.fragment.click;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.Utils;

public final class DownloadFailedLambda extends Lambda implements Function0 {

   public final RecommendChildClickListener host;

   public DownloadFailedLambda(RecommendChildClickListener host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      Utils.showToast(this.host.fragment, "下载失败", Toast.LENGTH_SHORT);
      return Unit.INSTANCE;
   }
}
