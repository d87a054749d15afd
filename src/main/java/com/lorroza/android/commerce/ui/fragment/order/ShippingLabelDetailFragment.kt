/*
 * Shows one shipping label of an order, with its address, parcel dimensions and mass, rate and
 * tracking, and lets the user copy the address, open tracking, print the label PDF or cancel the
 * label. All data comes from LiveData on ShippingLabelDetailViewModel, observed in onViewCreated
 * before the view model is started with the three arguments stored by newInstance. When the label
 * document arrives it is written to a temp file in the cache directory, exposed through a
 * FileProvider URI kept in labelFileUri, and the print row opens that URI in a PDF viewer.
 * Failures while saving or opening the file go back to the view model through onPrintLabelFailed.
 */
package com.lorroza.android.commerce.ui.fragment.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.argument
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.FragmentShippingLabelDetailBinding
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.ui.viewmodel.order.ShippingLabelDetailViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.ShippingLabelRate
import com.lorroza.android.commerce.ui.viewmodel.order.ShippingLabelTracking
import com.lorroza.android.lifecycle.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

/**
 * createTempFile puts generated characters between prefix and suffix, e.g. label123.pdf, so
 * repeated saves do not overwrite each other.
 */
private const val LABEL_FILE_PREFIX = "label"
private const val LABEL_FILE_SUFFIX = ".pdf"

private const val MIME_TYPE_PDF = "application/pdf"

@AndroidEntryPoint(BaseFragment::class)
class ShippingLabelDetailFragment : Hilt_ShippingLabelDetailFragment<Router>() {

    companion object {
        val TAG: String = ShippingLabelDetailFragment::class.java.simpleName
        /**
         * Only the label id uses a constant key; order id and status use the literal keys that the
         * argument delegates below read.
         */
        private const val ARG_SHIPPING_LABEL_ID = "ARG_SHIPPING_LABEL_ID"

        /**
         * Must be used to create the fragment, because the three argument delegates look up
         * exactly these keys.
         */
        fun newInstance(orderId: String, orderStatus: Status, labelId: String): ShippingLabelDetailFragment =
            ShippingLabelDetailFragment().apply {
                putArgument("ORDER_ID", orderId)
                putArgument("ORDER_STATUS", orderStatus)
                putArgument(ARG_SHIPPING_LABEL_ID, labelId)
            }
    }

