/*
 * Maps a server update-error identifier to a string resource id: a duplicate promo code gets its
 * own message, and anything else gets the generic server error.
 */
package com.lorroza.android.commerce.business.discount;

import com.lorroza.android.commerce.R;

public class DiscountErrorMessageFactory {

  private static final String TRIGGER_PROMO_CODE_ALREADY_EXISTS = "PROMO_CODE_ALREADY_EXISTS";

  public static int getErrorMessageForDiscountUpdateError(String errorMessageIdentifier) {
    switch (errorMessageIdentifier) {
      case TRIGGER_PROMO_CODE_ALREADY_EXISTS:
        return R.string.coupon_must_have_unique_promo_code;
      default:
        return R.string.sqsp_server_error_message;
    }
  }
}
