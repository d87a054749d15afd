package com.lorroza.android.pact_testing_annotations;

public  final class R {
  private R() { }
}
