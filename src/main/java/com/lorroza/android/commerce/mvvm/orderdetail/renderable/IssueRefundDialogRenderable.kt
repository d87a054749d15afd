/*
 * Describes a refund dialog: title, description and error text, a Money refund amount, and a click
 * callback that takes a nullable String amount.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class IssueRefundDialogRenderable(
    val title: TextRenderable,
    val description: TextRenderable,
    val errorText: TextRenderable,
    val refundAmount: Money,
    val onClick: (refundAmount: String?) -> Unit
) : Renderable
