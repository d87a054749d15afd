package com.lorroza.android.squarespaceapp.util

import android.app.Activity
import android.content.Intent
import androidx.annotation.IdRes
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.inventory.ui.router.FragmentRoute
import com.lorroza.android.inventory.ui.router.navigate
import com.lorroza.android.squarespaceapp.R

/**
 * Class for animating transition between Activities.
 */
object TransitionUtils {

    /**
     * Starts the given {@code intent}. The presumption is that we are moving deeper in the
     *  UX hierarchy and a kind of "fly in left" animation will occur.
     */
    fun transitionDeeper(from: Activity, intent: Intent, animate: Boolean = true) {
        val (inAnim, outAnim) = animationResourcePicker(animate, R.anim.slide_in_left, R.anim.drop)

        from.startActivity(intent)
        // This must run right after the start call, because it only affects the transition that
        // was just started. A value of 0 for both animations turns the animation off.
        from.overridePendingTransition(inAnim, outAnim)
    }

    fun transitionDeeper(from: Activity, tasks: TaskStackBuilder, animate: Boolean = true) {
        val (inAnim, outAnim) = animationResourcePicker(animate, R.anim.slide_in_left, R.anim.drop)
        // This launches every Intent in the builder's stack at once. The animation is then set
        // through the Activity passed in as `from`, not through the builder.
        tasks.startActivities()
        from.overridePendingTransition(inAnim, outAnim)
    }

    fun transitionDeeperForResult(from: Activity, intent: Intent,
                                  requestCode: Int, animate: Boolean = true) {
        val (inAnim, outAnim) = animationResourcePicker(animate, R.anim.slide_in_left, R.anim.drop)
        from.startActivityForResult(intent, requestCode)
        from.overridePendingTransition(inAnim, outAnim)
    }

    /**
     * The presumption is that we are moving up the UX hierarchy (but we may be moving between peers)
     * However, whereas {@link #transitionDeeper(android.app.Activity, android.content.Intent)}
     * we do not provide an intent to launch as it is expected that calling
     * {@link android.app.Activity#onBackPressed()} will kick-off the transition of navigation-up.
     */
    fun transitionUp(from: Activity, animate: Boolean = true) {
        // Nothing here finishes the Activity or goes back. The caller must trigger the navigation,
        // for example with onBackPressed(), for these animations to apply.
        val (inAnim, outAnim) = animationResourcePicker(animate, R.anim.rise,
                R.anim.slide_out_right)
        from.overridePendingTransition(inAnim, outAnim)
    }

    private fun animationResourcePicker(animate: Boolean,
                                        inAnim: Int, outAnim: Int): Pair<Int, Int> {
        // 0 means "no animation" to overridePendingTransition, so both directions are disabled
        // together.
        val inAnimation = if (animate) inAnim else 0
        val outAnimation = if (animate) outAnim else 0
        return Pair(inAnimation, outAnimation)
    }

    fun Activity.transitionFragmentDeeper(
            @IdRes fragmentPlaceholder: Int,
            route: FragmentRoute
    ) {
        (this as? FragmentActivity)?.let { activity ->
            activity.navigate(fragmentPlaceholder, route = route)
        }
    }

}
