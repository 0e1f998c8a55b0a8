package thirdparty.ads.toutiao.config

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdManager

/**
 * Holds the TT SDK's manager: the first call sets it up with its app id, later calls get the same one.
 */
object TTAdManagerProvider {

    private var manager: TTAdManager? = null

    @JvmStatic
    fun get(context: Context, appId: String): TTAdManager {
        return manager ?: TTAdManager(context.applicationContext, appId).also { manager = it }
    }
}
