package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemAdditionalInfoItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemAdditionalInfoRenderable
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

/**
 * Factory for Order Additional Info list renderable.
 */
internal class OrderAdditionalInfoFactory @Inject constructor() {

    /**
     * Creates [ListItemRenderable] using [Order] send as param.
     */
    fun create(
        order: Order
    ): ListItemRenderable? = order.formFields
        .map { formField ->
            ListItemAdditionalInfoItemRenderable(
                label = TextRenderable.Literal(formField.label),
                content = TextRenderable.Literal(FormatUtils.formatFormDataValue(formField))
            )
        }
        .takeIf { it.isNotEmpty() }
        ?.let { infoList ->
            ListItemAdditionalInfoRenderable(
                title = TextRenderable.StringRes(R.string.order_details_additional_info_title),
                additionalInfoList = infoList
            )
        }
}
