/*
 * Keeps the portal's settings as one JSON object that download replaces whole. The getters read
 * keys from it, such as the names in UnsortedPortalSetting, and return the given default when a
 * key is absent.
 */
package com.quavazo.mynews360.logic;

import org.json.JSONObject;

/** The portal's settings, as fetched from the server by download(). */
public class PortalSettings {

    public enum UnsortedPortalSetting {
        TRENDING_DISPLAY("TrendingDisplay"),
        TRENDING_COUNT("TrendingCount"),
        TRENDING_FILL_TYPE("TrendingFillType"),
        TRENDING_FILL_ID("TrendingFillId"),
        TRENDING_CAT_NAME("TrendingCatName"),
        TRENDING_SUB_CAT_NAME("TrendingSubCatName");

        public final String value;

        UnsortedPortalSetting(String value) {
            this.value = value;
        }
    }

    /**
     * Starts empty, so before download, or after a failed one that yields an empty object, every
     * getter returns its default.
     */
    private static volatile JSONObject _unsorted = new JSONObject();

    public static void download() {
        _unsorted = Utils.downloadObject("settings");
    }

    public static int getUnsortedInt(String key, int defaultValue) {
        return _unsorted.optInt(key, defaultValue);
    }

    public static String getUnsortedString(String key, String defaultValue) {
        return _unsorted.optString(key, defaultValue);
    }
}
