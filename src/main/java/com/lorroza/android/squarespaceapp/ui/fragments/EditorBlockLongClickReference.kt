/*
 * Exposes onBlockLongClick as a (View, String) -> Boolean function and returns its result
 * unchanged.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View

internal class EditorBlockLongClickReference(private val fragment: EditorFragment) :
    (View, String) -> Boolean by fragment::onBlockLongClick
