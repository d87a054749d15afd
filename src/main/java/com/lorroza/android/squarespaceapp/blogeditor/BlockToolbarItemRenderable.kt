/*
 * Marks items that can appear in the block toolbar list, on top of the shared list-item contract.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.renderables.ListItemRenderable

interface BlockToolbarItemRenderable : ListItemRenderable
