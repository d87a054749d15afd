/*
 * Pairs an album's numeric id with its display name as a Renderable.
 */
package com.lorroza.android.asset.ui.renderable

import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable

data class AlbumRenderable(
    val id: Long,
    val name: TextRenderable
) : Renderable
