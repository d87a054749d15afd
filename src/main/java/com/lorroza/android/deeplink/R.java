package com.lorroza.android.deeplink;

public final class R {
  private R() {
  }
}
