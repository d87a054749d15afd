/*
 * Declares the hook that fills a PushListenerService's injected fields.
 */
package com.lorroza.android.squarespaceapp.push;

public interface PushListenerService_GeneratedInjector {
  void injectPushListenerService(PushListenerService pushListenerService);
}
