/*
 * Turns a page of activity log hits into a flat list of rows. A DATE header row appears whenever
 * the UTC calendar day changes, each hit gets one HIT row, and an optional LOADER or END footer
 * closes the list. Both public entry points feed the private convertHits, which walks the hits in
 * order and calls toHitModel to format each hit's time, flag emoji, name, address and location. A
 * day that reappears after a different day gets a second header, because only adjacent hits are
 * compared.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.model.activitylog.ActivityLogHit;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;
import com.lorroza.android.analytics.ui.util.DateFormatter;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Converts activity log hits into list items of an ActivityLogListViewModel.
 */
public class ActivityLogConversionUtils {

    private final TimeFormatter timeFormatter;
    private final DateFormatter dateFormatter;

    @Inject
    public ActivityLogConversionUtils(TimeFormatter timeFormatter, DateFormatter dateFormatter) {
        this.timeFormatter = timeFormatter;
        this.dateFormatter = dateFormatter;
    }

    public ActivityLogListViewModel getActivityLogListViewModel(ActivityLog data, int maxItems,
            boolean oneDayOnly, boolean showFooter, String title,  boolean hideDateHeaders) {

        List<ActivityLogHit> hits = data.getHits();
        boolean hasMore = data.isHasMoreRecords();
        List<ActivityLogListViewModel.LogListItem> items = convertHits(
                hits, maxItems, oneDayOnly, showFooter, hasMore, hideDateHeaders);
        return new ActivityLogListViewModel(items, hasMore, title);
    }

    public List<ActivityLogListViewModel.LogListItem> convertHits(
            List<ActivityLogHit> hits) {
        // These defaults show every hit with date headers and no footer, and never stop at a day
        // change.
        return convertHits(hits, Integer.MAX_VALUE, false, false, false, false);
    }

    /**
     * maxItems caps the number of hits read, not the number of rows, because headers are added on
     * top. For example, hits on days A, A, B give DATE A, HIT, HIT, DATE B, HIT, and with
     * oneDayOnly set only the first three rows are kept.
     */
    private List<ActivityLogListViewModel.LogListItem> convertHits(
            List<ActivityLogHit> hits, int maxItems, boolean oneDayOnly, boolean showFooter, boolean hasMore, boolean hideDateHeaders) {
        List<ActivityLogListViewModel.LogListItem> items = new ArrayList<>();
        // Null means no hit has been seen yet, so the first hit always gets a header and never
        // triggers the one-day cut.
        DateTime previousDay = null;
        for (int i = 0; i < maxItems && i < hits.size(); i++) {
            ActivityLogHit hit = hits.get(i);

            long timestamp = hit.getDate();
            // Truncating to midnight in UTC lets equal DateTime values stand for one day, so hits
            // are grouped by UTC date rather than by the device zone.
            DateTime currentDay = new DateTime(timestamp, DateTimeZone.UTC).withMillisOfDay(0);

            // With oneDayOnly set, the loop stops at the first hit whose day differs from the
            // previous hit's day, so only the leading day is kept.
            if (previousDay != null && oneDayOnly && !areDatesOnTheSameDay(previousDay, currentDay)) {
                break;
            }

            // equals against a null previousDay is false, which is how the first hit gets its
            // header.
            if (!currentDay.equals(previousDay) && !hideDateHeaders) {
                String date = dateFormatter.timestampToDate(timestamp);
                items.add(new ActivityLogListViewModel.LogListItem(
                        ActivityLogListViewModel.ItemType.DATE, date, null));
            }

            items.add(new ActivityLogListViewModel.LogListItem(
                    ActivityLogListViewModel.ItemType.HIT,
                    null, toHitModel(hit)));

            previousDay = currentDay;
        }

        // The size check counts header rows too. With maxItems 5 and three same-day hits, items
        // holds 1 header plus 3 hits, and 4 < 5, so a footer is added. An empty list never gets a
        // footer.
        if (showFooter && items.size() != 0 && items.size() < maxItems) {
            // LOADER is chosen when the data reports more records; otherwise END marks the end of
            // the log.
            if (hasMore) {
                items.add(new ActivityLogListViewModel.LogListItem(
                        ActivityLogListViewModel.ItemType.LOADER, null, null));
            } else {
                items.add(new ActivityLogListViewModel.LogListItem(
                        ActivityLogListViewModel.ItemType.END, null, null));
            }
        }
        return items;
    }

    public ActivityLogListViewModel.HitData toHitModel(ActivityLogHit hit) {
        // The country code becomes a flag emoji through FormatUtils, and country, city and region
        // are combined into one location string.
        String time = timeFormatter.timeOfDayFromUTC(hit.getDate());
        String emoji = FormatUtils.getCountryEmoji(hit.getCountryCode());
        String name = hit.getTargetName();
        String address = hit.getIpAddress();

        String location = FormatUtils.formatLocation(hit.getCountry(), hit.getCity(), hit.getRegion());
        return new ActivityLogListViewModel.HitData(time, emoji, name, address, location);
    }

    /**
     * Year plus day of year identify one calendar day; every caller here passes UTC midnights.
     */
    private boolean areDatesOnTheSameDay(DateTime dt1, DateTime dt2) {
        return dt1.getYear() == dt2.getYear() && dt1.getDayOfYear() == dt2.getDayOfYear();
    }

}
