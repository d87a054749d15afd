/*
 * Plain value holder for an imported order's extension, import route and external number.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

data class ImportedOrderInfo(
    val extensionName: String,
    val importedVia: String,
    val externalOrderNumber: String
)
