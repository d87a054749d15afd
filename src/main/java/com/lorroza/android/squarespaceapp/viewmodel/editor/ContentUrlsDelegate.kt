/*
 * Property delegate that asks EditorViewModel to display the internal URL each time the property
 * is assigned a rendered ContentUrls value.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ContentUrlsDelegate(
    initialValue: Behavior.ContentUrls?,
    private val vm: EditorViewModel

) : ObservableProperty<Behavior.ContentUrls?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Behavior.ContentUrls?, newValue: Behavior.ContentUrls?) {
        // There is no equality check, so reassigning the same rendered value displays it again;
        // null or non-Rendered values do nothing.
        val contentUrls = newValue as? Behavior.ContentUrls.Rendered
        contentUrls?.internalUrl?.let { url -> vm.displayWebpage(url) }
    }
}
