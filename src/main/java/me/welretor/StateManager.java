/*
 * Reads the saved primary color from the private "state" preferences, returning null rather than a
 * default when none was stored.
 */
package me.welretor;

import android.content.Context;
import android.content.SharedPreferences;

public class StateManager {

    public static Integer getPrimaryColor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("state", Context.MODE_PRIVATE);
        return prefs.contains("primary_color") ? prefs.getInt("primary_color", 0) : null;
    }
}
