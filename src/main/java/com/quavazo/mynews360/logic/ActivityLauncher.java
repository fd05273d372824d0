package com.quavazo.mynews360.logic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityLauncher {

    /** Starts the activity with the extras on top of the current one, which stays on the back stack. */
    public static void launchWithBackstack(Activity current, Class<? extends Activity> activity, Bundle extras) {
        // The current activity serves as the Context, so no FLAG_ACTIVITY_NEW_TASK is needed.
        current.startActivity(new Intent(current, activity).putExtras(extras));
    }
}
