/*
 * Turns Joda date-times, order statuses and form field values into display strings for the
 * commerce screens. Several helpers compare a date's year against CURRENT_YEAR so the year can be
 * dropped for dates in the current year. formatDiscount starts from the locale's medium-date,
 * short-time pattern, may strip the year from it, and wraps AM and PM in small tags.
 * formatFormDataValue parses typed form values and falls back to the raw text if parsing throws.
 * All methods are static and share no mutable state.
 */
package com.lorroza.android.commerce.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lorroza.android.commerce.external.api.model.order.FormFieldType;
import com.lorroza.android.commerce.model.order.FormFieldData;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commons.util.Logger;

import java.text.DateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class FormatUtils {

    private static final Logger LOG = new Logger(FormatUtils.class);

    private static final int EIGHT_DAYS = 8;
    private static final String CUSTOMER_LAST_ORDER_PROFILE = "MMM d, yyyy";
    private static final String DISCOUNT_DATE_TIME_STYLE = "MS";
    private static final String DISCOUNT_DETAILS_DATE_STYLE = "M-";
    private static final String DISCOUNT_DETAILS_TIME_STYLE = "-S";
    private static final String DISCOUNT_DETAILS_DAY_FORMAT = "EEE, ";
    private static final String VISIBLE_ON_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String FORM_DATE_FORMAT = "yyyy-MM-dd";
    private static final String FORM_TIME_FORMAT = "HH:mm:ss";
    private static final String NOT_AVAILABLE = "N/A";
    /**
     * Computed once when the class loads and compared against a date's year to decide whether the
     * year is printed.
     */
    private static final int CURRENT_YEAR = new DateTime(System.currentTimeMillis()).getYear();

    private FormatUtils() {
    }

    public static String formatCustomerLastOrderProfile(DateTime dateTime) {
        return DateTimeFormat.forPattern(CUSTOMER_LAST_ORDER_PROFILE)
                .print(dateTime);
    }

    /**
     * Uses java.text with the default locale: medium style for the date and short style for the
     * time.
     */
    public static String formatOrderDetailDate(DateTime dateTime) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(dateTime.toDate());
    }

    public static String formatOrderListDate(DateTime dateTime) {
        return FormatUtils.createHumanReadableDate(dateTime);
    }

    private static String createHumanReadableDate(DateTime dateTime) {
        // A date in the same year as CURRENT_YEAR gets an abbreviated month and no year, such as
        // "Mar 5". Any other year keeps the year.
        int flags = FormatUtils.CURRENT_YEAR == new DateTime(dateTime.getMillis()).getYear()
                ? DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR : DateUtils.FORMAT_ABBREV_MONTH;
        return DateUtils.getRelativeTimeSpanString(dateTime.getMillis(), 0,
                DateUtils.DAY_IN_MILLIS, flags).toString();
    }

    /**
     * Only the first character is upper-cased and the rest is left as is, so "hello world" becomes
     * "Hello world". Null or empty input is returned unchanged.
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String representationFromStatus(Status status, Context context) {
        // The status supplies a string resource id, and the context resolves it to localized text.
        return context.getString(status.getStringResId());
    }

    /**
     * An empty value gives "N/A". DATE values must be "yyyy-MM-dd" and TIME values "HH:mm:ss";
     * both are re-printed in the default locale's medium style. If parsing fails, the raw value is
     * returned.
     */
    public static String formatFormDataValue(FormFieldData data) {
        String value;
        try {
            if (TextUtils.isEmpty(data.getValue())) {
                value = NOT_AVAILABLE;
            } else if (data.getFieldType() == FormFieldType.DATE) {
                DateTime date = DateTimeFormat.forPattern(FORM_DATE_FORMAT).parseDateTime(data.getValue());
                value = DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(date);
            } else if (data.getFieldType() == FormFieldType.TIME) {
                DateTime time = DateTimeFormat.forPattern(FORM_TIME_FORMAT).parseDateTime(data.getValue());
                value = DateTimeFormat.mediumTime().withLocale(Locale.getDefault()).print(time);
            } else if (data.getValue().contains("\n")) {
                value = data.getValue();
            } else {
                value = data.getValue();
            }
        } catch (Exception e) {
            LOG.error("Unable to format form data value. Type: " + data.getFieldType().value(), e);
            value = data.getValue();
        }
        return value;
    }

    public static String formatDiscount(DateTime dateTime) {
        // Dates outside CURRENT_YEAR keep the year in the printed pattern.
        boolean includeYear = dateTime.getYear() != FormatUtils.CURRENT_YEAR;

        // Style "MS" asks Joda for the default locale's medium date and short time pattern.
        String datePattern = getDateTimePatternForStyle(DISCOUNT_DATE_TIME_STYLE);
        if (!includeYear) {
            // Removes year letters and joins the AM/PM marker to the time. For a pattern such as
            // "MMM d, yyyy h:mm a" this gives "MMM d,  h:mma".
            datePattern = datePattern.replace("y", "");
            datePattern = datePattern.replace("Y", "");
            datePattern = datePattern.replace(" a", "a");
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern(datePattern);
        // Only upper-case AM and PM in the printed text are wrapped in small tags.
        return formatter.print(dateTime)
                .replace("AM", "<small>AM</small>")
                .replace("PM", "<small>PM</small>");
    }

    private static String getDateTimePatternForStyle(String style) {
        return DateTimeFormat.patternForStyle(style, Locale.getDefault());
    }

    /**
     * A start on day 2 at 15:00 becomes day 10 at 15:00, then day 10 at 00:00, then day 9 at
     * 23:59.
     */
    public static DateTime discountExpirationDateForStartDate(DateTime startDate) {
        // One minute before midnight at the start of the eighth day
        return startDate.plusDays(EIGHT_DAYS).withTimeAtStartOfDay().minusMinutes(1);
    }

    public static String formatDiscountCreateDate(DateTime dateTime) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(VISIBLE_ON_FORMAT);
        // Converting to an Instant makes Joda print in UTC, which matches the literal Z in the
        // pattern.
        return formatter.print(dateTime.toInstant());
    }
}
