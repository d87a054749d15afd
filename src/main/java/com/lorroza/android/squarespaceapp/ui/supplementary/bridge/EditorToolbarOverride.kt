/*
 * Describes a replacement editor toolbar, answered as a promise: an optional left button, a title
 * and a list of right buttons.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.mobileweb.bridge.Promise
import com.lorroza.android.squarespaceapp.datamodel.EditorToolbarOverrideButton

data class EditorToolbarOverride(val leftBarButton: EditorToolbarOverrideButton?,
                                 val title: String,
                                 val rightBarButtons: List<EditorToolbarOverrideButton>) : Promise()
