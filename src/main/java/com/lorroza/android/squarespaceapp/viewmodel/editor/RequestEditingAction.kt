/*
 * Stateless Behavior callback that asks the given behavior to launch its manager.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior

internal object RequestEditingAction : (Behavior) -> Unit {
    override fun invoke(behavior: Behavior) {
        behavior.launchManager()
    }
}
