/*
 * A stateless dialog button handler whose click does nothing; one shared instance is created when
 * the class loads.
 */
package app.fragment.click;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

   public static final NoOpClickListener INSTANCE;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }

   static {
      INSTANCE = new NoOpClickListener();
   }
}
