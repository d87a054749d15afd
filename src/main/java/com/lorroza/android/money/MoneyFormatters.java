/*
 * Produces currency-aware formatters that convert between localized text and amounts held as whole
 * minor units in a long. from resolves the currency by its code and captures a currency formatter
 * and a plain number formatter for the default locale at creation time. The returned
 * MoneyFormatter reuses those two across calls, so a later change of default locale does not
 * affect it. format and toAmount work in opposite directions, each shifting the decimal point by
 * the currency's default fraction digits.
 */
package com.lorroza.android.money;

import com.lorroza.android.commons.util.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class MoneyFormatters {

    private static final Logger LOG = new Logger(MoneyFormatters.class);

    private MoneyFormatters() {
    }

    /**
     * Delegates using only the Money's currency; the amount it holds is not read here.
     */
    public static MoneyFormatter from(com.lorroza.android.squarespaceapi.inventory.model.Money money) {
        return from(money.getCurrency());
    }

    public static MoneyFormatter from(String currencyCode) {
        // Currency.getInstance throws for an unknown or null code before any formatter is built.
        final Currency currency = Currency.getInstance(currencyCode);
        final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        final NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());

        MoneyFormatter moneyFormatter = new MoneyFormatter() {
            @Override public String format(long amount) {
                // Example: 1234 in a currency with two fraction digits becomes 12.34 after
                // movePointLeft(2), while a currency with zero fraction digits leaves it as 1234.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(amount));
                // Currency and maximum fraction digits are reapplied to the captured formatter on
                // every call instead of once at creation.
                currencyFormatter.setCurrency(currency);

                int fractionDigits = currency.getDefaultFractionDigits();
                currencyFormatter.setMaximumFractionDigits(fractionDigits);
                return currencyFormatter.format(bigDecimal.movePointLeft(fractionDigits));
            }

            @Override public String symbol() {
                return currency.getSymbol();
            }

            @Override public long toAmount(String amountText) {
                try {
                    // The symbol is removed first because parse fails when the symbol leads the
                    // text. In a locale using a dot separator and a currency with two fraction
                    // digits, "12.345" parses to 12.345, rounds half-even to 12.34, and shifts
                    // right to "1234".
                    amountText = amountText.replace(symbol(), "");
                    Number amount = numberFormat.parse(amountText);
                    String value = BigDecimal.valueOf(amount.doubleValue()).setScale(
                      currency.getDefaultFractionDigits(), BigDecimal.ROUND_HALF_EVEN
                    ).movePointRight(currency.getDefaultFractionDigits()).toString();
                    return Long.parseLong(value);
                } catch (Exception e) {
                    LOG.error("Unable to parse", e);
                }

                // Any exception, including null or unparsable text, is logged and yields -1.
                return -1;
            }

            @Override
            public double toDecimalAmount(long amount) {
                // Example: with two fraction digits, 1234 scales to 1234.00 and then shifts to
                // 12.34. The setScale before the shift leaves the integer value unchanged.
                return BigDecimal.valueOf(amount).setScale(
                  currency.getDefaultFractionDigits(), BigDecimal.ROUND_HALF_EVEN
                ).movePointLeft(currency.getDefaultFractionDigits()).doubleValue();
            }

            @Override public String formatWithoutSymbol(long amount) {
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(amount));

                // A fresh formatter is built here, unlike format, so blanking its currency symbol
                // leaves the shared formatter untouched.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.getDefault());
                formatter.setCurrency(currency);
                formatter.setMaximumFractionDigits(currency.getDefaultFractionDigits());

                // getDecimalFormatSymbols hands back a copy, so the edited symbols must be set
                // back on the formatter to take effect.
                DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
                symbols.setCurrencySymbol("");
                formatter.setDecimalFormatSymbols(symbols);

                return formatter.format(bigDecimal.movePointLeft(currency.getDefaultFractionDigits()));
            }
        };

        return moneyFormatter;
    }

    /**
     * Contract of the object built in from: long values are minor-unit amounts, and toAmount
     * returns -1 when parsing fails.
     */
    public interface MoneyFormatter {
        String format(long amount);
        String symbol();
        long toAmount(String amountText);
        double toDecimalAmount(long amount);
        String formatWithoutSymbol(long amount);
    }

}
