package com.lorroza.android.commerce.common.extensions.android.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflate the view resource into the 'ViewGroup' itself, optionally attaching to it.
 *
 * In most cases, a view's 'LayoutParams' is associated with the view's parent. However, sometimes
 * the parent field of a 'LayoutParams' is left out. For example, in an 'AlertDialog',
 * 'LayoutParams' caused 'NP' exceptions due to a null parent field upon retrieval of a layout
 * parameters field.  Here, we let the 'ViewGroup' inflate with itself as the parent.
 *
 * @param resId resource to inflate
 * @param attachToViewGroup whether to attach the inflated view to this view group
 * @return the view that was inflated
 */
fun ViewGroup.inflate(
    resId: Int,
    attachToViewGroup: Boolean = false
): View = LayoutInflater.from(context).inflate(resId, this, attachToViewGroup)
