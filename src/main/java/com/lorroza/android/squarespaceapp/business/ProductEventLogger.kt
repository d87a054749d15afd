/*
 * Gathers the per-area product event loggers behind one injected singleton. A caller takes one
 * dependency and picks an area through its accessor. Each accessor returns the instance given to
 * the constructor; nothing is created, wrapped or cached here, and this class shares no state
 * between the area loggers.
 */
package com.lorroza.android.squarespaceapp.business

import com.lorroza.android.squarespaceapp.tracking.ExperimentProductEventLogger
import com.lorroza.android.squarespaceapp.tracking.FeaturesMessagingProductEventLogger
import com.lorroza.android.squarespaceapp.tracking.HomeProductEventLogger
import com.lorroza.android.squarespaceapp.tracking.MemberAccountProductEventLogger
import com.lorroza.android.squarespaceapp.tracking.NotificationProductEventLogger
import com.lorroza.android.squarespaceapp.tracking.PageEditorProductEventLogger
import com.lorroza.android.squarespaceapp.tracking.PagesProductEventLogger
import com.lorroza.android.squarespaceapp.tracking.SettingsAccountProductEventLogger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Construction needs all eight area loggers from the injector. Adding an area means adding both a
 * constructor parameter and a matching accessor.
 */
@Singleton
class ProductEventLogger @Inject constructor(
  private val homeLogger: HomeProductEventLogger,
  private val pagesLogger: PagesProductEventLogger,
  private val pageEditorLogger: PageEditorProductEventLogger,
  private val settingsAccountLogger: SettingsAccountProductEventLogger,
  private val experimentProductEventLogger: ExperimentProductEventLogger,
  private val memberAccountProductEventLogger: MemberAccountProductEventLogger,
  private val featuresMessagingProductEventLogger: FeaturesMessagingProductEventLogger,
  private val notificationProductEventLogger: NotificationProductEventLogger
) {
  /**
   * Returns the stored reference, so repeated calls yield the same logger and any state it keeps.
   */
  fun home() = homeLogger

  fun pages() = pagesLogger

  fun pageEditor() = pageEditorLogger

  fun settingsAccount() = settingsAccountLogger

  fun experiments() = experimentProductEventLogger

  fun memberAccount() = memberAccountProductEventLogger

  fun featuresMessaging() = featuresMessagingProductEventLogger

  fun notifications() = notificationProductEventLogger
}
