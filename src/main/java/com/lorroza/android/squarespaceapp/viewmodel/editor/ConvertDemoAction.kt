/*
 * A Behavior callback whose invocation has no effect; the behavior argument is ignored.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior

internal object ConvertDemoAction : (Behavior) -> Unit {
    override fun invoke(behavior: Behavior) {
        // No-op.
    }
}
