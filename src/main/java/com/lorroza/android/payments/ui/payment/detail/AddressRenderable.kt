package com.lorroza.android.payments.ui.payment.detail

/**
 * Address details prepared for rendering.
 */
data class AddressRenderable(
  val line1: String,
  val line2: String? = null,
  val city: String,
  val region: String,
  val postalCode: String,
  val country: String
)
