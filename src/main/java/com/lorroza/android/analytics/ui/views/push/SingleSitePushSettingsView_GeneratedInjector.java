/*
 * Hilt entry point installed in the view component; its one method injects dependencies into a
 * SingleSitePushSettingsView instance, the class named by @OriginatingElement.
 */
package com.lorroza.android.analytics.ui.views.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SingleSitePushSettingsView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SingleSitePushSettingsView_GeneratedInjector {
  void injectSingleSitePushSettingsView(SingleSitePushSettingsView singleSitePushSettingsView);
}
