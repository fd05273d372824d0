/*
 * Checks the slider on MainActivity against the server's data: what each TrendingDisplay setting
 * shows, the timed advance, pause and resume, taps that open the reader, and image scaling with a
 * placeholder. A test may first change server.data or its settings and then call start, which
 * reads them afresh. The expected counts and headers follow from the sample data file.
 */
package com.quavazo.mynews360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quavazo.mynews360.logic.TrendingSlider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.lang.reflect.Field;
import java.time.Duration;

public class TrendingSliderTest extends SliderFixture {
    private static final int RED = Color.parseColor("#CC0000");
    private static final int BLACK = Color.BLACK;

    private String story(String list, int i, String key) throws Exception {
        // Ids are read as text, for example 5 becomes "5", hence Long.valueOf wherever a slide's
        // Long tag is compared.
        return server.data.getJSONArray(list).getJSONObject(i).getString(key);
    }

    @Test
    public void startShowsTheSliderBuiltInTheBackground() throws Exception {
        MainActivity activity = start();
        assertNotNull(activity.findViewById(R.id.scroller));
        assertEquals(4, slides().getChildCount());
        assertEquals(4, titleCount());
    }

    @Test
    public void trendingShowsTheFirstCountStoriesUnderTheCmsHeader() throws Exception {
        start();
        assertEquals("Trending Now", header());
        for (int i = 0; i < 4; i++) {
            assertEquals(story("trending", i, "title"), title(i).getText().toString());
            assertEquals(Long.valueOf(story("trending", i, "id")), slides().getChildAt(i).getTag());
        }
    }

    @Test
    public void countAndAnUnknownDisplayFallBackAndAnEmptyCmsHeaderKeepsTheDefault() throws Exception {
        settings().remove("TrendingCount");
        settings().put("TrendingDisplay", 7);
        server.data.put("trendingNewsHeader", "");
        start();
        assertEquals(3, titleCount());
        assertEquals("Trending News", header());
    }

    @Test
    public void featuredStoriesAreToppedUpOnlyWithAFillId() throws Exception {
        // Display 1 is expected to show the featured stories alone, two in the sample data.
        settings().put("TrendingDisplay", 1);
        start();
        assertEquals("Featured Stories", header());
        assertEquals(2, titleCount());
        assertEquals(story("featured", 1, "title"), title(1).getText().toString());

        // With a fill id, the list is expected to be topped up from the recent stories, so the
        // fourth title comes from the recent list.
        settings().put("TrendingFillId", 7);
        start();
        assertEquals(4, titleCount());
        assertEquals(story("recent", 1, "title"), title(3).getText().toString());
    }

    @Test
    public void mostRecentShowsTheSubcategoryElseTheCategory() throws Exception {
        settings().put("TrendingDisplay", 2);
        start();
        assertEquals("Top Stories: Local", header());
        assertEquals(3, titleCount());
        assertEquals(story("recent", 2, "title"), title(2).getText().toString());

        // The server treats an empty subcategory as any, so more recent stories match.
        settings().put("TrendingSubCatName", "");
        start();
        assertEquals("Top Stories: News", header());
        assertEquals(4, titleCount());
    }

    @Test
    public void everyFiveSecondsTheNextSlideScrollsInAndItsTitleTurnsRed() throws Exception {
        start();
        assertEquals(RED, title(0).getCurrentTextColor());
        assertTrue(awaitNextSlide(8000));
        // After one advance, the former first slide moves to the end and the scroll resets to 0,
        // so the next slide leads.
        assertEquals(Long.valueOf(story("trending", 1, "id")), slides().getChildAt(0).getTag());
        assertEquals(Long.valueOf(story("trending", 0, "id")), slides().getChildAt(3).getTag());
        assertEquals(0, slides().getScrollX());
        // Only the title of the slide now on screen is expected in red.
        int[] colors = {BLACK, RED, BLACK, BLACK};
        for (int i = 0; i < 4; i++) {
            assertEquals(colors[i], title(i).getCurrentTextColor());
        }
    }

    @Test
    public void pauseStopsTheCycleAndResumeOrTheRefreshReloadsChangedSlides() throws Exception {
        start();
        controller.pause();
        // Six seconds without a change show that the paused slider does not advance.
        assertFalse(awaitNextSlide(6000));

        server.data.getJSONArray("trending").getJSONObject(0).put("title", "Resumed");
        controller.resume();
        // Resume reloads in the background, so settle runs before the title is read.
        settle();
        assertEquals("Resumed", title(0).getText().toString());

        server.data.getJSONArray("trending").getJSONObject(0).put("title", "Refreshed");
        // The check runs on the wall clock, which Robolectric does not fake: move the last update 16 minutes back.
        Field lastUpdate = TrendingSlider.class.getDeclaredField("_lastUpdateTime");
        lastUpdate.setAccessible(true);
        lastUpdate.setLong(null, System.currentTimeMillis() - Duration.ofMinutes(16).toMillis());
        // Neither a pause nor a resume happens here, so the title can only change through the
        // slider's own refresh check.
        assertTrue(await(() -> title(0).getText().toString().equals("Refreshed"), 8000));
    }

    @Test
    public void aTapOnTheSlideOrATitleOpensThatStory() throws Exception {
        MainActivity activity = start();
        // The overlay click is expected to open the reader for the slide on screen, the first
        // story. Building StoryActivity from that intent checks that the reader finds the story in
        // the shared list.
        activity.findViewById(R.id.scrollerOverlay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        StoryActivity reader = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        assertEquals(story("trending", 0, "title"), reader.getTitle().toString());

        title(2).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        // A title's click passes that story's id as a string extra.
        assertEquals(story("trending", 2, "id"), intent.getStringExtra("com.quavazo.mynews360.StoryId"));
    }

    @Test
    public void imagesAreScaledToTheSliderAndThePlaceholderStandsForMissingOrBrokenOnes() throws Exception {
        // Story 1 then has no image URL, and story 2's URL points at the JSON data file, which the
        // server returns as bytes.
        server.data.getJSONArray("trending").getJSONObject(1).remove("image");
        server.data.getJSONArray("trending").getJSONObject(2).put("image", "sample.json");
        // With invalid data refused, Robolectric's decoder returns null for that file, so both
        // slides are expected to show the same placeholder colour.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        start();
        ImageView first = (ImageView) slides().getChildAt(0);
        assertEquals(320, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        assertEquals(240, ((BitmapDrawable) first.getDrawable()).getBitmap().getHeight());
        assertEquals(Color.rgb(0xC6, 0x28, 0x28), slideColor(0));
        assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), slideColor(1));
        assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), slideColor(2));
    }
}
