/*
 * Lets a Hilt component inject the dependencies of a ProcessingFragment.
 */
package com.lorroza.android.commerce.pos.aftersale.processing;

public interface ProcessingFragment_GeneratedInjector {
  void injectProcessingFragment(ProcessingFragment processingFragment);
}
