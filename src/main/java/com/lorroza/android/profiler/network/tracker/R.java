package com.lorroza.android.profiler.network.tracker;

public final class R {

  private R() {}
}
