/*
 * Inflates a layout resource with this ViewGroup as parent, attaching it only when asked.
 */
package com.lorroza.android.core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes resId: Int, attachToViewGroup: Boolean = false): View =
    LayoutInflater.from(context).inflate(resId, this, attachToViewGroup)
