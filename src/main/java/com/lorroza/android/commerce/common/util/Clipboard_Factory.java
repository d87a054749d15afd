/*
 * Builds Clipboard objects for Dagger, each wrapping an Android ClipboardManager taken from a
 * provider. get() resolves the provider on every call and passes the result to newInstance.
 * Callers that already hold a ClipboardManager can call newInstance directly.
 */
package com.lorroza.android.commerce.common.util;

import android.content.ClipboardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Clipboard_Factory implements Factory<Clipboard> {
  private final Provider<ClipboardManager> clipboardManagerProvider;

  public Clipboard_Factory(Provider<ClipboardManager> clipboardManagerProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public Clipboard get() {
    return newInstance(clipboardManagerProvider.get());
  }

  public static Clipboard_Factory create(Provider<ClipboardManager> clipboardManagerProvider) {
    return new Clipboard_Factory(clipboardManagerProvider);
  }

  public static Clipboard newInstance(ClipboardManager clipboardManager) {
    return new Clipboard(clipboardManager);
  }
}
