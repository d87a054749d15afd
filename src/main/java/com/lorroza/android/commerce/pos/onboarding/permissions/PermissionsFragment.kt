/*
 * Shows the POS onboarding permissions screen. Toolbar and button clicks go to a view model shared
 * with the hosting activity. Three observable streams from it drive the UI: the permission list,
 * the step counter in the toolbar, and whether the next-step buttons are visible. Observers are
 * registered in onViewCreated before start() is called, and refresh() runs on every resume after
 * that. The explanatory text differs on API 33 and above.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosPermissionsBinding
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicator
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.ListItemRenderable

class PermissionsFragment : MvvmFragment() {

    private val binding by viewBinding(FragmentPosPermissionsBinding::bind)

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with any other fragment of that activity that requests it.
     */
    val viewModel by activityViewModels<PermissionsViewModel>()

    private val permissionListAdapter = PermissionListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pos_permissions, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Because onResume follows onViewCreated, the first refresh() always comes after start();
        // it then repeats on each later resume.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // Detaches the adapter so it stops observing this view's RecyclerView.
        view?.let { FragmentPosPermissionsBinding.bind(it).recyclerView.adapter = null }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            inflateMenu(R.menu.progress_indicator)

            setNavigationOnClickListener {
                viewModel.onCancelPressed()
            }
        }

        binding.continueToPosButton.setOnClickListener {
            viewModel.onContinueToPos()
        }

        binding.setUpPosNowButton.setOnClickListener {
            viewModel.onContinueToSetUpPos()
        }

        // TIRAMISU is API 33. For example, a device on API 34 shows permissions_info_sdk_33, while
        // one on API 32 shows permissions_info.
        val permissionDetailText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            R.string.permissions_info_sdk_33
        } else {
            R.string.permissions_info
        }
        binding.permissionDetail.setText(permissionDetailText)

        // These observers are registered before start() below.
        register(viewModel.permissionListObservable) { renderPermissions(it) }
        register(viewModel.onboardingProgressIndicatorObservable) {
            renderOnboardingProgressIndicator(it)
        }
        register(viewModel.nextStepButtonsVisibilityObservable) { renderNextStepsButtons(it) }
        viewModel.start()

        viewModel.trackViewPermissions()
    }

    private fun renderPermissions(renderables: List<ListItemRenderable>) {
        permissionListAdapter.setItems(renderables)
        // The adapter is assigned again on every emission. Since onDestroyView detaches it, this
        // puts it back on a recreated view's RecyclerView.
        binding.recyclerView.adapter = permissionListAdapter
    }

    private fun renderOnboardingProgressIndicator(
        onboardingProgressIndicator: OnboardingProgressIndicator
    ) {
        // For example, currentStep.value 2 and stepCount 4 are passed as the two format arguments
        // of the progress string.
        val text = resources.getString(
            R.string.pos_onboarding_progress_indicator_text,
            onboardingProgressIndicator.currentStep.value,
            onboardingProgressIndicator.stepCount
        )

        // The item comes from the menu inflated in onViewCreated. The safe calls below skip the
        // update if the action view or its text view is absent.
        val actionView = binding.toolbar.menu
            .findItem(R.id.progress_indicator).actionView
        val progressIndicatorItemView =
            actionView?.findViewById<TextView?>(R.id.progressIndicatorItemView)

        progressIndicatorItemView?.text = text
    }

    private fun renderNextStepsButtons(isVisible: Boolean) {
        binding.nextStepButtonsGroup.isVisible = isVisible
    }

    companion object {
        val TAG = "PermissionsFragment"

        fun create(): PermissionsFragment = PermissionsFragment()
    }
}
