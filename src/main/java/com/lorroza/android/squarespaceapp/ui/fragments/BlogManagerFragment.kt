/*
 * Shows one blog collection's posts in a swipe-to-refresh list with a toolbar, and every visible
 * part follows a BlogManagerViewModel observable. The collection id and the new-post flag come
 * from the arguments that newInstance sets, and they are passed to the view model's start once the
 * view exists. Refresh, menu presses and visibility changes go to the view model, while navigating
 * up goes to the parent fragment's listener. An adapter observer is added in onViewCreated and
 * removed in onDestroyView, and it scrolls the list to the top when the first rows change.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentBlogManagerBinding
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.ui.adapters.ContentItemListAdapter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.views.HeaderTextItemDecoration
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.viewmodel.BlogManagerViewModel
import com.lorroza.android.tracking.Trackable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class BlogManagerFragment : Hilt_BlogManagerFragment<Router>(), Trackable {

    private val binding: FragmentBlogManagerBinding by viewBinding(FragmentBlogManagerBinding::bind)

    override val trackingName: String = "blog"

    // Parent fragment may provide a way to navigate "up" the screen stack
    private var onNavigateUpListener: OnNavigateUpListener? = null

    /**
     * The adapter belongs to the fragment instance, not the view, so it outlives each view and its
     * observers must be removed by hand.
     */
    private val adapter = ContentItemListAdapter()

    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    private val viewModel: BlogManagerViewModel by viewModels()
    /**
     * The !! throws when arguments is null or the id key is absent, so the fragment must be built
     * through newInstance.
     */
    private val blogId: String get() = arguments?.getString(ARG_COLLECTION_ID)!!

    /**
     * getBoolean gives false for a missing key, so this throws only when arguments itself is null.
     */
    private val startWithNewPost: Boolean get() = arguments?.getBoolean(ARG_START_WITH_NEW_ITEM)!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Listener is only set when the parent fragment implements it
        onNavigateUpListener = parentFragment as? OnNavigateUpListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blog_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.postList.layoutManager = LinearLayoutManager(activity)
        binding.postList.adapter = adapter
        // For each item, the decoration asks the view model whether to draw a header and which
        // string resource to use.
        val decoration = HeaderTextItemDecoration(
            viewModel::shouldShowHeader,
            viewModel::getHeaderStringRes
        )
        binding.postList.addItemDecoration(decoration)

        binding.swipeLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }

        binding.toolbar.setNavigationOnClickListener {
            onNavigateUpListener?.onNavigateUp()
        }

        binding.toolbar.setOnMenuItemClickListener { viewModel.onMenuItemPressed(it.itemId) }

        // Every observable is registered before start runs, so the first values emitted after
        // start reach the views.
        viewModel.bind {
            register(dataObservable) { adapter.submitList(it) }
            register(dataVisibleObservable) { binding.postList.isVisible = it }
            register(emptyVisibleObservable) { binding.emptyView.isVisible = it }
            register(failedVisibleObservable) { binding.failedView.genericError.isVisible = it }
            register(loadingVisibleObservable) { renderLoading(it) }
            register(titleObservable) { binding.toolbar.title = it }
            // The menu is read once, so each emission redraws the items of this same toolbar menu.
            binding.toolbar.menu.let { menu ->
                register(menuItemsObservable) { menu.renderMenuItems(it) }
            }
            register(alertObservable) { this@BlogManagerFragment.renderAlert(it) }
            register(errorObservable) { GenericErrorDialogFactory(requireContext(), it).build().show() }
        }.start(blogId, startWithNewPost)

        // Only changed ranges that begin at position 0 scroll the list. A change at 0 with count 3
        // scrolls to the top, while a change at 5 does not. Insertions are not handled here.
        scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.postList.scrollToPosition(0)
                }
            }
        }.also { adapter.registerAdapterDataObserver(it) }
    }

    override fun onDestroyView() {
        // The observer reads binding, so leaving it on the longer-lived adapter would let later
        // list changes reach a destroyed view.
        scrollToTopObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This reports both shown and hidden states, while onResume only ever reports true.
        viewModel.onVisibleChange(isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onVisibleChange(true)
    }

    /**
     * One flag drives both the pull-to-refresh spinner and the full loading view.
     */
    private fun renderLoading(isLoading: Boolean) {
        binding.swipeLayout.isRefreshing = isLoading
        binding.loadingView.isVisible = isLoading
    }

    companion object {
        val TAG: String = BlogManagerFragment::class.java.simpleName

        /**
         * The keys carry the class's simple name as a prefix, for example
         * "BlogManagerFragment.collectionId".
         */
        private val ARG_COLLECTION_ID = "$TAG.collectionId"
        private val ARG_START_WITH_NEW_ITEM = "$TAG.startWithNewItem"

        fun newInstance(collectionId: String, startWithNewItem: Boolean): BlogManagerFragment {
            val args = Bundle()
            args.putString(ARG_COLLECTION_ID, collectionId)
            args.putBoolean(ARG_START_WITH_NEW_ITEM, startWithNewItem)
            return BlogManagerFragment().apply { arguments = args }
        }
    }
}
