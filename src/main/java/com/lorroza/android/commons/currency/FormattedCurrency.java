/*
 * Formats a BigDecimal amount as a currency string in the default locale's layout, either in full
 * or scaled down to one of the magnitude suffixes k, M, G, T, P or E. The suffix methods pick a
 * scaled float and a suffix through getFormattingValues, then formatInternal takes the shared
 * DecimalFormat for that suffix, sets its fraction digits and formats. The formatter map and
 * lastCurrencyCode are static, and resetFormatMapIfCurrencyChange rebuilds every formatter
 * whenever an instance with a different currency code formats. The digit setting and the format
 * call happen together under the class lock because each call reconfigures the shared formatters.
 */
package com.lorroza.android.commons.currency;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.AbstractMap;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NavigableMap;
import java.util.TreeMap;

public class FormattedCurrency {

  /**
   * Amounts at or below this, including every negative amount, get no suffix, so 1000 itself
   * prints unscaled while 1001 becomes about 1.0k.
   */
  private static final float MINIMUM_SUFFIX_VALUE = 1000;

  /**
   * floorEntry picks the largest key not above a value, so 2,500,000 maps to 1,000,000 and "M".
   */
  private static final NavigableMap<Float, String> SUFFIXES = new TreeMap<Float,String>();

  /**
   * This map is shared by every instance and keyed by suffix. Its formatters are reconfigured on
   * each call, under the class's lock, and rebuilt whenever the currency code changes.
   */
  private static final Map<String, DecimalFormat> FORMAT_MAP;

  /**
   * Holds the currency code the shared formatters were last built for; it is null until the first
   * rebuild.
   */
  private static String lastCurrencyCode;

  static {
    SUFFIXES.put(MINIMUM_SUFFIX_VALUE, "k");
    SUFFIXES.put(1000000f, "M");
    SUFFIXES.put(1000000000f, "G");
    SUFFIXES.put(1000000000000f, "T");
    SUFFIXES.put(1000000000000000f, "P");
    SUFFIXES.put(1000000000000000000f, "E");

    FORMAT_MAP = new HashMap<String, DecimalFormat>();
  }

  private final BigDecimal amount;
  private final Currency currency;

  public FormattedCurrency(BigDecimal amount, String currencyCode) {
    this.amount = amount;
    // Currency.getInstance throws for a code that is not a known ISO 4217 code.
    this.currency = Currency.getInstance(currencyCode);
  }

  /**
   * Formats the unscaled BigDecimal with the currency's default fraction digits, such as 2 for USD
   * or 0 for JPY.
   */
  public String format() {
    synchronized (FormattedCurrency.class) {
      resetFormatMapIfCurrencyChange(currency);

      int defaultFractionDigits = currency.getDefaultFractionDigits();
      DecimalFormat format = FORMAT_MAP.get("");
      format.setMaximumFractionDigits(defaultFractionDigits);
      format.setMinimumFractionDigits(defaultFractionDigits);

      return format.format(amount);
    }
  }

  public String formatForceDecimal(int decimalDigits) {
    resetFormatMapIfCurrencyChange(currency);

    return formatInternal(amount, decimalDigits, "");
  }

  /**
   * When a suffix applies, trailing zeros are dropped through getSignificantDigits, so 2,500,000
   * in USD under a US locale gives "$2.5M".
   */
  public String formatWithSuffix() {
    Entry<Float, String> formatRecord = getFormattingValues(amount.floatValue());

    int fractionDigits = currency.getDefaultFractionDigits();

    if (!formatRecord.getValue().isEmpty()) {
      fractionDigits = getSignificantDigits();
    }

    return formatInternal(formatRecord.getKey(), fractionDigits, formatRecord.getValue());
  }

  public String formatWithSuffixForceDecimal(int minimumFractionDigits) {
    Entry<Float, String> formatRecord = getFormattingValues(amount.floatValue());
    return formatInternal(formatRecord.getKey(), minimumFractionDigits, formatRecord.getValue());
  }


  /**
   * The unit comes from granularity rather than from the amount, so with granularity 1,000,000 an
   * amount of 750,000 prints as 0.75 with "M".
   */
  public String formatForceDecimalAndSuffix(int fractionDigits, float granularity) {
    Entry<Float, String> formatRecord = getFormattingValues(amount.floatValue(), granularity);

    return formatInternal(formatRecord.getKey(), fractionDigits, formatRecord.getValue());
  }

