/*
 * Downloads a JSON array of apps, caches the raw text in the "data" preferences under "apps", and
 * rebuilds AppItem lists from that cache on demand. load must succeed once before getApps returns
 * anything, and isDataLoaded reports whether it has. Both load and getApps go through parse, which
 * turns every JSON error into an IOException.
 */
package com.mirolor.mossalssal_habibi.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirolor.mossalssal_habibi.config.AppConfig;
import com.mirolor.mossalssal_habibi.models.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DataManager {

    private static final String KEY_APPS = "apps";
    private SharedPreferences preferences;

    public DataManager(Context context) {
        preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public boolean isDataLoaded() {
        return preferences.contains(KEY_APPS);
    }

    // Downloads the app list from AppConfig.jsonUrl and keeps it only when it parses
    public void load() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.jsonUrl).openConnection();
        StringBuilder json = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so one is added back; the JSON parser ignores them
                // either way.
                json.append(line).append('\n');
            }
        } finally {
            // Runs whether reading finished or threw, so the connection is released on both paths.
            connection.disconnect();
        }
        String text = json.toString();
        // The result is discarded; the call only makes bad text throw first. For a body like
        // {"title":"First"}, JSONArray fails, IOException leaves load, and the line below never
        // runs, so any earlier cached list stays.
        parse(text);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isDataLoaded is true as soon as load returns.
        preferences.edit().putString(KEY_APPS, text).apply();
    }

    public ArrayList<AppItem> getApps() {
        try {
            // The "[]" default parses to an empty list when nothing has been cached yet.
            return parse(preferences.getString(KEY_APPS, "[]"));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static ArrayList<AppItem> parse(String json) throws IOException {
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<AppItem> apps = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                // title and url are required, because getString throws JSONException when either
                // is missing; imageUrl is optional, because optString gives an empty string
                // instead.
                apps.add(new AppItem(app.getString("title"), app.optString("imageUrl"), app.getString("url")));
            }
            return apps;
        } catch (JSONException e) {
            // Wrapping gives both callers a single exception type to handle.
            throw new IOException("Not an app list", e);
        }
    }
}
