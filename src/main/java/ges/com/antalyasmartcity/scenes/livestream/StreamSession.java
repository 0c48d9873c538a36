package ges.com.antalyasmartcity.scenes.livestream;

/**
 * The live stream's session as seen from outside StreamActivity. The player belongs to the
 * activity and goes with it, so there is nothing held here that closing has to release.
 */
public final class StreamSession {

    private StreamSession() {
    }

    /**
     * Called when the user leaves the stream with the system back key, right before the activity
     * finishes.
     */
    public static void close() {
    }
}
