package com.quavazo.mynews360;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app from MainActivity under Robolectric, its host, against the stand-in news server,
 * and prints what the screen shows at the start and after each of a few transitions. It asserts
 * nothing, and `mvn test` leaves it out: mvn test -Dtest=Launcher [-Ddata=path/to/data.json]
 */
public class Launcher extends SliderFixture {

    @Test
    public void launch() throws Exception {
        // A hidden slider means start() set no content view.
        if (start().findViewById(R.id.scroller) == null) {
            System.out.println("The portal hides the slider: the home screen is empty.");
            return;
        }
        // Prints five screens: the start and four transitions.
        for (int transition = 0; transition <= 4; transition++) {
            if (transition > 0 && !awaitNextSlide(8000)) {
                System.out.println("(no next slide)");
            }
            StringBuilder screen = new StringBuilder("\n[" + transition + "] " + header() + "  (story " + slides().getChildAt(0).getTag() + " on screen)");
            for (int i = 0; i < titleCount(); i++) {
                TextView title = title(i);
                // The current slide's title is the one that is not black, marked ">".
                screen.append("\n    ").append(title.getCurrentTextColor() == Color.BLACK ? "  " : "> ").append(title.getText());
            }
            System.out.println(screen);
        }
    }
}
