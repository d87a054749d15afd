/*
 * Asks the user to confirm discarding unsaved product edits, reporting only a confirmation to the
 * host. The attaching context serves as the callback from onAttach until onDetach. Unlike the
 * delete dialog, declining and cancelling send nothing, so the host receives no call when the
 * dialog is dismissed that way.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.util.VisualUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ProductDetailsDiscardChangesConfirmationFragment : Hilt_ProductDetailsDiscardChangesConfirmationFragment() {

    private var callback: ProductDetailsDiscardChangesConfirmationFragmentCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.product_details_discard_changes_title)
            .setMessage(R.string.product_details_discard_changes_message)
            .setPositiveButton(R.string.product_details_discard_changes_positive) { _, _ ->
                callback?.onDiscardConfirmed()
            }
            .setNegativeButton(R.string.product_details_discard_changes_negative) { _, _ ->
                // The dialog just closes; nothing else to do.
            }
            .setCancelable(true)
            .create()
    }

    override fun onStart() {
        super.onStart()

        context?.let {
            // The dialog is expected to exist once onStart runs; a null here throws
            // NullPointerException instead of skipping the width.
            VisualUtils.applyWidthToDialog(dialog!!, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time with a message naming the required interface when the host does not
        // implement it.
        callback = context as? ProductDetailsDiscardChangesConfirmationFragmentCallback
            ?: throw ClassCastException("$context must implement ${ProductDetailsDiscardChangesConfirmationFragmentCallback::class.getName()}")
    }

    override fun onDetach() {
        super.onDetach()

        callback = null
    }

    interface ProductDetailsDiscardChangesConfirmationFragmentCallback {
        fun onDiscardConfirmed()
    }

    companion object {

        @JvmStatic
        fun create() = ProductDetailsDiscardChangesConfirmationFragment()

        val TAG = ProductDetailsDiscardChangesConfirmationFragment::class.getName()
    }
}
