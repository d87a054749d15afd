/*
 * One-argument function object that ignores the given suggested action, for places where a
 * callback must be supplied but nothing should happen.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.renderables.SuggestedActionRenderable

object ObserveSuggestedActionsCardVisibilityNoOp : (SuggestedActionRenderable) -> Unit {
    override fun invoke(action: SuggestedActionRenderable) { /* no op */ }
}
