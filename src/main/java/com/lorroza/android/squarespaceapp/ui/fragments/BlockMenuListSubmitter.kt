package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable

// The adapter is read on every call, as it is initialized after this listener is created.
internal class BlockMenuListSubmitter(private val fragment: EditorFragment) :
    (List<BlockRenderable>) -> Unit by { fragment.blockMenuAdapter.submitList(it) }
