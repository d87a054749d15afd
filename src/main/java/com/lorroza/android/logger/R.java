package com.lorroza.android.logger;

public final class R {
    private R() {}
}
