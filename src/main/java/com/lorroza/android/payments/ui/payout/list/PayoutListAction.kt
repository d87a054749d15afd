/*
 * Sealed base type for payout list actions, itself an Action.
 */
package com.lorroza.android.payments.ui.payout.list

import com.lorroza.android.core.Action

sealed class PayoutListAction : Action
