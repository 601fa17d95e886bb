/*
 * Writes a debug log line when the application process starts; it does nothing else.
 */
package com.belronia;

import android.app.Application;
import android.util.Log;

public class RestaurantApplication extends Application {
    private static final String TAG = "RestaurantApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate: RestaurantApplication");
    }
}
