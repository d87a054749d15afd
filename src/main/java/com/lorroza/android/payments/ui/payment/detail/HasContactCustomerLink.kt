/*
 * Exposes a customer email together with the text for a contact link.
 */
package com.lorroza.android.payments.ui.payment.detail

interface HasContactCustomerLink {
  val customerEmail: String
  val contactCustomerLinkText: String
}
