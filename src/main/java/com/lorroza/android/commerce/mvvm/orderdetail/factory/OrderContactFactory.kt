/*
 * Builds the contact row for an order by picking one email and one phone, then attaching the
 * caller's click and long-click callbacks bound to those values. Email is taken from billing, then
 * shipping, then customer address, and phone from billing, then shipping, with a null or blank
 * value skipped at each step. The has-email and has-phone flags come from the same picks, and the
 * row is returned non-null even when the order has no contact data.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderContactRenderable
import javax.inject.Inject

/**
 * Factory for Order Contact Info list renderable.
 */
internal class OrderContactFactory @Inject constructor() {

    /**
     * Example: a blank billing email with shipping and customer emails set yields the shipping
     * email; if all three are null or blank, email is null and hasEmail is false.
     */
    fun create(
        order: Order,
        onContactEmailClick: (String, String) -> Unit,
        onContactEmailLongClick: (String) -> Unit,
        onContactSmsClick: (String) -> Unit,
        onContactSmsLongClick: (String) -> Unit,
        onContactDialClick: (String) -> Unit,
        onContactDialLongClick: (String) -> Unit
    ): ListItemOrderContactRenderable = (order.billingEmail.takeUnless { it.isNullOrBlank() }
        ?: order.shippingEmail.takeUnless { it.isNullOrBlank() }
        ?: order.customerEmail.takeUnless { it.isNullOrBlank() })
        .let { email ->
            (order.billingPhone.takeUnless { it.isNullOrBlank() }
                ?: order.shippingPhone.takeUnless { it.isNullOrBlank() })
                .let { phone ->
                    ListItemOrderContactRenderable(
                        hasEmail = !email.isNullOrBlank(),
                        hasPhoneNumber = !phone.isNullOrBlank()
                    ).also { renderable ->
                        email?.let { e ->
                            renderable.apply {
                                // Email handlers are set only when an email was found; otherwise
                                // they stay unset, matching hasEmail being false.
                                renderable.onContactEmailClick = {
                                    onContactEmailClick(e, order.number)
                                }
                                // The email click also passes the order number, while the long
                                // click gets only the address.
                                renderable.onContactEmailLongClick = {
                                    onContactEmailLongClick(e)
                                }
                            }
                        }
                        // SMS and dial share one chosen phone; with no phone all four handlers
                        // stay unset, matching hasPhoneNumber false.
                        phone?.let { p ->
                            renderable.apply {
                                // All four phone callbacks receive the same number, so a blank
                                // billing phone falls back to the shipping phone for both SMS and
                                // dial.
                                renderable.onContactSmsClick = {
                                    onContactSmsClick(p)
                                }
                                renderable.onContactSmsLongClick = {
                                    onContactSmsLongClick(p)
                                }
                                renderable.onContactDialClick = {
                                    onContactDialClick(p)
                                }
                                renderable.onContactDialLongClick = {
                                    onContactDialLongClick(p)
                                }
                            }
                        }
                    }
                }
        }
}
