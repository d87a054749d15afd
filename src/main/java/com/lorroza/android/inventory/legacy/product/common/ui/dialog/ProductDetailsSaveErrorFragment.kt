/*
 * Shows a cancelable alert dialog whose title and message come from fragment arguments, and
 * reports its dismissal to the hosting context. create stores both strings as arguments, and the
 * delegated properties read them back when onCreateDialog builds the dialog. The host context must
 * implement the callback interface. onAttach captures it and onDetach clears it, so the positive
 * button and a cancel report confirmation only while the fragment is attached. onStart sizes the
 * dialog window's width once the dialog exists.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.util.VisualUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ProductDetailsSaveErrorFragment : Hilt_ProductDetailsSaveErrorFragment() {

    companion object {

        private const val ARG_ERROR_TITLE = "save_error_title"
        private const val ARG_ERROR_MESSAGE = "save_error_message"

        @JvmStatic
        fun create(
            errorTitle: String,
            errorMessage: String
        ): ProductDetailsSaveErrorFragment {
            return ProductDetailsSaveErrorFragment().apply {
                putArgument(ARG_ERROR_TITLE, errorTitle)
                putArgument(ARG_ERROR_MESSAGE, errorMessage)
            }
        }

        val TAG: String = ProductDetailsSaveErrorFragment::class.java.simpleName
    }

    private val errorTitle: String by argument(ARG_ERROR_TITLE)
    private val errorMessage: String by argument(ARG_ERROR_MESSAGE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(errorTitle)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.product_details_save_failure_confirmation_positive) { _, _ ->
                callback?.onSaveErrorConfirmed()
            }
            .setCancelable(true)
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap reports the same confirmation as the positive button.
        callback?.onSaveErrorConfirmed()
    }

    override fun onStart() {
        super.onStart()
        // context is null when the fragment is detached, so the width is applied only while
        // attached; dialog!! relies on onCreateDialog having already run by onStart.
        context?.let { context ->
            VisualUtils.applyWidthToDialog(dialog!!, context)
        }
    }

    interface ProductDetailsSaveErrorFragmentCallback {
        fun onSaveErrorConfirmed()
    }

    private var callback: ProductDetailsSaveErrorFragmentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement the callback throws immediately, so a
        // wrong host fails at attach rather than on the first click.
        this.callback = context as? ProductDetailsSaveErrorFragmentCallback
            ?: throw ClassCastException(
                "$context must implement " +
                    ProductDetailsSaveErrorFragmentCallback::class.java.simpleName
            )
    }

    override fun onDetach() {
        super.onDetach()
        // After this, the safe calls on callback do nothing, so a late click or cancel is dropped
        // instead of reaching a detached host.
        this.callback = null
    }
}
