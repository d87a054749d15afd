/*
 * Inflates a layout using this ViewGroup as its parent, so layout params are applied. It checks
 * the returned root against type V and throws IllegalArgumentException when they differ.
 */
package com.lorroza.android.asset.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Simple inline generic ViewGroup extension for inflating XML layouts into a [View] reference.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified V : View> ViewGroup.inflate(
    resId: Int,
    attachToViewGroup: Boolean = false
): V {
    val layoutInflater = LayoutInflater.from(context)
    // When attachToViewGroup is true, LayoutInflater returns this ViewGroup rather than the
    // inflated view, so V is checked against this group.
    return layoutInflater.inflate(resId, this, attachToViewGroup) as? V
        ?: throw IllegalArgumentException(
            "The given resource's root view is not of given type ${V::class.java.name}"
        )
}

internal inline fun <reified T> Any?.castOrNull(): T? = this as? T
