/*
 * Declares the hook through which the dependency graph fills a MobileWebFragment's injected
 * fields.
 */
package com.lorroza.android.mobileweb.ui;

public interface MobileWebFragment_GeneratedInjector {
  void injectMobileWebFragment(MobileWebFragment mobileWebFragment);
}
