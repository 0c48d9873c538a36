package ges.com.antalyasmartcity.scenes.auth.quicklogin;

/**
 * Back press on the quick login screen. The screen closes itself right after this call; nothing
 * is pending that has to be handed over or undone first, so there is nothing to do here.
 */
public class BackPressHandler {

    public static void handle() {
    }
}
