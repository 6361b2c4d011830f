/*
 * Application subclass whose onCreate runs once per process before any activity. It hands the
 * instance to PrefrenceManager, keeps the application context in a static field, sets the default
 * font asset for Calligraphy and starts Firebase.
 */
package com.cyrebex.android.application;

import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.cyrebex.android.utiles.helper.PrefrenceManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends MultiDexApplication {


    /**
     * Resolved once when the class loads, so it reflects external storage at that moment;
     * DIR_PROJECT_FOLDER appends a subfolder with a trailing slash.
     */
    public final static String DIR_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final static String DIR_PROJECT_FOLDER = DIR_SDCARD + "/junk/";
    public static boolean SHOW_STACKTRACE_DIALOG = false;


    /**
     * should be used when we need context out of activity or fragment
     */
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        PrefrenceManager.setContext(this);
        App.applicationContext = getApplicationContext();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANSansMobile.ttf")
                .build()

        );

        // Reads the static field, so this must stay after the assignment above or it would receive
        // null.
        FirebaseApp.initializeApp(applicationContext);


    }


    @Override
    public void onTerminate() {

        super.onTerminate();

    }


}
