/*
 * Reads app-wide values from the private "app" shared preferences file, falling back to defaults
 * when a key is unset.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    private final Context context;
    private final SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public int getScreenHeight() {
        // When no value is stored, this falls back to the current display height in pixels.
        return prefs.getInt("screenHeight", context.getResources().getDisplayMetrics().heightPixels);
    }

    public int getUnreadNotificationCount() {
        return prefs.getInt("unreadNotificationCount", 0);
    }
}