    private val binding: FragmentShippingLabelDetailBinding by viewBinding(FragmentShippingLabelDetailBinding::bind)
    private val viewModel: ShippingLabelDetailViewModel by viewModels()
    private val orderId: String by argument("ORDER_ID")
    private val orderStatus: Status by argument("ORDER_STATUS")
    private val labelId: String by argument(ARG_SHIPPING_LABEL_ID)
    /**
     * Null until saveLabelFile succeeds; openLabelFile checks it before building the view intent.
     */
    private var labelFileUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shipping_label_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cancel row is shown for every label, and the click is tracked before the user has
        // confirmed or dismissed the dialog.
        binding.cancelShippingLabelContainer.apply {
            isVisible = true
            setOnClickListener {
                showShippingLabelCancellationAlert(labelId)
                viewModel.trackCancelShippingLabelClick()
            }
        }
        // All observers are registered before the view model is started on the last line of this
        // method.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading -> renderLoading(isLoading) }
        viewModel.address.observe(viewLifecycleOwner) { address -> renderAddress(address) }
        viewModel.dimensions.observe(viewLifecycleOwner) { dimensions -> binding.dimensions.setText(dimensions) }
        viewModel.mass.observe(viewLifecycleOwner) { mass -> binding.mass.setText(mass) }
        viewModel.rate.observe(viewLifecycleOwner) { rate -> renderRate(rate) }
        viewModel.tracking.observe(viewLifecycleOwner) { tracking -> renderTracking(tracking) }
        // A successful cancellation finishes the whole hosting activity, not only this fragment.
        viewModel.labelCancellationSuccess.observe(viewLifecycleOwner) { requireActivity().finish() }
        // A fetch error hides the entire data section, leaving only the toast.
        viewModel.errorFetchingLabel.observe(viewLifecycleOwner) { renderable ->
            binding.shippingLabelData.visibility = View.GONE
            Toast.makeText(requireContext(), renderable.resolve(requireContext()), Toast.LENGTH_SHORT).show()
        }
        viewModel.errorPerformingActionOnLabel.observe(viewLifecycleOwner) { renderable ->
            Toast.makeText(requireContext(), renderable.resolve(requireContext()), Toast.LENGTH_SHORT).show()
        }
        viewModel.addressCopiedToClipboard.observe(viewLifecycleOwner) { renderable ->
            Toast.makeText(requireContext(), renderable.resolve(requireContext()), Toast.LENGTH_SHORT).show()
        }
        viewModel.labelAsset.observe(viewLifecycleOwner) { responseBody ->
            handleLabelAsset(responseBody)
        }
        // Starts loading with the order id, status and label id read from the arguments.
        viewModel.bind().start(orderId, orderStatus, labelId)
    }

    private fun renderLoading(isLoading: Boolean) {
        // The data section is hidden while loading and the progress overlay fades in; both reverse
        // when loading ends.
        binding.shippingLabelData.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressLayout.progressContainer.let { progress ->
            if (isLoading) {
                progress.fadeIn()
            } else {
                progress.fadeOut()
            }
        }
    }

    private fun renderAddress(address: String) {
        binding.shippingAddress.apply {
            text = address
            // Returning true marks the long press as consumed once the address is handed to the
            // view model for copying.
            setOnLongClickListener {
                viewModel.copyAddressToClipboard(address)
                true
            }
        }
    }

    private fun renderRate(rate: ShippingLabelRate) = with(binding) {
        carrier.text = rate.carrier
        serviceLevelName.text = rate.serviceLevelName
        price.text = rate.displayPrice
    }

    private fun renderTracking(tracking: ShippingLabelTracking) {
        binding.trackingNumber.subtitle = tracking.trackingNumber
        // The tracking row is made visible only here, once tracking data arrives.
        binding.trackingNumberContainer.apply {
            isVisible = true
            setOnClickListener {
                viewModel.openTrackingUrl()
            }
        }
    }

    private fun handleLabelAsset(responseBody: ResponseBody) {
        // The file is saved before the print row is shown, so labelFileUri is set by the time the
        // row can be tapped, unless saving failed.
        saveLabelFile(responseBody)
        binding.printShippingLabelContainer.apply {
            isVisible = true
            setOnClickListener {
                openLabelFile()
                viewModel.trackPrintShippingLabelClick()
            }
        }
    }

    private fun showShippingLabelCancellationAlert(labelId: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.cancel_shipping_label)
            .setMessage(R.string.cancel_shipping_label_confirmation_message)
            .setPositiveButton(R.string.cancel_shipping_label_button_confirm) { _, _ ->
                viewModel.refundLabel(labelId)
            }
            .setNegativeButton(R.string.cancel_shipping_label_button_close, null)
            .show()
    }

    private fun saveLabelFile(responseBody: ResponseBody) {
        // Any failure while creating the file, copying bytes or getting the URI is caught and
        // reported, leaving labelFileUri as it was.
        val labelTempFile = kotlin.runCatching {
            val tempFile = File.createTempFile(LABEL_FILE_PREFIX, LABEL_FILE_SUFFIX, requireContext().cacheDir)
            // use closes both streams even when the copy throws.
            responseBody.byteStream().use { inputStream ->
                FileOutputStream(tempFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // The authority is the package name plus ".provider", e.g. a.b.provider for package
            // a.b, and must match the provider the app declares.
            labelFileUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                tempFile
            )
        }
        labelTempFile.onFailure { exception ->
            viewModel.onPrintLabelFailed(exception, labelId)
        }
    }

    private fun openLabelFile() {
        val outcome = kotlin.runCatching {
            // A missing URI throws IllegalStateException inside runCatching, so it is reported as
            // a print failure, not a crash.
            checkNotNull(labelFileUri) { "labelFileUri for labelId $labelId cannot be null" }
            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(labelFileUri, MIME_TYPE_PDF)
                // Lets the receiving viewer read the provider URI, which it could not open
                // otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // If no installed app handles PDFs this throws, and the failure is reported through
            // the same path.
            startActivity(openIntent)
        }
        outcome.onFailure { exception ->
            viewModel.onPrintLabelFailed(exception, labelId)
        }
    }
}
