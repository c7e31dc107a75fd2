/*
 * Holds app-wide static settings: the data feed URL, an API key and two arrays of ad ids.
 */
package com.mirolor.mossalssal_habibi.config;

public class AppConfig {
    public static String jsonUrl = "http://data.example/app/pub.json";

    public static String apiKey = "";

    public static final Integer[] adIdsFirst =
            {};
    public static final Integer[] adIdsSecond =
            {};
}
