package core;

/** Where the remote config lives: BASE_URL + package name + "/config.json". */
public class Constants {
    /** A setting: the system property "config.base.url", else a config server on this machine. */
    public static String BASE_URL = System.getProperty("config.base.url", "http://localhost:8080/");
}
