/*
 * Shows a list of pages in a RecyclerView that supports drag reordering and pull-to-refresh, with
 * PageListViewModel driving it. onViewCreated sends toolbar menu clicks, refresh gestures and drag
 * starts to the view model, then binds each view-model observable to a render step for the swipe
 * layout, loading and failed views, menu, alerts, app bar lock and blocking progress dialog. The
 * adapter is held only from onViewCreated until onDestroyView, which destroys and clears it.
 * Visibility changes are passed on to the view model.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentPagesBinding
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.ui.adapters.PageListAdapter
import com.lorroza.android.squarespaceapp.ui.behavior.LockingAppBarBehavior
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.DialogProvider
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.util.ItemDragCompleteCallback
import com.lorroza.android.squarespaceapp.viewmodel.PageListViewModel
import com.lorroza.android.ui.dialogs.StyledProgressDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PageListFragment : Hilt_PageListFragment<Router>() {

    /**
     * Binds to the view inflated from fragment_pages in onCreateView, so it is only usable while
     * that view exists.
     */
    internal val binding by viewBinding(FragmentPagesBinding::bind)

    private val viewModel: PageListViewModel by viewModels()
    /**
     * Read from the current view's app bar on each call, since the view can be destroyed and made
     * again.
     */
    private val lockingAppBar: LockingAppBarBehavior
        get() = LockingAppBarBehavior.from(binding.appBarLayout)
    /**
     * Kept so onDestroyView can destroy it; it is null before the view is made and after it is
     * destroyed.
     */
    private var adapter: PageListAdapter? = null
    /**
     * The dialog is shown or hidden by blockProgressObservable through visible; with both cancel
     * flags off, neither the back key nor a touch outside can dismiss it.
     */
    internal val progressDialog = DialogProvider {
        StyledProgressDialog(requireContext(), R.style.StyledProgressTranslucentNoText).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        const val TAG = "PageListFragment"

        fun create(): PageListFragment {
            return PageListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnMenuItemClickListener { viewModel.onMenuItemClick(it.itemId) }
        // The adapter gets the view model for item events, and the callback wraps the adapter so
        // the touch helper can report finished drags to it.
        val adapter = PageListAdapter(viewModel)
        val dragComplete = ItemDragCompleteCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(dragComplete)
        with(binding.pagesRecycler) {
            setAdapter(adapter)
            // The local adapter is also stored in the field so onDestroyView can reach it.
            this@PageListFragment.adapter = adapter
            layoutManager = LinearLayoutManager(activity)
            itemTouchHelper.attachToRecyclerView(this)
        }
        // The adapter starts drags through the touch helper instead of relying only on its default
        // long-press handling.
        adapter.setOnDragListener(itemTouchHelper::startDrag)
        binding.swipeLayout.setOnRefreshListener(viewModel::onRefresh)
        // Every observable is registered before start() is called on the result of bind.
        bind(viewModel) {
            register(loadingObservable) { renderLoading(it) }
            register(errorObservable) { renderError(it) }
            register(isFailedVisibleObservable) { binding.failedView.genericError.isVisible = it }
            register(isRefreshEnabledObservable) { enablePullToRefresh(it) }
            // Menu items are drawn into the toolbar menu, and taps on them return to the view
            // model through the listener set above.
            register(menuItemsObservable, binding.toolbar.menu::renderMenuItems)
            register(alertObservable) { renderAlert(it) }
            register(toolbarLockObservable) { renderCollapsingToolbarState(it) }
            register(blockProgressObservable) { progressDialog.visible = it }
        }.start()
    }

    /**
     * After the field is cleared, a recreated view builds a fresh adapter in onViewCreated.
     */
    override fun onDestroyView() {
        adapter?.destroy()
        adapter = null
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        viewModel.onVisibleChange(isVisibleToUser)
    }

    internal fun renderCollapsingToolbarState(shouldLock: Boolean) {
        // When locking, the app bar collapses with animation before scrolling is turned off, so it
        // stays collapsed. Unlocking only turns scrolling back on and does not expand the bar.
        if (shouldLock) {
            binding.appBarLayout.setExpanded(false, true)
        }
        lockingAppBar.setScrollEnabled(!shouldLock)
    }

    internal fun enablePullToRefresh(isEnabled: Boolean) {
        binding.swipeLayout.isEnabled = isEnabled
    }

    internal fun renderError(throwable: Throwable) {
        // With no context, for example when the fragment is detached, the error is dropped and no
        // dialog is shown.
        context?.let { c ->
            GenericErrorDialogFactory(c, throwable).build().show()
        }
    }

    internal fun renderLoading(isLoading: Boolean) {
        // The same flag drives both the swipe spinner and loadingView, so they always appear and
        // disappear together.
        binding.swipeLayout.isRefreshing = isLoading
        binding.loadingView.isVisible = isLoading
    }

}
