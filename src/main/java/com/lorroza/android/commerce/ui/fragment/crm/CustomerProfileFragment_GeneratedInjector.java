/*
 * Hilt entry point installed in the fragment component, through which Hilt injects the profile
 * presenter and both event trackers into CustomerProfileFragment.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerProfileFragment_GeneratedInjector {
  void injectCustomerProfileFragment(CustomerProfileFragment customerProfileFragment);
}
