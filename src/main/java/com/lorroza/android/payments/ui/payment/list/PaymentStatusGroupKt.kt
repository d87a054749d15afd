/*
 * Lets the in operator test whether a status belongs to a group's list.
 */
@file:JvmName("PaymentStatusGroupKt")

package com.lorroza.android.payments.ui.payment.list

import com.lorroza.android.payments.api.PaymentStatus

operator fun PaymentStatusGroup.contains(status: PaymentStatus) = this.statuses.contains(status)
