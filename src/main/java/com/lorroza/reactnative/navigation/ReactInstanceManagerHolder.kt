/*
 * Holds one process-wide instance, static from Java, carrying a React instance manager that is
 * null until assigned.
 */
package com.lorroza.reactnative.navigation

import com.facebook.react.ReactInstanceManager

class ReactInstanceManagerHolder {

    companion object {
        @JvmStatic
        var sharedInstance: ReactInstanceManagerHolder = ReactInstanceManagerHolder()
    }

    var reactInstanceManager: ReactInstanceManager? = null
}
