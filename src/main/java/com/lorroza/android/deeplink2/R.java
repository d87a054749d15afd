package com.lorroza.android.deeplink2;

public final class R {
  private R() {
  }
}
