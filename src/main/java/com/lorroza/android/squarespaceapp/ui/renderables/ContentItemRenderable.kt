/*
 * Holds one content entry's display data and paging key, with click and menu callbacks set after
 * construction.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

data class ContentItemRenderable(
    val id: String,
    val title: TextRenderable,
    val date: TextRenderable,
    val coverImageUrl: String?,
    val path: String,
    val workflowState: WorkflowState,
    val nextPageKey: String?
) : Renderable {
    /**
     * Body properties, left out of equals and copy.
     */
    lateinit var onClick: () -> Unit
    lateinit var onMenuClick: (Int) -> Boolean
}
