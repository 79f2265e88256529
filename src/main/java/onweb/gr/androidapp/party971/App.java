package onweb.gr.androidapp.party971;

import android.app.Application;
import android.content.Context;

/**
 * The application. Its context is kept statically for the code that has no other one at hand.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
