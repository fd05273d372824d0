package com.quavazo.mynews360;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyNewsApp extends Application {
    private static MyNewsApp _instance;
    /**
     * Volatile, because the list is set on one thread and read by the story reader on another. It
     * starts empty, so StoryActivity's loop never sees null before the first set.
     */
    private static volatile List<?> _currentStoryReaderList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
    }

    /** The news servers' address, a setting. */
    public static String getServerUrl() {
        // _instance is set in onCreate; a call before that throws NullPointerException.
        return _instance.getString(R.string.server_url);
    }

    /** The stories that the story reader can show: MyNews360Story or StoryPortal items. */
    public static void setCurrentStoryReaderList(List<?> stories) {
        _currentStoryReaderList = stories;
    }

    public static List<?> getCurrentStoryReaderList() {
        return _currentStoryReaderList;
    }
}
