/*
 * Stores a single launch count as an int in the "launch_counter" preferences. getCount gives 0
 * until setCount first stores a value; incrementing is left to the caller.
 */
package com.mirolor.mossalssal_habibi.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchCounter {

    private static final String KEY_COUNT = "launch_count";
    private SharedPreferences preferences;

    public LaunchCounter(Context context) {
        preferences = context.getSharedPreferences("launch_counter", Context.MODE_PRIVATE);
    }

    public int getCount() {
        return preferences.getInt(KEY_COUNT, 0);
    }

    public void setCount(int count) {
        preferences.edit().putInt(KEY_COUNT, count).apply();
    }
}
