/*
 * Immutable row for one sort choice: the label shown, the key to sort by, the ordering option and
 * whether this row is the current choice. The constructor sets all four final fields once.
 */
package com.lorroza.android.commerce.ui.viewmodel.sort;

import com.lorroza.android.commerce.business.sort.SortOrderingOption;

public class SortItemViewModel {
    public final String optionName;
    public final String sortBy;
    public final SortOrderingOption sortOrdering;
    public final boolean isSelected;

    public SortItemViewModel(String optionName,
                             String sortBy,
                             SortOrderingOption sortOrdering,
                             boolean isSelected) {
        this.optionName = optionName;
        this.sortBy = sortBy;
        this.sortOrdering = sortOrdering;
        this.isSelected = isSelected;
    }
}
