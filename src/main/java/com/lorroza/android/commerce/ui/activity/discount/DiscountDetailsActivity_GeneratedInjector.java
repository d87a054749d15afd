/*
 * Declares a Hilt entry point, installed in the activity component, whose single method lets that
 * component fill the injected fields of a DiscountDetailsActivity.
 */
package com.lorroza.android.commerce.ui.activity.discount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscountDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscountDetailsActivity_GeneratedInjector {
  void injectDiscountDetailsActivity(DiscountDetailsActivity discountDetailsActivity);
}
