/*
 * Starts activities with a chosen TransitionType and plays its matching animation when they leave.
 * transitionIn stores the type in the launched intent, and transitionOut reads it back from the
 * leaving activity's own intent, so both sides use the same type.
 */
package com.lorroza.android.core.util

import android.app.Activity
import android.content.Intent
import kotlin.jvm.JvmStatic

object TransitionUtils {
    private const val TRANSITION_TYPE_EXTRA = "activityTransitionType"

    @JvmOverloads
    @JvmStatic
    fun transitionIn(
        from: Activity,
        intent: Intent,
        transitionType: TransitionType,
        requestCode: Int? = null
    ) {
        // The enum goes in as a Serializable extra, which is what lets transitionOut read it back
        // from the new activity.
        intent.putExtra(TRANSITION_TYPE_EXTRA, transitionType)
        if (requestCode != null) {
            from.startActivityForResult(intent, requestCode)
        } else {
            from.startActivity(intent)
        }
        // Called right after starting the activity, so the override applies to that launch.
        from.overridePendingTransition(
            transitionType.inAnimation.entryAnimation,
            transitionType.inAnimation.exitAnimation
        )
    }

    @JvmStatic
    fun transitionOut(from: Activity) {
        // Falls back to NONE when the activity was not started through transitionIn or the extra
        // holds something that is not a TransitionType.
        val transitionType =
            from.intent.extras?.takeIf { extras -> extras.containsKey(TRANSITION_TYPE_EXTRA) }
                ?.let { extras ->
                    val extra = extras.get(TRANSITION_TYPE_EXTRA)
                    extra as? TransitionType
                }
                ?: TransitionType.NONE
        from.overridePendingTransition(
            transitionType.outAnimation.entryAnimation,
            transitionType.outAnimation.exitAnimation
        )
    }
}
