/*
 * Reapplies the input type when textAllCaps changes, adding the capital-characters flag and the
 * AllCaps filter when true and removing that filter when false.
 */
package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TextAllCapsDelegate(
    initialValue: Boolean,
    private val view: BaseTextInputView<*>
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        if (oldValue != newValue) {
            view.configureAllCaps(newValue)
        }
    }
}
