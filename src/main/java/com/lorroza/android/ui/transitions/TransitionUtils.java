package com.lorroza.android.ui.transitions;

import android.app.Activity;
import android.content.Intent;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.ui.R;

public class TransitionUtils {
    private static final Logger LOG = new Logger("TransitionUtils");

    /**
     * Starts the given activity deeper into the activity chain with a slide-in transition
     *
     * @param activity the activity to use
     * @param intent the fully formed intent to start into the stack
     */
    public static void transitionDeeper(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // overridePendingTransition only applies to the transition just requested, so it must come
        // right after startActivity.
        activity.overridePendingTransition(R.anim.lib_ui_slide_in_left, R.anim.lib_ui_drop);
    }

    /**
     * Applies the transition for going back up the activity chain
     *
     * @param activity the activity to use
     */
    public static void transitionUp(Activity activity) {
        // This affects only a pending transition, so call it right after finish() or an equivalent
        // back navigation.
        activity.overridePendingTransition(R.anim.lib_ui_rise, R.anim.lib_ui_slide_out_right);
    }
}
