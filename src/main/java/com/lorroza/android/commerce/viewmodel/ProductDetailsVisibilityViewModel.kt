package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.mvvm.renderable.MenuItemRenderable

/**
 * Returns `true` if item with [id] exists within `this` map and is [MenuItemRenderable.isVisible].

 * @param id Id of item within `this` map to return visibility for.
 *
 * @return `true` if item with [id] exists within `this` map and is [MenuItemRenderable.isVisible].
 */
internal fun Map<Int, MenuItemRenderable>?.isItemVisible(id: Int) = this?.get(id)?.isVisible ?: false
