package com.squareup.orderentry

import android.net.Uri

/**
 * Class which contains implementation for detecting valid URIs for Order Entry.
 */
object OrderEntryUriValidation {
  /**
   * true if the host of the [Uri] is a valid checkout / checkout-v2 host, false otherwise
   */
  fun Uri.isValidCheckoutHost(): Boolean =
    host == "checkout" || host == "checkout-v2"

  /**
   * @return true if the path for the given [Uri] is a valid checkout path, or false if it is not
   */
  fun Uri.isValidCheckoutPath(): Boolean =
    isViewTabPath() || path.isNullOrEmpty()

  /**
   * true if the path for the given [Uri] is /viewCheckoutAppletTab, or false otherwise
   */
  fun Uri.isViewTabPath(): Boolean = path == "/viewCheckoutAppletTab"
}
