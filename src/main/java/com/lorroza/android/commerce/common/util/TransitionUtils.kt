/*
 * Starts activities with a chosen transition and records that transition in the launch Intent. The
 * launched activity can then read it back in transitionOut and play the matching exit animations.
 */
package com.lorroza.android.commerce.common.util

import android.app.Activity
import android.content.Intent
import kotlin.jvm.JvmStatic

/**
 * Helpers for [TransitionType] functionality.
 */
object TransitionUtils {

    private const val TRANSITION_TYPE_EXTRA = "activityTransitionType"

    /**
     * Launches an [Activity] with the given [TransitionType], tracking it in the [Intent].
     */
    @JvmStatic
    fun transitionIn(from: Activity, intent: Intent, transitionType: TransitionType, requestCode: Int? = null) {
        // The enum goes in as a Serializable extra under the same key that transitionOut reads.
        intent.putExtra(TRANSITION_TYPE_EXTRA, transitionType)
        requestCode?.let {
            from.startActivityForResult(intent, it)
        } ?: run {
            from.startActivity(intent)
        }
        // Called after the start call so that it applies to this launch; NONE passes 0 and 0,
        // which means no animation.
        from.overridePendingTransition(transitionType.inAnimation.entryAnimation, transitionType.inAnimation.exitAnimation)
    }

    @JvmStatic
    fun transitionIn(from: Activity, intent: Intent, transitionType: TransitionType) {
        transitionIn(from, intent, transitionType, null)
    }

    /**
     * Use in `Activity.finish` to apply the exit animations of the tracked [TransitionType].
     */
    @JvmStatic
    fun transitionOut(from: Activity) {
        val intent = from.intent
        // A missing bundle, a missing key or a value of another type all fall back to NONE.
        val transitionType = intent.extras?.takeIf {
            it.containsKey(TRANSITION_TYPE_EXTRA)
        }?.get(TRANSITION_TYPE_EXTRA) as? TransitionType
            ?: TransitionType.NONE

        from.overridePendingTransition(transitionType.outAnimation.entryAnimation, transitionType.outAnimation.exitAnimation)
    }
}
