package style.lockscreen.iphone.ios.slidetounlock;

import android.app.Application;
import android.content.Context;

/** The application: gives code without a context of its own the app's context. */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
