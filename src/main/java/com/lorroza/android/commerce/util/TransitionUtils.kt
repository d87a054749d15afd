/*
 * Navigation helpers for activities: fragment replacement, plus forward and backward activity
 * transitions. Each transition gets its enter and exit animation pair from
 * animationResourcePicker, then passes it to overridePendingTransition.
 */
package com.lorroza.android.commerce.util

import android.app.Activity
import android.content.Intent

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lorroza.android.commerce.R

fun FragmentActivity.replaceFragment(containerViewId: Int, fragment: Fragment, tag: String?) {
    // commit() schedules the replace transaction instead of running it at once.
    supportFragmentManager
        .beginTransaction()
        .replace(containerViewId, fragment, tag)
        .commit()
}

/** Navigate deeper into the hierarchy, pushing a new activity on top of this one.  */
fun Activity.transitionDeeper(
    intent: Intent,
    animate: Boolean = true,
    inAnim: Int = R.anim.slide_in_left,
    outAnim: Int = R.anim.drop
) {
    val (inAnimation, outAnimation) = animationResourcePicker(animate, inAnim, outAnim)
    startActivity(intent)
    // overridePendingTransition is called right after startActivity so that it applies to the
    // transition just started.
    overridePendingTransition(inAnimation, outAnimation)
}

fun Activity.transitionDeeper(
    tasks: TaskStackBuilder,
    animate: Boolean = true,
    inAnim: Int = R.anim.slide_in_left,
    outAnim: Int = R.anim.drop
) {
    val (inAnimation, outAnimation) = animationResourcePicker(animate, inAnim, outAnim)
    // Launches every activity in the built task stack, then applies the same animation override.
    tasks.startActivities()
    overridePendingTransition(inAnimation, outAnimation)
}

fun Activity.transitionDeeperForResult(
    intent: Intent,
    requestCode: Int,
    animate: Boolean = true,
    inAnim: Int = R.anim.slide_in_left,
    outAnim: Int = R.anim.drop
) {
    val (inAnimation, outAnimation) = animationResourcePicker(animate, inAnim, outAnim)
    // The result comes back to this activity tagged with requestCode.
    startActivityForResult(intent, requestCode)
    overridePendingTransition(inAnimation, outAnimation)
}

/** Navigate higher into the hierarchy, removing this activity from view in the stack.
 * Optionally disable animation.  */
fun Activity.transitionUp(
    animate: Boolean = true,
    inAnim: Int = R.anim.rise,
    outAnim: Int = R.anim.slide_out_right
) {
    val (inAnimation, outAnimation) = animationResourcePicker(animate, inAnim, outAnim)
    overridePendingTransition(inAnimation, outAnimation)
    // Finishing the activity returns to the one below it, using the rise and slide-out animations
    // by default.
    finish()
}

private fun animationResourcePicker(
    animate: Boolean,
    inAnim: Int,
    outAnim: Int
): Pair<Int, Int> {
    val inAnimation: Int
    val outAnimation: Int
    if (animate) {
        inAnimation = inAnim
        outAnimation = outAnim
    } else {
        // A resource id of 0 tells overridePendingTransition to play no animation.
        inAnimation = 0
        outAnimation = 0
    }
    return Pair(inAnimation, outAnimation)
}
