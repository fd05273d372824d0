package com.quavazo.mynews360;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A class of its own: once hidden, the slider stays hidden in that process. */
public class HiddenSliderTest extends SliderFixture {

    @Test
    public void displaySettingThreeShowsNoSlider() throws Exception {
        // With display 3 the slider is hidden and no content view is set, so the lookup gives
        // null.
        settings().put("TrendingDisplay", 3);
        assertNull(start().findViewById(R.id.scroller));
    }
}
