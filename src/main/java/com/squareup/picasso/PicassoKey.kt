package com.squareup.picasso

import com.squareup.workflow1.ui.ViewEnvironmentKey
import shadow.com.squareup.picasso3.Picasso

/**
 * [ViewEnvironmentKey] for a [Picasso] instance that can be used by `ViewFactory`'s to
 * get access to the [Picasso] instance installed on the container.
 */
public object PicassoKey : ViewEnvironmentKey<Picasso>(Picasso::class) {
  /**
   * No fallback exists; reading this key when the container provided no Picasso throws
   * IllegalStateException.
   */
  override val default: Picasso
    get() = error("${PicassoKey::class} should have been provided by container.")
}
