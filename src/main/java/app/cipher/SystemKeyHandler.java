package app.cipher;

/** Told when the home or recent-apps key is pressed while the lock screen shows. */
public interface SystemKeyHandler {
    void onHomeKey();

    void onRecentAppsKey();
}