  private String formatInternal(Number value, int decimalPlaces, String suffix) {
    synchronized (FormattedCurrency.class) {
      resetFormatMapIfCurrencyChange(currency);

      // Setting both the minimum and the maximum to decimalPlaces forces exactly that many digits.
      DecimalFormat format = FORMAT_MAP.get(suffix);
      format.setMinimumFractionDigits(decimalPlaces);
      format.setMaximumFractionDigits(decimalPlaces);

      return format.format(value);
    }
  }

  private AbstractMap.SimpleEntry<Float, String> getFormattingValues(float value, float granularity) {
    if (granularity < MINIMUM_SUFFIX_VALUE) {
      return new AbstractMap.SimpleEntry<Float, String>(value, "");
    } else {
      // Any granularity of at least 1000 has a floor entry, and granularity above the largest key
      // falls back to "E".
      return calculateTruncatedValue(value, SUFFIXES.floorEntry(granularity));
    }
  }

  private AbstractMap.SimpleEntry<Float, String> getFormattingValues(float value) {
    if (value <= MINIMUM_SUFFIX_VALUE) {
      return new AbstractMap.SimpleEntry<Float, String>(value, "");
    } else {
        // The value here exceeds the smallest key, so floorEntry cannot return null.
        return calculateTruncatedValue(value, SUFFIXES.floorEntry(value));
    }
  }

  private AbstractMap.SimpleEntry<Float, String> calculateTruncatedValue(float value, Entry<Float, String> suffixEntry) {
    Float divideBy = suffixEntry.getKey();
    String suffix = suffixEntry.getValue();
    float numerator = calculateTruncatedValue(value, divideBy);

    return new AbstractMap.SimpleEntry<Float, String>(numerator, suffix);
  }

  /**
   * Scales the amount the same way formatWithSuffix does, renders it with two decimals in a US
   * locale and counts trailing zeros: 2.50 gives 1, 2.00 gives 0, and 1,234,567 (1.23) gives 2.
   */
  public int getSignificantDigits() {
    float numerator = amount.floatValue();

    if (amount.floatValue() > MINIMUM_SUFFIX_VALUE) {
      Entry<Float, String> entry = SUFFIXES.floorEntry(amount.floatValue());
      Float divideBy = entry.getKey();

      numerator = calculateTruncatedValue(amount.floatValue(), divideBy);
    }

    String amountString = String.format(Locale.US, "%.2f", numerator);

    if (amountString.endsWith("00")) {
      return 0;
    } else if (amountString.endsWith("0")) {
      return 1;
    } else {
      return 2;
    }
  }

  /**
   * Returns the suffix unit for this amount, or 0 at or below 1000, so 45,000 gives 1000, which
   * formatForceDecimalAndSuffix can use to put other amounts in the same unit.
   */
  public float getGranularity() {

    if (amount.floatValue() <= MINIMUM_SUFFIX_VALUE) {
      return 0;
    }

    Entry<Float, String> entry = SUFFIXES.floorEntry(amount.floatValue());

    Float divideBy = entry.getKey();

    return divideBy.floatValue();
  }

  /**
   * This uses the same class lock as the synchronized blocks, so the calls from inside them
   * re-enter it. When the code is unchanged, the old formatters are kept with the digits set by
   * the last call.
   */
  private static synchronized void resetFormatMapIfCurrencyChange(Currency currency) {
    if (lastCurrencyCode == null || !lastCurrencyCode.equals(currency.getCurrencyCode())) {
      lastCurrencyCode = currency.getCurrencyCode();

      FORMAT_MAP.put("", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("k", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("M", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("G", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("T", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("P", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("E", (DecimalFormat) NumberFormat.getCurrencyInstance());

      for (String key : FORMAT_MAP.keySet()) {
        DecimalFormat format = FORMAT_MAP.get(key);
        format.setCurrency(currency);

        // The letter goes in front of whatever positive suffix the locale already has, and the ""
        // entry keeps that suffix unchanged.
        format.setPositiveSuffix(key+format.getPositiveSuffix());
      }
    }
  }

  /**
   * This divides in two steps: 2,500,000 / 100,000 gives 25, then / 10 gives 2.5.
   */
  private float calculateTruncatedValue(float value, float divideBy) {
    float tempValue = value / (divideBy / 10);

    return tempValue / 10;

  }

}
