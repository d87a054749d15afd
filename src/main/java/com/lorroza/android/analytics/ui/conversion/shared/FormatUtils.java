/*
 * Turns numbers, percentages, money amounts, country codes and location parts into display
 * strings. Every number format is a static Locale.US NumberFormat, configured once in the static
 * initializers and shared by all callers, so output always uses US separators whatever the device
 * locale. Long counts are abbreviated via the SUFFIXES thresholds in formatLong, and money goes
 * through FormattedCurrency.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.commons.currency.FormattedCurrency;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class FormatUtils {
  private static final Logger LOG = new Logger(FormatUtils.class);

  /**
   * Keys are ascending powers of 1000. floorEntry in formatLong picks the largest key not above
   * the value, so 2_500_000 maps to 1_000_000 and "M".
   */
  private static final NavigableMap<Long, String> SUFFIXES;

  static {
    SUFFIXES = new TreeMap<>();
    SUFFIXES.put(1_000L, "k");
    SUFFIXES.put(1_000_000L, "M");
    SUFFIXES.put(1_000_000_000L, "G");
    SUFFIXES.put(1_000_000_000_000L, "T");
    SUFFIXES.put(1_000_000_000_000_000L, "P");
    SUFFIXES.put(1_000_000_000_000_000_000L, "E");
  }

  private static NumberFormat percentageFormat = NumberFormat.getPercentInstance(Locale.US);
  private static NumberFormat percentageFormatDecimals = NumberFormat.getPercentInstance(Locale.US);
  private static NumberFormat decimalFormat = NumberFormat.getInstance(Locale.US);
  private static NumberFormat integerFormat = NumberFormat.getInstance(Locale.US);
  private static NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);

  static {
    // Percent formats multiply by 100, so 0.5f prints as "50%" here and as "50.00%" through
    // percentageFormatDecimals. decimalFormat always shows two decimals ("1,234.50"), while
    // numberFormat shows up to two ("1,234.5").
    percentageFormat.setMaximumFractionDigits(0);
    percentageFormatDecimals.setMaximumFractionDigits(2);
    percentageFormatDecimals.setMinimumFractionDigits(2);
    decimalFormat.setMinimumFractionDigits(2);
    decimalFormat.setMaximumFractionDigits(2);
    numberFormat.setMaximumFractionDigits(2);
  }

  public static String formatPercentage(Float percent) {
    return formatPercentage(percent, false);
  }

  public static String formatPercentage(Float percent, boolean decimal) {
    if (decimal) {
      return percentageFormatDecimals.format(percent);
    }
    return percentageFormat.format(percent);
  }

  public static String formatPercentageAbsolute(Float percent) {
    // Unboxing makes a null percent throw NullPointerException. The sign is dropped, so -0.25f
    // prints as "25%".
    percent = Math.abs(percent);

    return percentageFormat.format(percent);
  }

  public static String formatNumber(float number) {
    return numberFormat.format(number);
  }

  public static String formatDecimal(float number) {
    return decimalFormat.format(number);
  }

  public static String formatLongWithRules(long value) {
    // The length includes a minus sign, so 99999 and -1234 print in full as "99,999" and "-1,234".
    // By contrast, 100000 becomes "100k" and -12345 becomes "-12k".
    if (Long.toString(value).length() < 6) {
      return integerFormat.format(value);
    }
    return formatLong(value);
  }

  /**
   * Nicely format and abbreviate a long integer value.
   */
  public static String formatLong(long value) {
    // Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
    if (value == Long.MIN_VALUE) return formatLong(Long.MIN_VALUE + 1);
    if (value < 0) return "-" + formatLong(-value);
    if (value < 1000) return Long.toString(value); //deal with easy case

    Map.Entry<Long, String> e = SUFFIXES.floorEntry(value);
    Long divideBy = e.getKey();
    String suffix = e.getValue();
    // truncated keeps one extra digit. For 1_234_567 the divisor is 100_000, giving 12, which
    // prints as "1.2M". For 15_000 it gives 150, which is not below 100, so the decimal is dropped
    // and "15k" is shown.
    long truncated = value / (divideBy / 10); //the number part of the output times 10
    // The integer quotient widens to double for the comparison, so an exact value such as 1000
    // (truncated 10) prints as "1k" rather than "1.0k".
    boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
    return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
  }

  public static String getCountryEmoji(String countryCode) {
    if (Utils.isBlank(countryCode)) {
      return null;
    }

    try {
      // Map the letters A-Z onto the regional indicator symbols
      int first = Character.codePointAt(countryCode, 0) - 0x41 + 0x1f1e6;
      // Only the first two code points are read, and the offset lands in the regional indicator
      // range only for uppercase A to Z.
      int second = Character.codePointAt(countryCode, 1) - 0x41 + 0x1f1e6;
      return  new String(Character.toChars(first))
              + new String(Character.toChars(second));
    } catch (Exception e) {
      // codePointAt throws if the country code is shorter than two characters
      LOG.error("Error getting flag emoji", e);
      return null;
    }
  }

  public static boolean isPositive(Float value) {
    if (value == null) {
      return false;
    }
    // Zero counts as positive, and null never does.
    return value >= 0;
  }

  public static boolean hasChange(Float value) {
    return value != null && value != 0;
  }

  public static String formatLocation(String country, String city, String state) {
    // City is shown only together with a state. Both present gives "city, state, country"; a blank
    // city gives "state, country"; a blank state gives the country alone, even when a city is
    // present.
    if (Utils.isBlank(city) || Utils.isBlank(state)) {
      if (!Utils.isBlank(state)) {
        return String.format("%s, %s", state, country);
      } else {
        return country;
      }
    } else {
      return String.format("%s, %s, %s", city, state, country);
    }
  }

  public static String formatMoneyWithSuffix(BigDecimal amount, String currencyCode) {
    FormattedCurrency formattedCurrency = new FormattedCurrency(amount, currencyCode);
    return formattedCurrency.formatWithSuffix();
  }

  public static String formatMoney(double amount, String currencyCode) {
    FormattedCurrency formattedCurrency = new FormattedCurrency(new BigDecimal(amount), currencyCode);
    return formattedCurrency.format();
  }

  public static String formatMoney(BigDecimal amount, String currencyCode) {
    FormattedCurrency formattedCurrency = new FormattedCurrency(amount, currencyCode);
    return formattedCurrency.format();
  }

  public static String formatMoney(Money money) {
    BigDecimal decimal = new BigDecimal(String.valueOf(money.getAmount()));
    Currency currency = Currency.getInstance(money.getCurrencyCode());
    // The amount is treated as minor units: 1999 with USD (two default digits) becomes 19.99. An
    // unknown code makes Currency.getInstance throw IllegalArgumentException.
    decimal = decimal.movePointLeft(currency.getDefaultFractionDigits());
    return formatMoney(decimal, money.getCurrencyCode());
  }

  public static String formatMoneyWithRules(double amount, String currencyCode) {
    return formatMoneyWithRules(new BigDecimal(amount), currencyCode);
  }

  public static String formatMoneyWithRules(BigDecimal amount, String currencyCode) {
    FormattedCurrency formattedCurrency = new FormattedCurrency(amount, currencyCode);
    String formattedText = formattedCurrency.format();
    // digitCount ignores symbols and separators, so "$12,345.67" counts 7 digits and is retried
    // without decimals. If that result still has more than six digits, the suffix form is used.
    if (digitCount(formattedText) > 6) {
      formattedText = formattedCurrency.formatForceDecimal(0);
    }

    if (digitCount(formattedText) > 6) {
      formattedText = formattedCurrency.formatWithSuffix();
    }

    return formattedText;
  }

  public static int digitCount(String text) {
    int digits = 0;

    for (int i = 0; i < text.length(); i++) {
      if (Character.isDigit(text.charAt(i))) {
        digits++;
      }
    }

    return digits;
  }
}
