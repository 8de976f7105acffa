package app.cipher;

/** An intruder photo: its file, the app it was taken for, when, and its id (the file's name). */
public class AppLockImageItem {
    private final String path;
    private final String appName;
    private final String date;
    private final String id;

    public AppLockImageItem(String path, String appName, String date, String id) {
        this.path = path;
        this.appName = appName;
        this.date = date;
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public String getAppName() {
        return appName;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }
}
