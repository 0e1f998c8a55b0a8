// Stand-in for the TT (Pangle) ad SDK's TTAdConstant: only the constants the app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
