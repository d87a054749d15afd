/*
 * Wraps FragmentEditorBinding.bind as one shared function object that turns a root View into its
 * binding.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View
import com.lorroza.android.squarespaceapp.databinding.FragmentEditorBinding

internal object EditorFragmentBinder : (View) -> FragmentEditorBinding by FragmentEditorBinding::bind
