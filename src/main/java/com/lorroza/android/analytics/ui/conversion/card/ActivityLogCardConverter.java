/*
 * Turns an ActivityLog into the list view model shown on a card. It delegates all the work to the
 * shared activity-log conversion helper and passes a fixed item limit and fixed flags, along with
 * the caller's title.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityLogCardConverter implements Converter<ActivityLog, ActivityLogListViewModel> {

  /**
   * Item limit handed to the shared helper on every conversion.
   */
  private static final int MAX_ITEMS = 2;
  private final ActivityLogConversionUtils activityLogConversionUtils;

  @Inject
  public ActivityLogCardConverter(ActivityLogConversionUtils activityLogConversionUtils) {
    this.activityLogConversionUtils = activityLogConversionUtils;
  }

  @Override
  public ActivityLogListViewModel convert(ActivityLog data, String title) {
    // The three booleans and the title are positional arguments to the helper. Keep their order
    // when editing this call, because swapping two booleans still compiles.
    return activityLogConversionUtils.getActivityLogListViewModel(data, MAX_ITEMS, true, false, title, true);
  }
}
