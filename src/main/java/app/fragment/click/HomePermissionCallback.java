/*
 * Handles a refused permission request for the home profile fragment. It runs the supplied
 * callback, shows a long toast saying the request failed, and then, if AndPermission reports any
 * permission in the list as always denied and the fragment still has an activity, asks the
 * fragment to show its permission rationale.
 */
package app.fragment.click;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

import java.util.List;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import kotlin.jvm.functions.Function0;
import util.Utils;

public final class HomePermissionCallback<T> implements Action<T> {

   public final Function0 callback;
   public final HomeProfileFragment fragment;

   public HomePermissionCallback(HomeProfileFragment fragment, Function0 callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public void onAction(T result) {
      List permissions = (List) result;
      this.callback.invoke();
      Utils.showToast(this.fragment, "权限请求失败", Toast.LENGTH_LONG);
      if(AndPermission.hasAlwaysDeniedPermission(this.fragment, permissions)) {
         FragmentActivity activity = this.fragment.getActivity();
         if(activity != null) {
            HomeProfileFragment.showPermissionRationaleFrom(this.fragment, activity, permissions);
         }
      }

   }
}
