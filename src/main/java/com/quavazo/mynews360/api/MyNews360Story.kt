/*
 * Parses one trending story from the server's JSON and downloads the list of them; a failed
 * download or parse gives an empty list.
 */
package com.quavazo.mynews360.api

import com.quavazo.mynews360.logic.ImageSize
import com.quavazo.mynews360.logic.Utils
import org.json.JSONObject

class MyNews360Story(json: JSONObject) {
    val id = json.getLong("id")
    val title: String = json.optString("title")
    val text: String = json.optString("text")
    private val image: String? = json.optString("image", null)

    /**
     * For example, image a.jpg with MEDIUM_96 gives images/a.jpg?size=MEDIUM_96; null when the
     * story has no image.
     */
    fun getDisplayMediaUrl(size: ImageSize) = image?.let { "images/$it?size=$size" }

    companion object {
        fun downloadTrendingStories(count: Int): List<MyNews360Story> {
            val stories = Utils.downloadArray("trending?count=$count")
            return List(stories.length()) { MyNews360Story(stories.getJSONObject(it)) }
        }
    }
}
