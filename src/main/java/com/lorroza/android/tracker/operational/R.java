package com.lorroza.android.tracker.operational;

public final class R {
    private R() {
    }
}
