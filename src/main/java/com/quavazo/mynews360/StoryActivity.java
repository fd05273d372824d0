/*
 * Shows one story's title and text, picked by id from the list that MyNewsApp holds for the
 * reader. The id arrives as a string extra and is compared as text to each story's numeric id,
 * whether the story is a StoryPortal or a MyNews360Story.
 */
package com.quavazo.mynews360;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quavazo.mynews360.api.MyNews360Story;
import com.quavazo.mynews360.mtsapi.StoryPortal;

/** The story reader: shows the story of the extra StoryId out of the reader list. */
public class StoryActivity extends Activity {
    private static final String EXTRA_STORY_ID = "com.quavazo.mynews360.StoryId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        setContentView(text);

        String storyId = getIntent().getStringExtra(EXTRA_STORY_ID);
        // The whole list is scanned, so when several stories match, the last one wins. With no
        // match or no extra, the text stays empty and no title is set.
        for (Object story : MyNewsApp.getCurrentStoryReaderList()) {
            if (story instanceof StoryPortal && String.valueOf(((StoryPortal) story).getId()).equals(storyId)) {
                setTitle(((StoryPortal) story).getTitle());
                text.setText(((StoryPortal) story).getText());
            } else if (story instanceof MyNews360Story && String.valueOf(((MyNews360Story) story).getId()).equals(storyId)) {
                setTitle(((MyNews360Story) story).getTitle());
                text.setText(((MyNews360Story) story).getText());
            }
        }
    }
}
