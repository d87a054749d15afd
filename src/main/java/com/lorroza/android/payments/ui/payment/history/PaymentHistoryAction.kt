/*
 * A parameterless action declared as a singleton, so every reference is the same instance.
 */
package com.lorroza.android.payments.ui.payment.history

import com.lorroza.android.core.Action

object PaymentHistoryAction : Action
