/*
 * Declares the injection method that supplies a BubbleView's injected fields.
 */
package com.lorroza.android.analytics.ui.views.linechart;

public interface BubbleView_GeneratedInjector {
  void injectBubbleView(BubbleView inBubbleView);
}
