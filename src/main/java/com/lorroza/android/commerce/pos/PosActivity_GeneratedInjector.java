/*
 * Declares one method that injects dependencies into a given PosActivity.
 */
package com.lorroza.android.commerce.pos;

public interface PosActivity_GeneratedInjector {
  void injectPosActivity(PosActivity posActivity);
}
