/*
 * Shows a bottom sheet listing get-started items that come from a view model shared with the host
 * activity. It turns that view model's routes into navigation through an injected Router. The
 * layout is inflated in onCreateView, bound lazily through viewBinding and wired in onViewCreated,
 * where the route and item observers are attached before the view model is started. Every
 * dismissal, including the one a route triggers, is reported back to the view model.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentGetStartedBottomSheetBinding
import com.lorroza.android.squarespaceapp.ui.adapters.GetStartedSheetListAdapter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.GetStartedBottomSheetDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class GetStartedBottomSheetDialogFragment: Hilt_GetStartedBottomSheetDialogFragment() {

    /**
     * Filled by Hilt field injection, so it can only be used once the fragment is attached.
     */
    @Inject
    lateinit var router: Router

    private val binding by viewBinding(FragmentGetStartedBottomSheetBinding::bind)

    /**
     * Scoped to the activity, so its state outlives each dismissal of this sheet and is shared
     * with the activity.
     */
    private val viewModel: GetStartedBottomSheetDialogViewModel by activityViewModels()

    // === Recycler Adapter ========================================================================

    private val getStartedSheetAdapter: GetStartedSheetListAdapter = GetStartedSheetListAdapter()

    // ============================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_get_started_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up Recycler View for Get Started menu items.
        with(binding.getStartMenuRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = getStartedSheetAdapter
        }

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment itself lives on.
        viewModel.route.observe(viewLifecycleOwner) { route ->
            dispatchRoute(route)
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            getStartedSheetAdapter.setItems(items)
        }
        viewModel.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onGetStartedDismissed()
    }

    // Private Methods =============================================================================

    private fun dispatchRoute(route: Route<Router>) {
        // Dismissing first closes the sheet before navigation happens. This also triggers
        // onDismiss, so the view model learns of the dismissal on this path too.
        dismiss()
        route.dispatchWith(router)
    }

    companion object {
        val TAG = "GetStartedBottomSheetDialogFragment"

        // === Constructors ========================================================================

        fun create() = GetStartedBottomSheetDialogFragment()
    }
}
