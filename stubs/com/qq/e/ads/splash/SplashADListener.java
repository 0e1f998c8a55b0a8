// Stand-in for the GDT (Tencent) ad SDK's SplashADListener: the callbacks the app's source-1 splash uses.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);
}
