/*
 * Shows the trending slider as the home screen's content once its data is ready. onCreate builds
 * the slider and starts one background task that downloads the portal settings, then the CMS
 * texts, then initializes the slider. The UI-thread callback sets the slider as content only when
 * it is not hidden; otherwise the screen stays empty.
 */
package com.quavazo.mynews360;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.quavazo.mynews360.logic.PortalSettings;
import com.quavazo.mynews360.logic.TrendingSlider;

/** The home screen: the trending slider, unless the portal hides it. */
public class MainActivity extends Activity {
    private TrendingSlider _trendingSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the task starts, so onResume, which follows onCreate, always finds it
        // set, even while the downloads still run.
        _trendingSlider = new TrendingSlider(this);

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                PortalSettings.download();
                MyNewsCMSApp.Companion.download();
                TrendingSlider.initialize();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (!TrendingSlider.isHidden()) {
                    setContentView(_trendingSlider.inflate());
                }
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _trendingSlider.resume();
    }

    @Override
    protected void onPause() {
        _trendingSlider.pause();
        super.onPause();
    }
}
