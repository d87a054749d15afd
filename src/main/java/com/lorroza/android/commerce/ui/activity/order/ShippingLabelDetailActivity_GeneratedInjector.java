/*
 * Declares a Hilt entry point, installed in the activity component, whose single method lets that
 * component inject a ShippingLabelDetailActivity's members.
 */
package com.lorroza.android.commerce.ui.activity.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShippingLabelDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShippingLabelDetailActivity_GeneratedInjector {
  void injectShippingLabelDetailActivity(ShippingLabelDetailActivity shippingLabelDetailActivity);
}
