/*
 * Guesses a parcel carrier from a tracking number. match runs the carrier checks in a fixed order,
 * each one pairing a format pattern with a check-digit calculation, and takes the first that
 * passes. If all of them fail, it falls back to a pattern-only lookup in a static table. Patterns
 * are compiled again on every call, and FedEx numbers are cut to their last 12 characters before
 * they are checked and returned.
 */
package com.lorroza.android.commerce.util;

import android.util.Pair;

import com.lorroza.android.commerce.external.api.ShippingCarrier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShippingUtils {

    /**
     * Order matters, because a number accepted by an earlier check never reaches a later one.
     * Empty or null input gives null, and any other input gives a Pair whose carrier is null when
     * nothing matched, so callers face both cases.
     */
    public static Pair<ShippingCarrier, String> match(String trackingNumber) {
        if (StringUtils.isEmpty(trackingNumber)) {
            return null;
        }
        if (ShippingUtils.isCanadaPost(trackingNumber)) {
            return Pair.create(ShippingCarrier.CANADA_POST, trackingNumber);
        } else if (ShippingUtils.isDHL(trackingNumber)) {
            return Pair.create(ShippingCarrier.DHL, trackingNumber);
        } else if (ShippingUtils.isFedex(trackingNumber)) {
            return Pair.create(ShippingCarrier.FEDEX, trimFedexTrackingNumber(trackingNumber));
        } else if (ShippingUtils.isRoyalMail(trackingNumber)) {
            return Pair.create(ShippingCarrier.ROYAL_MAIL, trackingNumber);
        } else if (ShippingUtils.isUPS(trackingNumber)) {
            return Pair.create(ShippingCarrier.UPS, trackingNumber);
        } else if (ShippingUtils.isUSPS(trackingNumber)) {
            return Pair.create(ShippingCarrier.USPS, trackingNumber);
        } else if (ShippingUtils.isDPD(trackingNumber)) {
            return Pair.create(ShippingCarrier.DPD, trackingNumber);
        } else {
            return Pair.create(ShippingUtils.matchRegexOnly(trackingNumber), trackingNumber);
        }
    }

    /**
     * Each pattern must match the whole string. A 22-digit number starting with 96 fits both a
     * USPS and a FedEx pattern, so the unspecified HashMap iteration order decides which carrier
     * is returned.
     */
    private static ShippingCarrier matchRegexOnly(String trackingNumber) {
        for (Map.Entry<String, ShippingCarrier> entry : ShippingUtils.carrierHashMap.entrySet()) {
            Pattern r = Pattern.compile(entry.getKey());
            Matcher m = r.matcher(trackingNumber);

            if (m.matches()) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static String sanitizeTrackingNumber(String s) {
        String[] parts = s.split(String.valueOf(29));

        return parts[parts.length - 1];
    }

    /**
     * Accepts only "1Z" followed by 16 uppercase letters or digits.
     */
    public static boolean isUPS(String trackingNumber) {
        if (StringUtils.isEmpty(trackingNumber)) {
            return false;
        }

        Pattern r = Pattern.compile(UPS_PATTERN);
        Matcher m = r.matcher(trackingNumber);

        if (!m.matches()) {
            return false;
        }

        // Drops "1Z"; the last of the remaining 16 characters is the check digit, and the loop
        // covers the 15 before it.
        trackingNumber = trackingNumber.substring(2).toUpperCase();

        int evenSum = 0, oddSum = 0;
        // Add even inclusive and odd exclusive positions
        for (int i = 0; i < trackingNumber.length() - 1; i++) {
            int digitCode = trackingNumber.charAt(i);
            int code;
            if (Character.isDigit((char) digitCode)) {
                code = Character.getNumericValue((char) digitCode);
            } else {
                // Letters map by (code - 63) % 10, so 'A' (65) gives 2, 'H' (72) gives 9 and 'I'
                // (73) gives 0.
                code = (digitCode - 63) % 10;
            }

            // i + 1 is the 1-based position, and the sum at even positions is doubled below.
            if ((i + 1) % 2 == 0) {
                evenSum += code;
            } else {
                oddSum += code;
            }
        }

        int value = oddSum + evenSum * 2;

        // The check digit is (10 - value % 10) % 10: a value of 84 leaves 4 and expects 6, and a
        // value of 80 expects 0.
        int remainder = value % 10;
        if (remainder != 0) {
            remainder = 10 - remainder;
        }

        int lastDigit = trackingNumber.charAt(trackingNumber.length() - 1);

        return remainder == Character.getNumericValue(lastDigit);
    }

    public static boolean isFedex(String trackingNumber) {
        if (StringUtils.isEmpty(trackingNumber)) {
            return false;
        }

        // Only 12 or 34 characters pass; a 34-character number is cut to its last 12 next.
        if (trackingNumber.length() != 12 & trackingNumber.length() != 34) {
            return false;
        }

        trackingNumber = trimFedexTrackingNumber(trackingNumber);

        // After trimming the input is 12 characters long, so only the twelve-digit alternative can
        // match.
        Pattern r = Pattern.compile(FEDEX_PATTERN_1);
        Matcher m = r.matcher(trackingNumber);

        if (!m.matches()) {
            return false;
        }

        // Modulus-11 check
        if (!StringUtils.isEmpty(trackingNumber) && trackingNumber.length() == 12) {
            String input = trackingNumber.substring(0, 11);
            int[] weights = {3, 1, 7};

            int sum = 0;
            // Weights repeat 3, 1, 7 by index from the left: indexes 0, 3, 6 and 9 get 3, indexes
            // 1, 4, 7 and 10 get 1, and 2, 5 and 8 get 7. For "000000000011" the sum is 1, so the
            // check digit must be 1.
            for (int i = 10; i >= 0; i--) {
                char digit = input.charAt(i);
                int value = Character.getNumericValue(digit);
                int weight = weights[i % 3];
                sum += weight * value;
            }
            // Divide the weighted sum by 11, keeping the remainder
            int remainder = sum % MOD_11_VALUE;
            // A remainder of 10 gives a check digit of 0
            remainder = (remainder == 10) ? 0 : remainder;

            char digit = trackingNumber.charAt(11);
            int checkDigit = Character.getNumericValue(digit);
            return remainder == checkDigit;
        }
        return false;
    }

    /**
     * Takes either the two letters, nine digits and two letters form or a digit string starting
     * with 9. It tries a mod-10 check first and, if that fails, a weighted mod-11 check.
     */
    public static boolean isUSPS(String trackingNumber) {
        if (StringUtils.isEmpty(trackingNumber)) {
            return false;
        }

        Pattern patternOne = Pattern.compile(USPS_PATTERN_2);
        Pattern patternTwo = Pattern.compile(USPS_PATTERN_4);

        if (!patternOne.matcher(trackingNumber).matches()
                && !patternTwo.matcher(trackingNumber).matches()) {
            return false;
        }

        int length = trackingNumber.length();
        // Of the pattern matches, only lengths 13, 20 and 22 go on.
        if (length != 22 && length != 20 && length != 13) {
            return false;
        }

        // International barcode
        if (length == 13) {
            if (!trackingNumber.endsWith("US")) {
                return false;
            }
            // Keeps the nine digits between the two-letter prefix and the "US" suffix; the ninth
            // is the check digit.
            trackingNumber = trackingNumber.substring(2, 11);
            length = trackingNumber.length();
        }

        // Sum the digits left of the check digit in two alternating groups,
        // starting from the right
        int sumEvenPos = 0;
        int sumOddPos = 0;
        // i starts at 2, so the check digit at index length - 1 is skipped; i = 2 is the digit
        // next to it and lands in the group weighted by 3.
        for (int i = 2; i <= length; i++) {
            char digit = trackingNumber.charAt(length - i);
            if (i % 2 == 0) {
                sumEvenPos += Character.getNumericValue(digit);
            } else {
                sumOddPos += Character.getNumericValue(digit);
            }
        }

        int lastIndex = length - 1;
        char barcodeDigit = trackingNumber.charAt(lastIndex);
        int checkDigit = Character.getNumericValue(barcodeDigit);

        // Weight the even group by 3 and add both groups
        int sum = sumOddPos + sumEvenPos * 3;
        // A sum of 47 leaves 7, so the mod-10 check digit is 3; a multiple of 10 needs 0.
        int remainder = sum % 10;

        // Divide by 10, keep the remainder and subtract it from 10 to get the check digit
        if (remainder != 0) {
            remainder = 10 - remainder;
        }

        if (remainder == checkDigit) {
            return true;
        }

        // Fallback for the nine-digit international body: it pairs eight digits with eight
        // weights, so 20- and 22-digit numbers always fail here.
        String clippedString = trackingNumber.substring(0, lastIndex);
        List<Integer> weights = Arrays.asList(8, 6, 4, 2, 3, 5, 9, 7);
        // Make sure we have matching list sizes
        if (clippedString.length() != weights.size()) {
            return false;
        }

        // The remainder mapping below turns a sum of 105 (remainder 6) into 5, 100 (remainder 1)
        // into 0 and 99 (remainder 0) into 5.
        sum = 0;
        for (int i = 0; i < weights.size(); i++) {
            int digit = Character.getNumericValue(clippedString.charAt(i));
            int weight = weights.get(i);
            sum += digit * weight;
        }

        // Divide the weighted sum by 11, keeping the remainder
        remainder = sum % MOD_11_VALUE;
        // Map the remainder to the check digit
        if (remainder == 1) {
            remainder = 0;
        } else if (remainder != 0) {
            remainder = MOD_11_VALUE - remainder;
        } else {
            remainder = 5;
        }

        return remainder == checkDigit;
    }

    /**
     * Validates the check character of a 14 or 28 character DPD tracking number.
     *
     * @param trackingNumber A tracking number
     * @return boolean True if a DPD tracking number match otherwise false.
     */
    public static boolean isDPD(String trackingNumber) {
        if (StringUtils.isEmpty(trackingNumber)) {
            return false;
        }

        if (trackingNumber.length() != 14 & trackingNumber.length() != 28) {
            return false;
        }

        int lastIndex = trackingNumber.length() - 1;

        // For character values 0 to 35 the running value stays between 1 and 36: add the value,
        // subtract 36 if above 36, double, then subtract 37 if above 36.
        int sum = 36;
        for (int i = 0; i < lastIndex; i++) {
            int digitCode = trackingNumber.charAt(i);
            int digit;
            if (Character.isDigit((char) digitCode)) {
                digit = Character.getNumericValue((char) digitCode);
            } else {
                // Letters map by code - 55, so 'A' is 10 and 'Z' is 35; lowercase letters fall
                // outside that range.
                digit = digitCode - 55;
            }

            sum += digit;

            if (sum > 36) {
                sum -= 36;
            }

            sum *= 2;

            if (sum > 36) {
                sum -= 37;
            }
        }

        // 37 - sum lies in 1..36, and 36 becomes 0, so the check value is 0..35 and is written as
        // '0'-'9' or 'A'-'Z'; 12 gives 'C'.
        int checkDigit = 37 - sum;

        if (checkDigit == MOD_36_VALUE) {
            checkDigit = 0;
        }

        if (checkDigit < 10) {
            checkDigit = '0' + checkDigit;
        } else {
            checkDigit = 'A' + (checkDigit - 10);
        }

        char lastChar = trackingNumber.charAt(trackingNumber.length() - 1);

        // Compares character codes, so a lowercase final letter never matches a letter check
        // value.
        return checkDigit == lastChar;
    }

    public static boolean isRoyalMail(String trackingNumber) {
        return mod11WeightedCheck(trackingNumber, ShippingUtils.ROYAL_MAIL_PATTERN);
    }

    public static boolean isCanadaPost(String trackingNumber) {
        return mod11WeightedCheck(trackingNumber, ShippingUtils.CANADA_POST_PATTERN);
    }

    /**
     * Serves Royal Mail (suffix GB) and Canada Post (suffix CA). Both patterns are anchored, so
     * find tests the whole string, and group 1 is the nine digits.
     */
    private static boolean mod11WeightedCheck(String trackingNumber, String pattern) {
        if (StringUtils.isEmpty(trackingNumber)) {
            return false;
        }

        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(trackingNumber);

        if (m.find()) {
            String input = m.group(1);
            int[] weights = {8, 6, 4, 2, 3, 5, 9, 7};
            int length = input.length();

            int sum = 0;
            // Omit the check digit, we must compute it
            for (int i = 0; i < length - 1; i++) {
                int digit = Character.getNumericValue(input.charAt(i));
                int weight = weights[i];
                sum += digit * weight;
            }

            // 11 - remainder lies in 1..11; 11 (remainder 0) becomes 5 and 10 (remainder 1)
            // becomes 0.
            int checkDigit = MOD_11_VALUE - (sum % MOD_11_VALUE);
            if (checkDigit == MOD_11_VALUE) {
                checkDigit = 5;
            } else if (checkDigit == 10) {
                checkDigit = 0;
            }

            char digit = input.charAt(8);
            return (Character.getNumericValue(digit) == checkDigit);
        }
        return false;
    }

    /**
     * JVGL numbers are accepted on the pattern alone. Ten-digit numbers need the first nine
     * digits, read as an int (at most 999,999,999), modulo 7 to equal the tenth: 123456789 % 7 =
     * 1, so "1234567891" passes.
     */
    public static boolean isDHL(String trackingNumber) {
        if (StringUtils.isEmpty(trackingNumber)) {
            return false;
        }

        Pattern pattern1 = Pattern.compile(ShippingUtils.DHL_PATTERN_2);
        Matcher m1 = pattern1.matcher(trackingNumber);
        if (m1.find()) {
            return true;
        }

        Pattern pattern = Pattern.compile(ShippingUtils.DHL_PATTERN_1);
        Matcher m = pattern.matcher(trackingNumber);
        if (m.find()) {
            String input = m.group(1);
            int i = Integer.parseInt(input.substring(0, 9));
            int remainder = i % 7;
            return remainder == Character.getNumericValue(input.charAt(9));
        }

        return false;
    }

    /**
     * Keeps the last 12 characters of longer input; null or shorter input comes back unchanged.
     */
    public static String trimFedexTrackingNumber(String trackingNumber) {
        if (trackingNumber != null && trackingNumber.length() > 12) {
            return trackingNumber.substring(trackingNumber.length() - 12, trackingNumber.length());
        }

        return trackingNumber;
    }

    private static final String USPS_PATTERN_1 = "(\\b\\d{30}\\b)|(\\b91\\d+\\b)|(\\b\\d{20}\\b)";
    private static final String USPS_PATTERN_2 = "^E\\D{1}\\d{9}\\D{2}$|^9\\d{15,21}$";
    private static final String USPS_PATTERN_3 = "^91[0-9]+$";
    private static final String USPS_PATTERN_4 = "^([A-Z]{2,2})([0-9]{9,9})([A-Z]{2,2})$";
    private static final String UPS_PATTERN = "\\b(1Z[0-9A-Z]{3}[0-9A-Z]{3}[0-9A-Z]{2}[0-9A-Z]{4}[0-9A-Z]{3}[0-9A-Z])\\b";
    private static final String FEDEX_PATTERN_1 = "(\\b96\\d{20}\\b)|(\\b\\d{15}\\b)|(\\b\\d{12}\\b)";
    /**
     * Allows one optional space between digit groups.
     */
    private static final String FEDEX_PATTERN_2 = "\\b((98\\d\\d\\d\\d\\d?\\d\\d\\d\\d|98\\d\\d) ?\\d\\d\\d\\d ?\\d\\d\\d\\d( ?\\d\\d\\d)?)\\b";

    private static final String CANADA_POST_PATTERN = "^[A-Za-z]{2}([0-9]{9})CA$";
    private static final String FEDEX_PATTERN_3 = "^[0-9]{15}$";
    private static final String ROYAL_MAIL_PATTERN = "^[A-Za-z]{2}([0-9]{9})GB$";
    private static final String DHL_PATTERN_1 = "^([0-9]{10})$";
    private static final String DHL_PATTERN_2 = "^JVGL[0-9]{16}$";
    /**
     * Only matchRegexOnly reads this table, keyed by pattern string, so each of the three USPS and
     * three FedEx patterns is its own entry.
     */
    private static HashMap<String, ShippingCarrier> carrierHashMap = new HashMap<>();

    static {
        carrierHashMap.put(USPS_PATTERN_1, ShippingCarrier.USPS);
        carrierHashMap.put(USPS_PATTERN_2, ShippingCarrier.USPS);
        carrierHashMap.put(USPS_PATTERN_3, ShippingCarrier.USPS);
        carrierHashMap.put(UPS_PATTERN, ShippingCarrier.UPS);
        carrierHashMap.put(FEDEX_PATTERN_1, ShippingCarrier.FEDEX);
        carrierHashMap.put(FEDEX_PATTERN_2, ShippingCarrier.FEDEX);
        carrierHashMap.put(FEDEX_PATTERN_3, ShippingCarrier.FEDEX);
    }

    private static final int MOD_36_VALUE = 36;
    private static final int MOD_11_VALUE = 11;
}
