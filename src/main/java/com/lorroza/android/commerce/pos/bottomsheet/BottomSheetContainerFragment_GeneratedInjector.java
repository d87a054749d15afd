/*
 * Declares the one method through which a BottomSheetContainerFragment has its injected fields
 * filled.
 */
package com.lorroza.android.commerce.pos.bottomsheet;

public interface BottomSheetContainerFragment_GeneratedInjector {
  void injectBottomSheetContainerFragment(BottomSheetContainerFragment bottomSheetContainerFragment);
}
