/*
 * Shows a cancelable confirmation dialog that names the product about to be deleted and reports
 * the choice to the host. The host context is captured as the callback in onAttach and released in
 * onDetach, so answers arriving while detached are dropped by the null-safe calls. Confirming
 * calls onDeleteConfirmed, while the negative button and cancellation both call onDeleteDeclined.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.util.VisualUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ProductDetailsDeleteConfirmationFragment : Hilt_ProductDetailsDeleteConfirmationFragment() {

    private var callback: ProductDetailsDeleteConfirmationFragmentCallback? = null
    /**
     * Read under the same key that create writes, so the dialog must be built through create.
     */
    private val productName: String by argument(ARG_PRODUCT_NAME)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = getString(R.string.product_details_delete_confirmation_message, productName)

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.product_details_delete_confirmation_title)
            .setMessage(message)
            .setPositiveButton(R.string.product_details_delete_confirmation_positive) { _, _ ->
                callback?.onDeleteConfirmed()
            }
            .setNegativeButton(R.string.product_details_delete_confirmation_negative) { _, _ ->
                callback?.onDeleteDeclined()
            }
            .setCancelable(true)
            .create()
    }

    /**
     * A back press or a tap outside the dialog is reported as a decline, matching the negative
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        callback?.onDeleteDeclined()
    }

    override fun onStart() {
        super.onStart()

        context?.let {
            // Width is applied in onStart because the dialog exists by then; a missing dialog is
            // treated as a programming error.
            VisualUtils.applyWidthToDialog(dialog ?: throw IllegalStateException("Dialog is null when it shouldn't be!"), it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the callback fails at attach time rather than silently
        // losing the user's answer.
        callback = context as? ProductDetailsDeleteConfirmationFragmentCallback
            ?: throw ClassCastException("$context must implement ${ProductDetailsDeleteConfirmationFragmentCallback::class.getName()}")
    }

    override fun onDetach() {
        super.onDetach()

        callback = null
    }

    interface ProductDetailsDeleteConfirmationFragmentCallback {
        fun onDeleteConfirmed()
        fun onDeleteDeclined()
    }

    companion object {

        @JvmStatic
        fun create(productName: String) = ProductDetailsDeleteConfirmationFragment().apply {
            putArgument(ARG_PRODUCT_NAME, productName)
        }

        val TAG = ProductDetailsDeleteConfirmationFragment::class.getName()
        private const val ARG_PRODUCT_NAME = "product_name"
    }
}
