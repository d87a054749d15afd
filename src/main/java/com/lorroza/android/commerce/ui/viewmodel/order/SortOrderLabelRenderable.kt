/*
 * A renderable holding the sort order label's text and a flag for whether it is shown.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

data class SortOrderLabelRenderable(
    val text: TextRenderable,
    val isVisible: Boolean
) : Renderable
