/*
 * Lets screens plug behaviour into an activity as delegate objects. The start-side callbacks
 * (create, start, restart, resume, new intent and activity result) call super first, so delegates
 * see an activity that is already set up. Pause, stop and destroy call the delegates before super,
 * so they tear down while the activity is still in that state. Every dispatch walks a toList
 * snapshot, so a delegate may add or remove delegates during a callback without a
 * ConcurrentModificationException, and the change applies from the next callback.
 */
package com.lorroza.android.commons.app

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commons.app.delegate.ActivityResultDelegate
import com.lorroza.android.commons.app.delegate.KeyPressDelegate
import com.lorroza.android.commons.app.delegate.LifecycleDelegate

/**
 * An activity that forwards its lifecycle, activity results and key presses to the delegates
 * added to its lists, in the order they were added.
 */
abstract class DelegateActivity : AppCompatActivity() {

    /**
     * These lists are public and mutable, and a delegate added after super.onCreate has run never
     * receives onCreate, so delegates must be added before that call.
     */
    val lifeCycleDelegates: MutableList<LifecycleDelegate> = mutableListOf()
    val activityResultDelegates: MutableList<ActivityResultDelegate> = mutableListOf()
    val keyPressDelegates: MutableList<KeyPressDelegate> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeCycleDelegates.toList().forEach { it.onCreate(savedInstanceState) }
    }

    override fun onStart() {
        super.onStart()
        lifeCycleDelegates.toList().forEach { it.onStart() }
    }

    override fun onRestart() {
        super.onRestart()
        lifeCycleDelegates.toList().forEach { it.onRestart() }
    }

    override fun onResume() {
        super.onResume()
        lifeCycleDelegates.toList().forEach { it.onResume() }
    }

    override fun onPause() {
        lifeCycleDelegates.toList().forEach { it.onPause() }
        super.onPause()
    }

    override fun onStop() {
        lifeCycleDelegates.toList().forEach { it.onStop() }
        super.onStop()
    }

    /**
     * onDestroy is the last dispatch, and the lists are never cleared, so the activity keeps
     * referencing its delegates for as long as it lives.
     */
    override fun onDestroy() {
        lifeCycleDelegates.toList().forEach { it.onDestroy() }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifeCycleDelegates.toList().forEach { it.onNewIntent(intent) }
    }

    /**
     * Results go to the separate activityResultDelegates list, not to the lifecycle delegates, so
     * one object can take part in either or both.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultDelegates.toList().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * A key event handled by any delegate is not passed on to the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        keyPressDelegates.toList().any { it.onKeyDown(keyCode, event) } || super.onKeyDown(keyCode, event)

    /**
     * Each key callback stops at the first delegate that returns true, so later delegates never
     * see that event; when no delegate claims it, the activity's own handling decides the result.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean =
        keyPressDelegates.toList().any { it.onKeyUp(keyCode, event) } || super.onKeyUp(keyCode, event)

    override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean =
        keyPressDelegates.toList().any { it.onKeyMultiple(keyCode, repeatCount, event) } ||
            super.onKeyMultiple(keyCode, repeatCount, event)

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean =
        keyPressDelegates.toList().any { it.onKeyShortcut(keyCode, event) } || super.onKeyShortcut(keyCode, event)

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean =
        keyPressDelegates.toList().any { it.onKeyLongPress(keyCode, event) } || super.onKeyLongPress(keyCode, event)
}
