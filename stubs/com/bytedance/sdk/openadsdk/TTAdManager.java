// Stand-in for the TT (Pangle) ad SDK's manager: set up with the app id, it hands out TTAdNative loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /**
     * The stand-in serves every app id alike.
     */
    public TTAdManager(Context context, String appId) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The stand-in ads need no permission, so nothing is asked.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
