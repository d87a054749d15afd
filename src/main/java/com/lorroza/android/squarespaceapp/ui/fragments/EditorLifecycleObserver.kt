/*
 * Cleans up the editor WebView when the observed lifecycle is destroyed, using the binding
 * captured at construction.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorroza.android.mobileweb.extensions.cleanup
import com.lorroza.android.squarespaceapp.databinding.FragmentEditorBinding

class EditorLifecycleObserver(private val binding: FragmentEditorBinding) : DefaultLifecycleObserver {

  override fun onDestroy(owner: LifecycleOwner) {
    // Nothing is cleaned up when the binding has no editorWebView.
    binding.editorWebView?.cleanup()
    super.onDestroy(owner)
  }
}
