/*
 * Declares a Hilt entry point in the fragment component, through which that component injects a
 * CustomerTagsFragment.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerTagsFragment_GeneratedInjector {
  void injectCustomerTagsFragment(CustomerTagsFragment customerTagsFragment);
}
