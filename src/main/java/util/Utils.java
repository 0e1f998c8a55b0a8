package util;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Small helpers for the list handlers: a toast on a fragment's activity, and string building.
 */
public final class Utils {

    public static void showToast(Fragment fragment, String msg, int duration) {
        Toast.makeText(fragment.getActivity(), msg, duration).show();
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
