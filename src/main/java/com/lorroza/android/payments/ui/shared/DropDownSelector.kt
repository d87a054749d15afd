/*
 * A generic Compose dropdown that shows the current choice's label and a chevron inside an icon
 * button, and opens a menu listing every item when tapped. Whether the menu is open and which item
 * is selected are both held in remembered local state. Picking an entry closes the menu, records
 * that entry as selected and passes its data to the callback. The check mark in the menu follows
 * that local selection.
 */
package com.lorroza.android.payments.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lorroza.android.design.SqspTheme
import com.lorroza.android.design.extensions.gone
import com.lorroza.android.payments.R

@Composable
internal fun <T> DropDownSelector(
    items: List<DropDownSelectorItem<T>>,
    selectedDropDownItem: DropDownSelectorItem<T>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelectionChange: (T) -> Unit
) {
    // The menu starts closed on first composition.
    val expanded = remember { mutableStateOf(false) }
    // Because remember has no key, this is seeded from selectedDropDownItem only once, and a later
    // value of that parameter does not replace it.
    val selectedItem = remember { mutableStateOf(selectedDropDownItem) }

    // The box wraps its content and aligns it to the top-start corner, so the menu is anchored to
    // the button.
    Box(modifier = modifier.wrapContentSize(Alignment.TopStart)) {
        // Each tap toggles the menu, and while enabled is false the menu cannot be opened from
        // here.
        IconButton(
            onClick = { expanded.value = !expanded.value },
            enabled = enabled
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(selectedItem.value.label),
                    style = SqspTheme.typography.body.medium
                )
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null
                )
            }
        }

        // A dismiss request closes the menu and leaves the selection unchanged.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // On a click, the menu closes and the local selection updates first, and only then is
            // the item's data passed to onSelectionChange.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        selectedItem.value = item
                        onSelectionChange(item.data)
                    }
                ) {
                    // SpaceBetween pushes the label to the start and the check icon to the end of
                    // the full-width row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The end padding keeps a gap between a long label and the check icon.
                        Text(
                            text = stringResource(item.label),
                            modifier = Modifier.padding(end = SqspTheme.spacing.thirtyTwo)
                        )
                        // Check mark is shown only for the currently selected item
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.gone(selectedItem.value != item)
                        )
                    }
                }
            }
        }
    }
}
