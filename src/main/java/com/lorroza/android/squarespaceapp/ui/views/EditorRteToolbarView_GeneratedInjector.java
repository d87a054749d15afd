/*
 * Declares a single method that receives an EditorRteToolbarView to have its dependencies
 * injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface EditorRteToolbarView_GeneratedInjector {
  void injectEditorRteToolbarView(EditorRteToolbarView editorRteToolbarView);
}
