/*
 * Declares the hook through which the dependency graph fills a MobileWebView's injected fields.
 */
package com.lorroza.android.mobileweb.ui.views;

public interface MobileWebView_GeneratedInjector {
  void injectMobileWebView(MobileWebView mobileWebView);
}
