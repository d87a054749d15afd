/*
 * Shows a titled dialog that lists the renderable's items. A click on a row reports that row's
 * index to the listener and then dismisses the dialog.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter

class TitleSubtitleListDialog(private val context: Context,
                              private val renderable: TitleSubtitleDialogRenderable,
                              private val onItemSelectedListener: (selectedIndex: Int) -> Unit = { }) {
    // The callback uses dialog, so it may fire only after show has assigned it, or reading the
    // lateinit property throws.
    private val adapter = TitleSubtitleListDialogAdapter(renderable) {
        onItemSelectedListener(it)
        dialog.dismiss()
    }

    private lateinit var dialog: MaterialDialog

    fun show() {
        dialog = MaterialDialog(context)
            .title(text = renderable.title)
            .customListAdapter(adapter)

        dialog.show()
    }
}
