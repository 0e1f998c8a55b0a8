package app.fragment.click;

import android.support.v4.app.FragmentActivity;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

import java.util.List;

import app.base.util.toast.ToastUtils;
import app.permission.request.PermissionResultListener;
import app.permission.request.PermissionUtils;
import kotlin.jvm.functions.Function0;

public final class HomePermissionCallback<T> implements PermissionResultListener {

   public final Function0 callback;
   public final HomeProfileFragment fragment;

   public HomePermissionCallback(HomeProfileFragment fragment, Function0 callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   /**
    * The result must be a List of permissions, or the cast throws. The callback always runs first,
    * then the toast, before the rationale check.
    */
   @Override
   public void onResult(Object result) {
      List permissions = (List) result;
      this.callback.invoke();
      ToastUtils.show(this.fragment, "权限请求失败", 1);
      if(PermissionUtils.hasPermissions(this.fragment, permissions)) {
         FragmentActivity activity = this.fragment.getActivity();
         // getActivity is null once the fragment is detached, and then the rationale dialog is
         // skipped.
         if(activity != null) {
            HomeProfileFragment.showPermissionRationaleFrom(this.fragment, activity, permissions);
         }
      }

   }
}
