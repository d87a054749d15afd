/*
 * Turns a flat list of shipping options into the rows of a selectable list. Options are first
 * grouped by shipping option id, in the order each id first appears, and each group is then
 * expanded row by row. The size of a group decides whether a service becomes a nested service row
 * or a plain option row. The injected StringResolver supplies only the label of the all-options
 * row, and selection comes from the caller's selected option id and selected service.
 */
package com.lorroza.android.commerce.ui.viewmodel.shipping;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType;
import com.lorroza.android.commerce.model.shipping.ShippingOption;
import com.lorroza.android.commerce.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShippingMapper {
    private StringResolver stringResolver;

    @Inject
    ShippingMapper(StringResolver stringResolver) {
        this.stringResolver = stringResolver;
    }

    /**
     * Returns an immutable empty list when ListUtils.isEmpty reports the input empty, and
     * otherwise the grouped mapping below; allServicesSuffix is added only to the labels of
     * options whose type is none of the named ones.
     */
    public List<ShippingViewModel> mapToShippingViewModels(List<ShippingOption> shippingOptions,
                                                           String selectedShippingOptionId,
                                                           String selectedService,
                                                           String allServicesSuffix) {
        if (!ListUtils.isEmpty(shippingOptions)) {
            return mapToShippingViewModelsInternal(shippingOptions, selectedShippingOptionId, selectedService, allServicesSuffix);
        }
        return Collections.emptyList();
    }

    private List<ShippingViewModel> mapToShippingViewModelsInternal(List<ShippingOption> shippingOptions,
                                                                   String selectedShippingOptionId,
                                                                   String selectedService,
                                                                   String allServicesSuffix) {
        // LinkedHashMap keeps ids in first-seen order, so rows with the same id come out next to
        // each other: input ids A, B, A gives groups A:[A1, A2] and B:[B1], which become rows A1,
        // A2, B1.
        Map<String, List<ShippingOption>> shippingOptionsMap = new LinkedHashMap<>();
        for (ShippingOption shippingOption : shippingOptions) {
            // A null id is filed under "-1", the same id the all-options row is given below.
            List<ShippingOption> shippingOptionsList = shippingOptionsMap.get(shippingOption.shippingOptionId == null ? "-1" : shippingOption.shippingOptionId);
            if (shippingOptionsList == null) {
                shippingOptionsList = new ArrayList<>();
            }
            // The list is put back on every pass; for an existing key this replaces it with the
            // same list, and for a new key it inserts it.
            shippingOptionsList.add(shippingOption);
            if (shippingOption.shippingOptionId == null) {
                shippingOptionsMap.put("-1", shippingOptionsList);
            } else {
                shippingOptionsMap.put(shippingOption.shippingOptionId, shippingOptionsList);
            }
        }

        List<ShippingViewModel> viewModels = new ArrayList<>();

        for (Map.Entry<String, List<ShippingOption>> entry : shippingOptionsMap.entrySet()) {
            List<ShippingOption> shippingOptionsForOneLabel = entry.getValue();
            // Number of options that share this id; it decides below whether a named service gets
            // a nested row.
            int size = shippingOptionsForOneLabel.size();

            for (ShippingOption eachLabelShippingOption : shippingOptionsForOneLabel) {
                // The all-options row ignores the option's own id and name: its id is always "-1",
                // its label comes from a string resource, and it is selected only when the caller
                // selected "-1".
                if (eachLabelShippingOption.type.equals(ShippingOptionType.ALL_OPTIONS.getType())) {
                    // All shipping options entry
                    viewModels.add(new ShippingOptionViewModel("-1", stringResolver.getString(R.string.discount_details_shipping_options_all), selectedShippingOptionId != null && selectedShippingOptionId.equals("-1")));
                } else {
                    // Base selection is an id match; a null selected id gives false.
                    boolean isSelected = eachLabelShippingOption.shippingOptionId.equals(selectedShippingOptionId);
                    if (eachLabelShippingOption.type.equals(ShippingOptionType.SERVICE.getType())) {  // individual service
                        if (eachLabelShippingOption.selectedService != null) {
                            // With several services under one id, each becomes a
                            // ShippingServiceViewModel that is selected only when both id and
                            // service match; ids X, X with services Ground and Air and a selection
                            // of X/Air mark only the Air row.
                            if (size > 1) {
                                viewModels.add(new ShippingServiceViewModel(
                                        eachLabelShippingOption.shippingOptionId,
                                        eachLabelShippingOption.selectedService,
                                        isSelected && selectedService != null && selectedService.equals(eachLabelShippingOption.selectedService)));
                            } else {  // single service - show service name
                                // A lone service shows the service name as a plain option, and the
                                // id match alone selects it; the selected service is not compared.
                                viewModels.add(new ShippingOptionViewModel(
                                        eachLabelShippingOption.shippingOptionId,
                                        eachLabelShippingOption.selectedService,
                                        isSelected));
                            }
                        } else {
                            // A service option with no service name falls back to the option name
                            // and is selected on the id alone.
                            viewModels.add(new ShippingOptionViewModel(
                                    eachLabelShippingOption.shippingOptionId,
                                    eachLabelShippingOption.shippingOptionName,
                                    isSelected));
                        }
                    } else if (eachLabelShippingOption.type.equals(ShippingOptionType.NON_CARRIER.getType())) {
                        // Non-carrier option
                        viewModels.add(new ShippingOptionViewModel(
                                eachLabelShippingOption.shippingOptionId,
                                eachLabelShippingOption.shippingOptionName,
                                isSelected));
                    } else {  // all services
                        // Any other type gets the suffix, so the name "Flat" with the suffix "All"
                        // gives "Flat - All". It is selected only when the id matches and no
                        // service is selected.
                        viewModels.add(new ShippingOptionViewModel(
                                eachLabelShippingOption.shippingOptionId,
                                eachLabelShippingOption.shippingOptionName + " - " + allServicesSuffix,
                                isSelected && (selectedService == null)));
                    }
                }
            }
        }

        return viewModels;
    }
}
