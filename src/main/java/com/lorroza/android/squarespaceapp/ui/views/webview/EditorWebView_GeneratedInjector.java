/*
 * Declares a single method that receives an EditorWebView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview;

public interface EditorWebView_GeneratedInjector {
  void injectEditorWebView(EditorWebView editorWebView);
}
