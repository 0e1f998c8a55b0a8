/*
 * Routes control clicks to the MusicManager singleton, with mode choosing the action: 0 flips the
 * play mode and sets the matching icon on the clicked view, 1 pauses or resumes, 2 stops. No state
 * is held here besides mode; every decision reads MusicManager when the click happens.
 */
package unnamed

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import com.peppapig.story2019.R
import modules.media.player.manager.MusicManager

/**
 * Modes other than 0, 1 and 2 fall through the when and do nothing.
 */
class PlayerControlListener3(val mode: Int) :View.OnClickListener {
    companion object {
        /**
         * Holding only mode, these shared instances can serve several views.
         */
        val toggleMode = PlayerControlListener3(0)
        val playPause = PlayerControlListener3(1)
        val stop = PlayerControlListener3(2)
    }
    override fun onClick(v: View?) {
        when(mode){
            // play mode 1 repeats a single track, 0 loops the list
            0 -> {
                // Anything but 1 switches to 1; from 1 the next click returns to 0.
                if (MusicManager.getInstance().playMode != 1) {
                    // The clicked view has to be an ImageView, else the cast after this throws.
                    MusicManager.getInstance().playMode = 1
                    (v as ImageView).setImageResource(R.drawable.icon_playmode_single_normal)
                } else {
                    MusicManager.getInstance().playMode = 0
                    (v as ImageView).setImageResource(R.drawable.icon_playmode_circle_normal)
                }
            }
            1 -> {if (MusicManager.getInstance().playState == PlaybackStateCompat.STATE_PLAYING) {
                MusicManager.getInstance().pause()
            } else {
                // Every state but playing calls resume.
                MusicManager.getInstance().resume()
            }}
            2 -> {MusicManager.getInstance().stop()}

        }
    }
}
