/*
 * A dialog that shows a three-column grid of assets uploading from a list of URIs, mirroring
 * LiveData pushed by a fragment-scoped view model. onViewCreated sets up the grid and buttons,
 * subscribes to the view model, then starts it with the fragment arguments, and onResume asks it
 * to refresh. Both ways out, add more and done, notify the local view model, dismiss, then notify
 * an activity-scoped coordinator. Errors appear as separate Material alert dialogs.
 */
package com.lorroza.android.asset.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.asset.R
import com.lorroza.android.asset.adapter.AssetUploadAdapter
import com.lorroza.android.asset.databinding.FragmentAssetUploadBinding
import com.lorroza.android.asset.extensions.withRenderable
import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.asset.router.Router
import com.lorroza.android.asset.ui.renderable.AlertRenderable
import com.lorroza.android.asset.viewmodel.AssetUploadCoordinatorViewModel
import com.lorroza.android.asset.viewmodel.AssetUploadViewModel
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.FragmentDelegates.optionalArgument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class AssetUploadDialogFragment : Hilt_AssetUploadDialogFragment() {

    @Inject lateinit var router: Router

    private val viewModel: AssetUploadViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance is still reachable after this dialog is
     * dismissed.
     */
    private val coordinatorViewModel: AssetUploadCoordinatorViewModel by activityViewModels()

    private val binding: FragmentAssetUploadBinding by viewBinding(FragmentAssetUploadBinding::bind)
    private val assetAdapter: AssetUploadAdapter = AssetUploadAdapter()

    private val uriList: List<Uri> by argument(ARG_URI_LIST)
    /**
     * Null means the upload has no drop job.
     */
    private val assetDropJob: AssetDropModels.AssetDropJobContext? by optionalArgument(ARG_ASSET_DROP_JOB)
    private val fromExternalApp: Boolean by argument(ARG_FROM_EXTERNAL_APP)

    companion object {
        val TAG: String = AssetUploadDialogFragment::class.java.simpleName

        private const val ARG_URI_LIST = "AssetUploadDialogFragment_arg_uriList"
        private const val ARG_ASSET_DROP_JOB = "AssetUploadDialogFragment_arg_assetDropJob"
        private const val ARG_FROM_EXTERNAL_APP = "AssetUploadDialogFragment_arg_fromExternalApp"

        fun create(
            uriList: List<Uri>,
            assetDropJob: AssetDropModels.AssetDropJobContext?,
            fromExternalApp: Boolean
        ): AssetUploadDialogFragment {
            return AssetUploadDialogFragment().apply {
                putArgument(ARG_URI_LIST, uriList)
                putArgument(ARG_ASSET_DROP_JOB, assetDropJob)
                putArgument(ARG_FROM_EXTERNAL_APP, fromExternalApp)

                // Back presses and outside taps do not close the dialog, so it closes through
                // done, add more, or the view model's return-to-picker event.
                isCancelable = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_asset_upload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.assetRecycler) {
            layoutManager = GridLayoutManager(context, 3)
            adapter = assetAdapter
            addItemDecoration(GridSpaceItemDecoration(R.dimen.asset_grid_view_spacing))
        }

        registerObservables()

        if (assetDropJob != null) {
            binding.addMoreButton.isVisible = false
        }

        binding.addMoreButton.setOnClickListener {
            onAddMoreClicked()
        }

        // This sets the button's final visibility for every case. For example, fromExternalApp
        // false and assetDropJob null make it visible, and either condition alone hides it.
        binding.addMoreButton.isVisible = !fromExternalApp && assetDropJob == null

        binding.doneButton.setOnClickListener {
            onDoneClicked()
        }

        binding.cancelAll.setOnClickListener {
            // Disabled at once so repeated taps do not send repeated cancel requests. The
            // cancelRemainingEnabled observer can enable it again.
            binding.cancelAll.isEnabled = false
            viewModel.cancelAllUploads()
        }

        // Runs on every view creation, after the observers are in place.
        viewModel.start(uriList, assetDropJob, fromExternalApp)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes upload state each time the dialog returns to the foreground.
        viewModel.updateAll()

        // Makes the window full width, with height following the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun registerObservables() {
        viewModel.assetList.observe(this) { assets ->
            assetAdapter.submitList(assets)
        }
        // The string payload reaches the adapter's bind for that one position together with the
        // change notice.
        viewModel.uploadUpdate.observe(this) { position ->
            assetAdapter.notifyItemChanged(position, "UPLOAD_UPDATE")
        }
        // When complete is true, cancel-all is removed (GONE) and the completion panel is shown.
        // The loading observer also writes cancelAll's visibility, so the latest emission from
        // either observer decides it.
        viewModel.completeStateVisible.observe(this) { complete ->
            binding.cancelAll.isVisible = !complete
            binding.uploadCompleteState.isVisible = complete
        }
        viewModel.error.observe(this) { alert ->
            displayAlert(alert)
        }
        // This event takes the same route as a tap on add more.
        viewModel.shouldReturnToPicker.observe(this) {
            onAddMoreClicked()
        }
        viewModel.cancelRemainingEnabled.observe(this) { enabled ->
            binding.cancelAll.isEnabled = enabled
        }
        // isInvisible keeps the views' space in the layout, so the dialog does not collapse while
        // loading. While loading, the grid and cancel-all are hidden and the loading view is
        // shown.
        viewModel.isLoading.observe(this) { loading ->
            binding.assetRecycler.isInvisible = loading
            binding.loadingView.isInvisible = !loading
            binding.cancelAll.isInvisible = loading
        }
        viewModel.cancelRemainingLabel.observe(this) { binding.cancelAll.renderText(it) }
        viewModel.title.observe(this) { binding.importCompleteLabel.renderText(it) }
        viewModel.description.observe(this) { binding.importCompleteBody.renderText(it) }
    }

    /**
     * The local view model is told first, then the dialog dismisses, and the coordinator hears
     * last.
     */
    private fun onAddMoreClicked() {
        viewModel.onAddMore()
        dismiss()
        coordinatorViewModel.onAddMore()
    }

    private fun onDoneClicked() {
        viewModel.onDone()
        dismiss()
        coordinatorViewModel.onDone()
    }

    /**
     * The alert is built from the renderable and shown as its own dialog, separate from this one.
     */
    private fun displayAlert(renderable: AlertRenderable) {
        MaterialAlertDialogBuilder(requireContext())
            .withRenderable(renderable)
            .show()
    }
}
