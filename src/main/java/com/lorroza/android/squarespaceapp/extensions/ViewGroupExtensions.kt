/*
 * Inflates a layout using this ViewGroup for layout params and casts the returned view to V,
 * throwing IllegalArgumentException on mismatch; when attaching, the inflater returns this
 * ViewGroup itself.
 */
package com.lorroza.android.squarespaceapp.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

inline fun <reified V : View> ViewGroup.inflate(@LayoutRes resId: Int, attachToViewGroup: Boolean = false): V {
    val view = LayoutInflater.from(context).inflate(resId, this, attachToViewGroup)
    @Suppress("UNCHECKED_CAST")
    return view as? V
            ?: throw IllegalArgumentException("The given resource's root view is not of given type ${V::class.name}")
}
