/*
 * Shows a full-height bottom sheet that cannot be dragged, listing asset records in a two-column
 * staggered grid that pages in more items as the user scrolls. AssetRecordsViewModel owns the
 * state. The fragment forwards clicks, back presses and paging triggers to it, and renders its
 * LiveData into the list, the select button, the empty and no-internet views, the progress bar and
 * toasts. The outcome goes to the parent fragment manager as a fragment result: either the
 * selection under ASSET_PICKER_REQUEST, or an empty bundle under ASSET_PICKER_REQUEST_CANCELLED
 * when back or the dismiss button closes the sheet.
 */
package com.lorroza.android.asset.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.asset.R
import com.lorroza.android.asset.adapter.AssetRecordsAdapter
import com.lorroza.android.asset.adapter.StaggeredViewPaginationScrollListener
import com.lorroza.android.asset.databinding.FragmentAssetRecordsBinding
import com.lorroza.android.asset.viewmodel.AssetRecordsViewModel
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText

import dagger.hilt.android.AndroidEntryPoint

/**
 * Two columns; this file-private constant is separate from the same-named one in the picker file.
 */
private const val IMAGE_PICKER_SPAN_COUNT = 2

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AssetRecordsBottomSheetFragment : Hilt_AssetRecordsBottomSheetFragment() {
    companion object {
        /**
         * Request key of the result that carries the selection under ASSET_PICKER_IMAGES.
         */
        const val ASSET_PICKER_REQUEST = "asset_picker_request"
        /**
         * Request key of the empty result posted when back or the dismiss button closes the sheet.
         */
        const val ASSET_PICKER_REQUEST_CANCELLED = "asset_picker_request_cancelled"
        const val ASSET_PICKER_IMAGES = "asset_picker_images"
        /**
         * The simple class name, usable as the fragment manager tag.
         */
        val TAG: String = AssetRecordsBottomSheetFragment::class.java.simpleName

        fun create(): AssetRecordsBottomSheetFragment {
            return AssetRecordsBottomSheetFragment()
        }
    }

    private val viewModel: AssetRecordsViewModel by viewModels()
    private val assetPickerAdapter = AssetRecordsAdapter()
    /**
     * Reacts only when back is released, so one press posts one cancel result. Returning false
     * leaves the key unconsumed for the dialog's own handling.
     */
    private val onKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            viewModel.onBackPressed()
            dismissDialog()
        }
        false
    }
    /**
     * Bound to the view inflated in onCreateView, so it is only usable from onViewCreated on.
     */
    private val binding by viewBinding(FragmentAssetRecordsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_asset_records, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing and expanding run once the dialog is shown, using the sheet container found by
        // its Material library id.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                setupFullHeight(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Expanded and not draggable, the sheet cannot be swiped into a collapsed or
                // hidden state.
                behavior.isDraggable = false
            }
        }
        dialog.setOnKeyListener(onKeyListener)
        // A touch outside the sheet would also close it without posting the cancel result.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dismiss.setOnClickListener {
            viewModel.onDismiss()
            dismissDialog()
        }
        binding.selectImagesButton.setOnClickListener {
            // Posts the view model's selection and then dismisses; unlike dismissDialog, no cancel
            // result is sent.
            parentFragmentManager.setFragmentResult(
                ASSET_PICKER_REQUEST,
                bundleOf(ASSET_PICKER_IMAGES to viewModel.onFragmentResult())
            )
            dismiss()
        }

        // Each paging trigger from the scroll listener is forwarded to loadMore.
        val pagination = StaggeredViewPaginationScrollListener {
            viewModel.loadMore()
        }

        binding.assetList.apply {
            // With no item animator, each setItems call redraws without change animations.
            itemAnimator = null
            layoutManager = StaggeredGridLayoutManager(
                IMAGE_PICKER_SPAN_COUNT,
                RecyclerView.VERTICAL
            )
            adapter = assetPickerAdapter
            addOnScrollListener(pagination)
        }

        // Each data emission replaces the adapter's items.
        viewModel.data.observe(this) { data ->
            assetPickerAdapter.setItems(data)
        }
        viewModel.selectButtonEnabled.observe(this) { enabled ->
            binding.selectImagesButton.isEnabled = enabled
        }
        viewModel.selectButtonText.observe(this) { text ->
            binding.selectImagesButton.renderText(text)
        }
        // The empty and no-internet states exclude each other: each one shows its own view and
        // hides both the list and the other view.
        viewModel.displayEmptyView.observe(this) {
            binding.emptyView.root.isVisible = true
            binding.assetList.isVisible = false
            binding.noInternetView.root.isVisible = false
        }
        viewModel.displayNoInternetView.observe(this) {
            binding.noInternetView.root.isVisible = true
            binding.assetList.isVisible = false
            binding.emptyView.root.isVisible = false
        }
        viewModel.displayNoInternetToast.observe(this) {
            toast(it.resolve(requireContext()))
        }
        viewModel.displayMaxImagedSelectedToast.observe(this) {
            toast(it.resolve(requireContext()))
        }

        // The list is hidden while loading and shown again when loading ends.
        viewModel.displayProgressBar.observe(this) { isVisible ->
            binding.progressBar.isVisible = isVisible
            binding.assetList.isVisible = isVisible.not()
        }

        // Started only after every observer is registered.
        viewModel.start()
    }

    /**
     * Closes the sheet and then posts an empty cancel result. It is used by back and the dismiss
     * button, but not by selection.
     */
    private fun dismissDialog() {
        dismiss()
        parentFragmentManager.setFragmentResult(
            ASSET_PICKER_REQUEST_CANCELLED,
            bundleOf()
        )
    }

    /**
     * A MATCH_PARENT height on the sheet container makes the sheet fill the window.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Shows a short toast on the hosting activity and returns it.
     */
    private fun toast(message: CharSequence): Toast {
        return Toast.makeText(
            requireActivity(),
            message.toString(),
            Toast.LENGTH_SHORT
        ).apply {
            show()
        }
    }
}
