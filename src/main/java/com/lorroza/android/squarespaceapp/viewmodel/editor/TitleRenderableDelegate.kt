/*
 * Property delegate that publishes a new title renderable to the view model's title stream only
 * when it differs from the old value.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.renderables.TitleRenderable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TitleRenderableDelegate(initialValue: TitleRenderable?, private val vm: EditorViewModel)
    : ObservableProperty<TitleRenderable?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: TitleRenderable?, newValue: TitleRenderable?) {
        // Assigning null publishes nothing.
        if (oldValue != newValue) newValue?.let { vm.titleObservable.onNext(it) }
    }
}
