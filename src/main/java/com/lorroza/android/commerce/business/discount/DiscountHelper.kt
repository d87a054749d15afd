/*
 * Turns a list of shipping view models into one confirmed shipping choice, or null when the list
 * is empty or nothing is selected. The first entry acts as the all-options row and wins when it is
 * selected. Otherwise the first selected entry is classified by its view type.
 */
package com.lorroza.android.commerce.business.discount

import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingViewModel
import com.lorroza.android.commerce.util.ListUtils
import javax.inject.Inject

internal class DiscountHelper @Inject constructor() {

    fun collectSelectedShippingData(shippingViewModels: List<ShippingViewModel>): ConfirmedShippingData? {
        if (ListUtils.isEmpty(shippingViewModels)) return null

        // Index 0 is read as the all-options row, so its selection overrides any other selected
        // row.
        val allOptions = shippingViewModels[0]
        if (allOptions.isSelected) {
            return ConfirmedShippingData(
                shippingId = allOptions.id,
                shippingName = allOptions.name,
                serviceType = ShippingOptionType.ALL_OPTIONS.type,
                selectedService = null
            )
        }

        shippingViewModels.forEach { shippingViewModel ->
            if (shippingViewModel.isSelected) {
                // View type 0 marks an all-services row and any other value is a single service,
                // e.g. view type 1 named X yields SERVICE with selectedService X.
                val serviceType = if (shippingViewModel.viewType == 0) ShippingOptionType.ALL_SERVICES.type else ShippingOptionType.SERVICE.type

                val selectedService: String?
                selectedService = collectSelectedShippingServices(serviceType, shippingViewModel.name)

                return ConfirmedShippingData(
                    shippingId = shippingViewModel.id,
                    shippingName = shippingViewModel.name,
                    serviceType = serviceType,
                    selectedService = selectedService
                )
            }
        }

        return null
    }

    /**
     * All-services rows carry no specific service, so they map to null.
     */
    private fun collectSelectedShippingServices(serviceType: String, shippingName: String): String? {
        return if (serviceType == ShippingOptionType.ALL_SERVICES.type) null else shippingName
    }


    data class ConfirmedShippingData(
        val shippingId: String,
        val shippingName: String,
        val serviceType: String,
        val selectedService: String?
    )
}
