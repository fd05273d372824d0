package com.quavazo.mynews360.logic;

import android.util.Log;

import com.quavazo.mynews360.MyNewsApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Utils {
    private static final String TAG = ":Utils:";

    /** report: also send it to the crash reporting service, which is not rebuilt here. */
    public static void log_e(String tag, String message, boolean report) {
        // report is ignored here; the message is only logged.
        Log.e(tag, message);
    }

    public static void log_e(String tag, String message, Throwable e, boolean report) {
        Log.e(tag, message, e);
    }

    /** GETs the path below the news server's address; null when that fails. */
    public static byte[] download(String path) {
        // The path is appended as is, so server_url must end where a path can follow, such as with
        // a slash.
        try (InputStream in = new URL(MyNewsApp.getServerUrl() + path).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            log_e(TAG, "Download " + path + ": " + e, false);
            return null;
        }
    }

    /** The text at the path, "" when the download fails. */
    public static String downloadText(String path) {
        byte[] data = download(path);
        // A failed download gives "", which JSONArray and JSONObject reject with JSONException, so
        // the methods below turn it into an empty result.
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    /** The JSON list at the path, empty when the download fails. */
    public static JSONArray downloadArray(String path) {
        try {
            return new JSONArray(downloadText(path));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONObject downloadObject(String path) {
        try {
            return new JSONObject(downloadText(path));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
