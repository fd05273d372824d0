/*
 * Base class for the slider tests. Before each test it starts a local HTTP server from a JSON data
 * file at the app's server_url; after each test it pauses the activity and stops the server. start
 * builds MainActivity through its whole start-up and settles its background work. The helpers then
 * wait in real time and read the slider's views by id.
 */
package com.quavazo.mynews360;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/** The stand-in news server with the sample data (or -Ddata=FILE), and MainActivity started against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class SliderFixture {
    protected NewsServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(System.getProperty("data", "stubs/sample.json"),
                RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    @After
    public void stop() {
        // Pausing first hands the pause on to the slider before the server it downloads from goes
        // away.
        pauseActivity();
        server.stop();
    }

    private void pauseActivity() {
        if (controller != null) {
            controller.pause();
        }
    }

    protected JSONObject settings() throws Exception {
        return server.data.getJSONObject("settings");
    }

    protected MainActivity start() throws Exception {
        // Pauses the activity of an earlier start in the same test, so its slider is paused before
        // a second activity starts.
        pauseActivity();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Waits for the background tasks queued so far, then runs what they post to the UI thread. */
    protected static void settle() throws Exception {
        // AsyncTask.SERIAL_EXECUTOR runs tasks one at a time in order, so when the queued no-op
        // finishes, every task queued before it has finished too. Idling the main looper then runs
        // their onPostExecute. A callback may queue new tasks, which the next round catches, up to
        // three rounds; a wait over 20 seconds throws.
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> queued = new FutureTask<>(() -> { }, null);
            AsyncTask.SERIAL_EXECUTOR.execute(queued);
            queued.get(20, TimeUnit.SECONDS);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Runs the UI thread for up to the given real time (the slider's timer runs on it) until done. */
    protected static boolean await(BooleanSupplier done, long millis) throws Exception {
        // Counts only the 50 ms sleeps, so the time spent settling adds to the real time waited.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            settle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    protected boolean awaitNextSlide(long millis) throws Exception {
        // Relies on the first child's tag changing when the slider moves on.
        Object onScreen = slides().getChildAt(0).getTag();
        return await(() -> !onScreen.equals(slides().getChildAt(0).getTag()), millis);
    }

    protected ViewGroup slides() {
        return controller.get().findViewById(R.id.scrollerInner);
    }

    protected TextView title(int i) {
        return (TextView) ((ViewGroup) controller.get().findViewById(R.id.textInner)).getChildAt(i);
    }

    protected int titleCount() {
        return ((ViewGroup) controller.get().findViewById(R.id.textInner)).getChildCount();
    }

    protected String header() {
        return ((TextView) controller.get().findViewById(R.id.header)).getText().toString();
    }

    /** The colour in the middle of slide i's image. */
    protected int slideColor(int i) {
        ImageView image = (ImageView) slides().getChildAt(i);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10);
    }
}
