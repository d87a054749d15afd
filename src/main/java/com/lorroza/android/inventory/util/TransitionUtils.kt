package com.lorroza.android.inventory.util

import android.app.Activity
import android.content.Intent
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.inventory.R

/**
 * Replaces the Fragment currently in [containerViewId] with the provided fragment.
 *
 * The transaction is committed with commit(), not commitNow().
 */
fun FragmentActivity.replaceFragment(@IdRes containerViewId: Int, fragment: Fragment, tag: String?) {
    // The commit is asynchronous, so the fragment is not yet attached when this returns.
    supportFragmentManager
        .beginTransaction()
        .replace(containerViewId, fragment, tag)
        .commit()
}

/**
 * Used when transitioning from [this] to the destination [intent].
 *
 * @param intent The Intent to launch.
 * @param animate Whether to animate the deeper transition.
 * @param inAnim Override this to change the "starting" transition for the currentScreen.
 * @param outAnim Override this to change the "ending" transition for the nextScreen.
 */
fun Activity.transitionDeeper(
        intent: Intent,
        animate: Boolean = true,
        @AnimRes inAnim: Int = R.anim.slide_in_left,
        @AnimRes outAnim: Int = R.anim.drop
) {
    // Both values are 0 when animate is false, which disables the transition.
    val (in_, out) = animationResourcePicker(animate, inAnim, outAnim)

    startActivity(intent)
    // The override has to come right after startActivity to apply to this launch.
    overridePendingTransition(in_, out)
}

/**
 * Used when transitioning from [this] by starting the activities of a [TaskStackBuilder].
 *
 * @param tasks The TaskStackBuilder to launch.
 * @param animate Whether or not to animate the deeper transition.
 * @param inAnim Override this to change the "starting" transition for the currentScreen.
 * @param outAnim Override this to change the "ending" transition for the nextScreen.
 */
fun Activity.transitionDeeper(
        tasks: TaskStackBuilder,
        animate: Boolean = true,
        @AnimRes inAnim: Int = R.anim.slide_in_left,
        @AnimRes outAnim: Int = R.anim.drop
) {
    val (in_, out) = animationResourcePicker(animate, inAnim, outAnim)

    // Launches every intent in the builder's stack before the override applies.
    tasks.startActivities()
    overridePendingTransition(in_, out)
}

/**
 * Used when transitioning from [this] to another screen in which we expect to receive
 * an intent or information back for some purpose.
 *
 * @param intent The Intent to Launch.
 * @param requestCode The origin code of the request.
 * @param animate Whether or not to animate the deeper transition.
 * @param inAnim Override this to change the "starting" transition for the currentScreen.
 * @param outAnim Override this to change the "ending" transition for the nextScreen.
 */
fun Activity.transitionDeeperForResult(
        intent: Intent,
        requestCode: Int,
        animate: Boolean = true,
        @AnimRes inAnim: Int = R.anim.slide_in_left,
        @AnimRes outAnim: Int = R.anim.drop
) {
    val (in_, out) = animationResourcePicker(animate, inAnim, outAnim)

    // The requestCode is handed back in onActivityResult to identify the result.
    startActivityForResult(intent, requestCode)
    overridePendingTransition(in_, out)
}

/**
 * Used when transitioning up one level from [this] screen by finishing it.
 */
fun Activity.transitionUp(
        animate: Boolean = true,
        @AnimRes inAnim: Int = R.anim.rise,
        @AnimRes outAnim: Int = R.anim.slide_out_right
) {
    val (in_, out) = animationResourcePicker(animate, inAnim, outAnim)

    // The animations are set before finish() closes this screen.
    overridePendingTransition(in_, out)
    finish()
}

/**
 * Determines which pair of animation resources to return, if any, based on the animate param.
 */
private fun animationResourcePicker(animate: Boolean, in_: Int, out: Int): Pair<Int, Int> {
    // Resource id 0 tells overridePendingTransition to play no animation, so the pair (0, 0) turns
    // both off.
    return when (animate) {
        true -> Pair(in_, out)
        false -> Pair(0,0)
    }
}
