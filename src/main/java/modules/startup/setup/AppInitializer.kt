package modules.startup.setup

import android.app.Activity
import android.media.AudioManager
import app.handler.AppHelper

/**
 * What MainActivity sets up before its views and the music connection.
 */
object AppInitializer {

    @JvmStatic
    fun init(activity: Activity) {
        // The volume keys change the music volume while the screen is shown.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    /**
     * AndPermission and the ad SDK take their own permission results; the code is only logged.
     */
    @JvmStatic
    fun onPermissionsResult(activity: Activity, requestCode: Int) {
        AppHelper.log("AppInitializer", "permissions result $requestCode")
    }
}
