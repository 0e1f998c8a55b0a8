package app.fragment.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.Utils;

/**
 * Only shows a short toast through the host's fragment and returns Unit; nothing is retried.
 */
public final class DownloadFailedLambda extends Lambda implements Function0 {

   public final RecommendChildClickListener host;

   public DownloadFailedLambda(RecommendChildClickListener host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      Utils.showToast(((RecommendChildClickListener)this.host).fragment, "下载失败", 0);
      return Unit.INSTANCE;
   }
}
