/*
 * Declares one method that injects an EditorFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface EditorFragment_GeneratedInjector {
  void injectEditorFragment(EditorFragment editorFragment);
}
