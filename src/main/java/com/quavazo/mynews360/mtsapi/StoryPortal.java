/*
 * Parses the portal API's stories and downloads the featured and recent lists by building a query
 * path for Utils.downloadArray. Missing fields become 0 or an empty string. A missing image stays
 * null, so no media URL is made for it. A failed download gives an empty list.
 */
package com.quavazo.mynews360.mtsapi;

import android.net.Uri;

import com.quavazo.mynews360.logic.ImageSize;
import com.quavazo.mynews360.logic.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A story of the portal's API. */
public class StoryPortal {
    private final long _id;
    private final String _title;
    private final String _text;
    private final String _image;

    private StoryPortal(JSONObject json) {
        _id = json.optLong("id");
        _title = json.optString("title");
        _text = json.optString("text");
        _image = json.optString("image", null);
    }

    public long getId() {
        return _id;
    }

    public String getTitle() {
        return _title;
    }

    public String getText() {
        return _text;
    }

    public String getDisplayMediaUrl(ImageSize size) {
        return _image == null ? null : "images/" + _image + "?size=" + size;
    }

    /** The featured stories; 0 asks for any category or subcategory and for no limit. */
    public static ArrayList<StoryPortal> downloadFeatured(int categoryId, int subCategoryId, int max) {
        // For example, 0, 0, 0 requests featured?categoryId=0&subCategoryId=0&max=0.
        return toStories(Utils.downloadArray("featured?categoryId=" + categoryId + "&subCategoryId=" + subCategoryId + "&max=" + max));
    }

    /** The recent stories from start to end, both included, of the category and subcategory. */
    public static ArrayList<StoryPortal> downloadRecent(int start, int end, int fillType, long fillId, String categoryName, String subCategoryName) {
        // Only the names are URI-encoded, so a name with spaces or & cannot split the query; start
        // 0 and end 2 ask for up to three stories.
        return toStories(Utils.downloadArray("recent?start=" + start + "&end=" + end + "&fillType=" + fillType + "&fillId=" + fillId
                + "&category=" + Uri.encode(categoryName) + "&subCategory=" + Uri.encode(subCategoryName)));
    }

    private static ArrayList<StoryPortal> toStories(JSONArray json) {
        ArrayList<StoryPortal> stories = new ArrayList<>();
        // Keeps the server's order.
        for (int i = 0; i < json.length(); i++) {
            stories.add(new StoryPortal(json.optJSONObject(i)));
        }
        return stories;
    }
}
