package com.lorroza.android.analytics.ui.util;

import android.app.Activity;
import android.content.Intent;

import com.lorroza.android.analytics.R;

/**
 * Starts screens deeper into the activity chain, and leaves them, with the slide transitions.
 */
public class TransitionUtils {

    /** Not meant to be instantiated. */
    private TransitionUtils() {}

    public static void transitionDeeper(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // overridePendingTransition only applies to the transition just requested.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.drop);
    }

    /**
     * The result comes back to the activity's onActivityResult with requestCode.
     */
    public static void transitionDeeperForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.drop);
    }

    /**
     * Call right after finish() or an equivalent back navigation.
     */
    public static void transitionUp(Activity activity) {
        activity.overridePendingTransition(R.anim.rise, R.anim.slide_out_right);
    }
}
