/*
 * Hilt entry point installed in the view component; its one method injects dependencies into a
 * TrafficAlertsPromoView instance, the class named by @OriginatingElement.
 */
package com.lorroza.android.analytics.ui.views.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrafficAlertsPromoView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface TrafficAlertsPromoView_GeneratedInjector {
  void injectTrafficAlertsPromoView(TrafficAlertsPromoView trafficAlertsPromoView);
}
