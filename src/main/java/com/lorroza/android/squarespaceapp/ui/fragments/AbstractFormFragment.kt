/*
 * Hosts a form screen driven by a view model that each subclass supplies. Once the view exists,
 * the fragment subscribes to that view model: each pushed form is stacked as a React-backed view
 * in the nested navigation controller, the progress bar is shown or hidden, and errors open a
 * dialog. Listeners are looked up in onAttach, which runs before onViewCreated, so they are ready
 * when the subscriptions fire. Back presses go to the navigation controller first and reach the
 * view model only if the controller did not consume them.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.react.ReactInstanceManager
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.toFormConfiguration
import com.lorroza.android.squarespaceapp.databinding.BaseFormSettingsBinding
import com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.viewmodel.AbstractFormViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
abstract class AbstractFormFragment : Hilt_AbstractFormFragment<Router>(), OnBackPressedDelegate, OnNavigateUpListener {

    //region LIFECYCLE
    @Inject
    lateinit var instanceManager: ReactInstanceManager

    @Inject
    lateinit var featureClient: FeatureClient

    private var onStackSizeChangedListener: OnStackSizeChangedListener? = null
    private var onBottomBarVisibilityListener: OnBottomBarVisibilityListener? = null

    private val binding by viewBinding(BaseFormSettingsBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity. If neither implements the
        // interface, the listener stays null and its notifications are dropped.
        onStackSizeChangedListener = (parentFragment as? OnStackSizeChangedListener) ?: (activity as? OnStackSizeChangedListener)
        onBottomBarVisibilityListener = (parentFragment as? OnBottomBarVisibilityListener) ?: (activity as? OnBottomBarVisibilityListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.base_form_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forward bottom bar visibility changes from the nested navigation controller
        binding.navigationController.onBottomBarVisibilityChanged = { isParentVisible ->
            onBottomBarVisibilityListener?.onBottomBarVisibilityChange(isParentVisible)
        }
        // Each emission of rootFormObservable adds another form view on top of the stack; nothing
        // in this class removes earlier ones.
        bind(viewModel) {
            register(rootFormObservable) { renderForm(it) }
            register(progressVisibilityObservable) { isVisible ->
                binding.formProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            register(errorObservable) { renderError(it) }
            register(navigateUpObservable) { onNavigateUp() }
        }
    }

    override fun onNavigateUp() {
    }
    //endregion ------------------------------------

    override fun onBackPressed(): Boolean =
        binding.navigationController.onBackPressed() || viewModel.onBackPressed()

    /**
     * This is read in onViewCreated, onBackPressed and renderForm, so a subclass must be able to
     * provide it by the time the view is created.
     */
    abstract val viewModel: AbstractFormViewModel

    //region RENDERING
    fun renderForm(pushRenderable: FormNavigationRenderable.Push) {
        val form = FormReactView(requireActivity())
        // The view model is set as the interaction target, so events from the form are routed back
        // to the same object that emits the next form.
        form.interaction = viewModel
        form.formConfiguration = pushRenderable.formRenderable.toFormConfiguration(requireActivity())
        binding.navigationController.addView(form)
    }

    /**
     * When the fragment is detached, activity is null, so no dialog is built and the error is not
     * shown.
     */
    private fun renderError(error: Throwable) = (activity?.let {
        GenericErrorDialogFactory(it, error)
            .build()
    })?.show()

    //endregion -----------------------------------

    interface OnStackSizeChangedListener {
        fun onStackSizeChanged(currentSize: Int)
    }

    interface OnBottomBarVisibilityListener {
        fun onBottomBarVisibilityChange(isVisible: Boolean)
    }
}
