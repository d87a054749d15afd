/*
 * Shows a full-height, non-draggable bottom sheet with a three-column asset grid, an album spinner
 * and an import button, all driven by an injected AssetPickerViewModel. An optional job is stored
 * in the fragment arguments by create() and passed to viewModel.start() once onViewCreated has
 * wired clicks and LiveData observers. The view model pushes assets, albums, texts, alerts,
 * routes, dismissal and permission requests back through those observers. Permission requests skip
 * what is already granted, and the permission result either restarts loading or dismisses the
 * sheet. Add-more and done events from the activity-scoped coordinator are relayed into the view
 * model.
 */
package com.lorroza.android.asset.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.asset.R
import com.lorroza.android.asset.adapter.AlbumAdapter
import com.lorroza.android.asset.adapter.AssetPickerAdapter
import com.lorroza.android.asset.databinding.FragmentAssetPickerBinding
import com.lorroza.android.asset.extensions.withRenderable
import com.lorroza.android.asset.external.AssetDropClient
import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.asset.router.Router
import com.lorroza.android.asset.ui.renderable.AlbumRenderable
import com.lorroza.android.asset.ui.renderable.AlertRenderable
import com.lorroza.android.asset.viewmodel.AssetPickerViewModel
import com.lorroza.android.asset.viewmodel.AssetUploadCoordinatorViewModel
import com.lorroza.android.commons.permission.PermissionUtils
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AssetPickerBottomSheetFragment : Hilt_AssetPickerBottomSheetFragment() {

    @Inject
    lateinit var assetDropClient: AssetDropClient
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var viewModel: AssetPickerViewModel

    /**
     * Scoped to the host activity, so onAddMore and onDone events posted elsewhere in that
     * activity reach this sheet.
     */
    private val coordinatorViewModel: AssetUploadCoordinatorViewModel by activityViewModels()

    private val binding: FragmentAssetPickerBinding by viewBinding(
        vbFactory = FragmentAssetPickerBinding::bind,
    )

    // Optional job passed in through the fragment arguments
    private val assetDropJob: AssetDropModels.AssetDropJobContext? by lazy {
        // Yields null when the key is absent or the stored value is not an AssetDropJobContext;
        // being lazy, it reads the arguments on first use, after create() has set them.
        arguments
            ?.takeIf { it.containsKey(FRAGMENT_ARG_ASSET_DROP_JOB) }
            ?.get(FRAGMENT_ARG_ASSET_DROP_JOB) as? AssetDropModels.AssetDropJobContext
    }

    /**
     * Held by the fragment rather than the view, so the same adapter is attached again if the view
     * is recreated.
     */
    private val assetPickerAdapter: AssetPickerAdapter = AssetPickerAdapter()

    companion object {

        val TAG: String = AssetPickerBottomSheetFragment::class.java.simpleName
        // onRequestPermissionsResult restarts loading only for results carrying this code; a
        // result with any other code dismisses the sheet.
        const val PERMISSION_REQUEST_IMAGE_PICKER_CODE = 0x100
        private const val FRAGMENT_ARG_ASSET_DROP_JOB =
            "AssetPickerBottomSheetFragment_arg_assetDropJob"

        fun create(assetDropJob: AssetDropModels.AssetDropJobContext?): AssetPickerBottomSheetFragment {
            return AssetPickerBottomSheetFragment().apply {
                putArgument(FRAGMENT_ARG_ASSET_DROP_JOB, assetDropJob)
            }
        }
    }

    /**
     * Lazy, so onCreateDialog installs and onDestroy clears one and the same listener instance.
     */
    private val onKeyListener: DialogInterface.OnKeyListener by lazy {
        DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP
            ) {
                // Only ACTION_UP is forwarded, so one back press calls onBackPressed once rather
                // than once for down and once for up.
                viewModel.onBackPressed()
            }
            // Returning false leaves the key unconsumed, so the dialog still runs its own back
            // handling after the view model is told.
            false
        }
    }

    private val albumSelectedListener by lazy {
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Sends the row id reported by AlbumAdapter, not the position, so album identity
                // depends on how that adapter implements getItemId.
                viewModel.onAlbumSelected(id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // no op
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_asset_picker, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet view only exists once the dialog is shown, so sizing and state
        // are set in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Ensure the bottom sheet takes the full height of the screen
                setupFullHeight(bottomSheet)
                // With the sheet already at full height, expanding it skips the peek height and
                // fills the screen at once.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Disable dragging to prevent the bottom sheet from being dragged
                behavior.isDraggable = false
            }
        }

        dialog.setOnKeyListener(onKeyListener)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told before the sheet closes, so it handles the user's dismissal ahead
        // of the onDestroy call.
        binding.dismiss.setOnClickListener {
            viewModel.onDismiss()
            dismiss()
        }

        binding.importButton.setOnClickListener {
            viewModel.onImport()
        }

        // Grid of three columns; setHasFixedSize tells the RecyclerView that changes to the
        // adapter content never change its own size.
        binding.assetList.apply {
            // disable list item animation
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 3)
            adapter = assetPickerAdapter
            setHasFixedSize(true)
            addItemDecoration(GridSpaceItemDecoration(R.dimen.asset_grid_view_spacing))
        }

        coordinatorViewModel.onAddMore.observe(viewLifecycleOwner) {
            viewModel.onAddMore()
        }

        coordinatorViewModel.onDone.observe(viewLifecycleOwner) {
            viewModel.onDone()
        }

        viewModel.data.observe(viewLifecycleOwner) { assets ->
            assetPickerAdapter.submitList(assets)
        }

        viewModel.albums.observe(viewLifecycleOwner) { albums ->
            renderAlbumsList(albums)
        }

        viewModel.importCountText.observe(viewLifecycleOwner) { text ->
            binding.importButton.renderText(text)
        }

        viewModel.alert.observe(viewLifecycleOwner) { alert ->
            renderAlert(alert)
        }

        viewModel.route.observe(viewLifecycleOwner) { route ->
            route.dispatchWith(router)
        }

        viewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.shouldDisplayImportText.observe(viewLifecycleOwner) { shouldDisplay ->
            binding.importButton.isVisible = shouldDisplay
        }

        viewModel.title.observe(viewLifecycleOwner) { title ->
            binding.importImagesTitle.renderText(title)
        }

        viewModel.description.observe(viewLifecycleOwner) { description ->
            binding.importImagesDescription.renderText(description)
        }

        viewModel.requestPermission.observe(this) { request ->
            requestPermission(
                requiredPermissions = request.requiredPermissions,
                requestCode = request.requestCode
            )
        }

        // Called last, so every observer above is registered before the view model starts
        // emitting.
        viewModel.start(assetDropJob)
    }

    override fun onResume() {
        super.onResume()
        // A null position leaves the spinner as it is.
        viewModel.currentAlbumPositionSelected?.let {
            binding.albumSpinner.setSelection(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Reads the live grant state of each permission instead of grantResults; an empty
        // permissions array, as from a cancelled request, makes all() true.
        val permissionsGranted = permissions.all { permission ->
            PermissionUtils.checkPermissionGranted(requireActivity(), permission)
        }

        // refresh assets if permissions are granted!
        if (permissionsGranted && requestCode == PERMISSION_REQUEST_IMAGE_PICKER_CODE) {
            // With access now granted, starting again reloads the assets with the same job.
            viewModel.start(assetDropJob)
        } else {
            viewModel.onDismiss()
            dismiss()
        }
    }

    private fun requestPermission(requiredPermissions: List<String>, requestCode: Int) {
        // For example, [A, B, A] with A already granted becomes [B]; when nothing remains, no
        // request is made and no result callback follows.
        val permissionList = requiredPermissions.filterNot { permission ->
            PermissionUtils.checkPermissionGranted(requireActivity(), permission)
        }.distinct()

        if (permissionList.isNotEmpty()) {
            requestPermissions(permissionList.toTypedArray(), requestCode)
        }
    }

    private fun renderAlbumsList(albums: List<AlbumRenderable>) {
        // Each album emission replaces the spinner adapter while reusing the single lazy listener.
        binding.albumSpinner.onItemSelectedListener = albumSelectedListener
        binding.albumSpinner.adapter = AlbumAdapter(requireContext(), albums)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listeners so the dialog no longer holds lambdas that capture this fragment.
        dialog?.setOnKeyListener(null)
        dialog?.setOnShowListener(null)
        // Runs on every fragment destruction, including one caused by a configuration change.
        viewModel.onDestroy()
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet as tall as its parent, which lets the expanded state cover
        // the whole screen.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun renderAlert(alertRenderable: AlertRenderable) {
        // Each alert emission builds and shows a new dialog from the renderable's content.
        MaterialAlertDialogBuilder(requireActivity())
            .withRenderable(alertRenderable)
            .show()
    }
}
