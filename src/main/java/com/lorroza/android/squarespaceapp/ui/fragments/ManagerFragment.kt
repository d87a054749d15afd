/*
 * Shows a page list with a stack of child fragments pushed over it in a placeholder container,
 * driven by a view model. The view model emits errors, shown as dialogs, and push or pop
 * renderables, which are applied to the child back stack with each entry keyed by its route tag. A
 * back-stack listener shows or hides the placeholder and moves the user-visible hint between the
 * page list and the top entry. Back presses go first to the front child and then to the view
 * model.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentManagerBinding
import com.lorroza.android.squarespaceapp.ui.CanTrackVisibility
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.viewmodel.FragmentRenderable
import com.lorroza.android.squarespaceapp.viewmodel.ManagerViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ManagerFragment : Hilt_ManagerFragment<Router>(),
    OnNavigateUpListener,
    OnBackPressedDelegate,
    CanTrackVisibility {

    companion object {
        val TAG: String = ManagerFragment::class.java.simpleName

        fun create(): ManagerFragment {
            return ManagerFragment()
        }
    }

    private val binding by viewBinding(FragmentManagerBinding::bind)

    // Forwards visibility changes to the fragment currently on top
    override var nowVisible: Boolean by ExtendedDelegates.distinct(
        false,
    ) { wasVisible, nowVisible ->
        if (isAdded)
            // The isAdded check is needed because childFragmentManager throws while the fragment
            // is not attached.
            topFragment()?.setUserVisibleHint(nowVisible)
    }

    private val viewModel: ManagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every child back-stack change. For example, the first push makes the count 1,
        // which shows the placeholder, hides the page list's hint and marks the new top visible.
        childFragmentManager.addOnBackStackChangedListener {
            val childIsPushed = childFragmentManager.backStackEntryCount > 0
            binding.fragmentPlaceholder.isVisible = childIsPushed
            childFragmentManager.findFragmentById(R.id.pageListFragment)?.setUserVisibleHint(!childIsPushed)
            if (childIsPushed) topFragment()?.setUserVisibleHint(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // a restored back stack shows its top
        binding.fragmentPlaceholder.isVisible = childFragmentManager.backStackEntryCount > 0

        bind(viewModel) {
            register(errorObservable) { renderError(it) }
            register(fragmentObservable) { renderFragment(it) }
        }.start { childFragmentManager.backStackEntryCount }
    }

    private fun renderFragment(renderable: FragmentRenderable) {
        when (renderable) {
            is FragmentRenderable.Push -> pushFragment(renderable)
            is FragmentRenderable.Pop -> {
                // This pop is synchronous, so the listener has already run when it returns. On an
                // empty stack it does nothing.
                childFragmentManager.popBackStackImmediate()
            }
        }
    }

    private fun pushFragment(renderable: FragmentRenderable.Push) {

        // A route whose tag is already in the manager is ignored, so the same route is never
        // stacked twice.
        if (childFragmentManager.findFragmentByTag(renderable.route.tag) != null) return

        childFragmentManager
            .beginTransaction()
            .replace(binding.fragmentPlaceholder.id, renderable.route.provider(), renderable.route.tag)
            .addToBackStack(renderable.route.tag).commit()
    }

    private fun renderError(error: Throwable) {
        context?.let {
            // With no context, the error is dropped without a dialog.
            GenericErrorDialogFactory(it, error).build().show()
        }
    }

    override fun onNavigateUp() {
        viewModel.onNavigateUp()
    }

    override fun onBackPressed(): Boolean {
        val front = childFragmentManager.findFragmentById(binding.fragmentPlaceholder.id)

        // The front child may consume the press. Otherwise the view model's result is returned.
        return if (front is OnBackPressedDelegate && front.onBackPressed()) true else viewModel.onBackPressed()
    }

    private fun topFragment(): Fragment? {
        val cfm = childFragmentManager

        return if (cfm.backStackEntryCount == 0) {
            // With an empty stack, the page list counts as the top.
            cfm.findFragmentById(R.id.pageListFragment)
        } else {
            val topEntry = cfm.getBackStackEntryAt(cfm.backStackEntryCount - 1)
            cfm.findFragmentByTag(topEntry.name)
        }
    }
}
