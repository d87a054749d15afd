/*
 * Contract for views that can start their own animation on request.
 */
package com.lorroza.android.squarespaceapp.ui.views

interface AnimatableView {
    fun playAnimation()
}
