/*
 * Builds an unstarted 300 ms fade-to-opaque animation on the view; callers must call start()
 * themselves.
 */
package com.lorroza.android.analytics.ui.views.details

import android.view.View
import android.view.ViewPropertyAnimator
import javax.inject.Inject

class DetailsViewAnimator @Inject constructor() {

    fun showDetails(detailsView: View): ViewPropertyAnimator {
        return detailsView.animate().alpha(1f).setDuration(300)
    }
}
