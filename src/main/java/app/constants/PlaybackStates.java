package app.constants;

/**
 * Values of PlaybackManager.state besides the play modes 0, 1 and 2.
 */
public final class PlaybackStates {
    // Under this state the end of a song starts nothing else.
    public static final int STOPPED = -1;
}
