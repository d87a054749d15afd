/*
 * Forwards each Boolean to the fragment's onBlockMenuVisibilityChanged through a reference bound
 * at construction.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class BlockMenuVisibilityListener(private val fragment: EditorFragment) :
    (Boolean) -> Unit by fragment::onBlockMenuVisibilityChanged
