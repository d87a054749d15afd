/*
 * Activity lifecycle hooks that each default to an empty body, so implementers override only the
 * ones they need.
 */
package com.lorroza.android.commons.app.delegate

import android.content.Intent
import android.os.Bundle

interface LifecycleDelegate : ActivityDelegate {

    fun onCreate(savedInstanceState: Bundle?) {

    }

    fun onStart() {

    }

    fun onRestart() {

    }

    fun onResume() {

    }

    fun onPause() {

    }

    fun onStop() {

    }

    fun onDestroy() {

    }

    fun onNewIntent(intent: Intent?) {

    }

}
