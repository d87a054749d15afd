package com.lorroza.android.commons.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;

/**
 * This class is deprecated.
 */
@Deprecated
public final class Utils {

  private Utils() {}

  /**
   * trim strips every character up to U+0020, so tabs and newlines count as blank.
   */
  public static boolean isBlank(String input) {
    return input == null || input.trim().isEmpty();
  }

  public static boolean isNotBlank(String input) {
    return !isBlank(input);
  }

  public static boolean isEmpty(Collection<?> input) {
    return input == null || input.isEmpty();
  }

  public static boolean isNotEmpty(Collection<?> input) {
    return !isEmpty(input);
  }

  public static boolean equal(Object a, Object b) {
    // a == b covers the case where both are null. If only a is null, b.equals(null) decides.
    return (a == b) || (a != null ? a.equals(b) : b.equals(a));
  }

  public static boolean notEqual(Object a, Object b) {
    return !equal(a, b);
  }

  public static boolean containsIgnoreCase(CharSequence input, CharSequence target) {
    // argument safety
    if (input == null || target == null) {
      return false;
    }

    int targetLength = target.length();
    // An empty target matches at index 0 and returns true. A target longer than the input makes t
    // negative, so the loop is skipped and the result is false.
    for (int i = 0, t = input.length() - targetLength; i <= t; i++) {
      if (regionMatches(input, true, i, target, 0, targetLength)) {
        return true;
      }
    }
    return false;
  }

  private static boolean regionMatches(CharSequence input, boolean ignoreCase, int start,
      CharSequence target, int targetOffset, int length) {
    if (input instanceof String && target instanceof String) {
      return ((String) input).regionMatches(ignoreCase, start, (String) target, targetOffset,
          length);
    }

    // The inputs aren't both strings, so compare their string forms.
    String input_str = input.toString();
    String target_str = target.toString();

    return input_str.regionMatches(ignoreCase, start, target_str, targetOffset, length);
  }

  /**
   * Decode a URL
   *
   * @param url The string representing the URL to be decoded.
   * @return URL decoded string.
   */
  public static String decodeUrl(String url) {
    try {
      // '+' becomes a space, and malformed % escapes throw IllegalArgumentException. UTF-8 is
      // always supported, so the checked exception is only rethrown unchecked.
      return URLDecoder.decode(url, "UTF-8");
    } catch (UnsupportedEncodingException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * If the source string is null, return an empty string. Otherwise return the source string.
   *
   * @param source The original String.
   * @return Either the empty string, or the original source string.
   */
  public static String nullToEmpty(String source) {
    String output = "";
    if (source != null) {
      output = source;
    }
    return output;
  }
}
