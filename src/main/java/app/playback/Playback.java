package app.playback;

/**
 * Interface representing a playback of media.
 */
public interface Playback {

    /**
     * Callback for listening to events about media playback.
     */
    interface Callback {

    }
}
