package com.quavazo.mynews360

import com.quavazo.mynews360.logic.Utils

/** The texts that the CMS supplies through the server. */
class MyNewsCMSApp {
    companion object {
        /** "" when the CMS gives none. */
        var trendingNewsHeaderText = ""
            private set

        fun download() {
            // downloadText gives "" on failure, so this is never null.
            trendingNewsHeaderText = Utils.downloadText("cms/trendingNewsHeader")
        }
    }
}
