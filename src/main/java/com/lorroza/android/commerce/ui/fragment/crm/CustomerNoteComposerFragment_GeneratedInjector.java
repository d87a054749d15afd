/*
 * Declares the entry point that Hilt's FragmentComponent uses to fill the injected fields of
 * CustomerNoteComposerFragment, through its single inject method.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerNoteComposerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerNoteComposerFragment_GeneratedInjector {
  void injectCustomerNoteComposerFragment(CustomerNoteComposerFragment customerNoteComposerFragment);
}
