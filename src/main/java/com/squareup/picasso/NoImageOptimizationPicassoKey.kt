package com.squareup.picasso

import com.squareup.workflow1.ui.ViewEnvironmentKey
import shadow.com.squareup.picasso3.Picasso

/**
 * See [PicassoKey], but used to indicate that fastly should not optimize this image.
 */
public object NoImageOptimizationPicassoKey : ViewEnvironmentKey<Picasso>(Picasso::class) {
  /**
   * No fallback exists; reading this key without a provided instance throws IllegalStateException.
   */
  override val default: Picasso
    get() = error("${NoImageOptimizationPicassoKey::class} should have been provided by container.")
}
