/*
 * Holds one slide's title, id tag and image bytes. The bytes come either from a process-wide cache
 * keyed by media URL or from a download that also fills that cache. Equality covers title, URL and
 * tag but not the bytes, so an item whose image has loaded still equals a fresh copy of itself.
 */
package com.quavazo.mynews360;

import com.quavazo.mynews360.logic.Utils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/** One slide of the trending slider: a story's title, image and id. */
public class SliderItem {
    /**
     * Shared by all items, so two items with the same URL reuse one download's bytes.
     */
    private static final Map<String, byte[]> _imageCache = new ConcurrentHashMap<>();
    public final String Title;
    public final Object Tag;
    public byte[] BitmapData;
    private final String _mediaUrl;

    public SliderItem(String title, String mediaUrl, long id) {
        Title = title;
        _mediaUrl = mediaUrl;
        // The long id is boxed to a Long, so Tag is never null and the equals call on it is sound.
        Tag = id;
    }

    /** Fetches the image and caches it; false when there is none or the download fails. */
    public boolean downloadBitmapData() {
        byte[] data = _mediaUrl == null ? null : Utils.download(_mediaUrl);
        if (data == null) {
            return false;
        }
        _imageCache.put(_mediaUrl, data);
        BitmapData = data;
        return true;
    }

    public boolean checkCacheForBitmap() {
        byte[] data = _mediaUrl == null ? null : _imageCache.get(_mediaUrl);
        if (data == null) {
            return false;
        }
        BitmapData = data;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SliderItem)) {
            return false;
        }
        SliderItem other = (SliderItem) o;
        return Objects.equals(Title, other.Title) && Objects.equals(_mediaUrl, other._mediaUrl) && Tag.equals(other.Tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Title, _mediaUrl, Tag);
    }
}
