/*
 * Roots the payment list's actions in a sealed hierarchy implementing the shared Action type.
 */
package com.lorroza.android.payments.ui.payment.list

import com.lorroza.android.core.Action

sealed class PaymentListAction : Action
