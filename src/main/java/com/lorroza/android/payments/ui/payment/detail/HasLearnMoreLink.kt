/*
 * Pairs a learn-more link's label resource id with its target URL.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.annotation.StringRes

interface HasLearnMoreLink {
  @get:StringRes
  val learnMoreLinkText: Int
  val learnMoreUrl: String
}
