/*
 * Shows a list of sites and keeps the screen in step with a view model shared across the activity.
 * onCreateView inflates the layout, and onViewCreated sends toolbar, menu, refresh and close
 * actions to the view model, then registers a renderer for each of its observables before calling
 * start. The renderers switch between the loading, error, empty, blocking and list states, turn
 * text into tappable links, and expand the app bar when the list is hidden.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentSiteListBinding
import com.lorroza.android.squarespaceapp.ui.adapters.SiteListAdapter
import com.lorroza.android.squarespaceapp.ui.renderables.ClickableTextRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.SiteListRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.views.VerticalSpaceItemDecoration
import com.lorroza.android.squarespaceapp.viewmodel.SitesListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SitesListFragment : Hilt_SitesListFragment<Router>() {

    companion object {
        val LOG = Logger("SitesListFragment")
        val TAG = SitesListFragment::class.java.simpleName

        /**
         * Takes no arguments, so a new instance needs no bundle setup.
         */
        fun create() = SitesListFragment()
    }

    /**
     * Built with the bind function from the view returned by onCreateView, so it is only read from
     * onViewCreated onward.
     */
    val binding by viewBinding(FragmentSiteListBinding::bind)
    /**
     * Scoped to the activity, so its state survives this fragment's view being destroyed and
     * recreated.
     */
    private val viewModel by activityViewModels<SitesListViewModel>()
    /**
     * Created once per fragment instance and attached again to each new recycler in onViewCreated.
     */
    private val adapter = SiteListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
           inflater.inflate(R.layout.fragment_site_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation icon and onBackPressed both call onClose, so both exits follow the same
        // path.
        binding.toolbar.setNavigationOnClickListener { viewModel.onClose() }

        binding.toolbar.setOnMenuItemClickListener { viewModel.onMenuItemClick(it.itemId) }

        binding.siteRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(this@SitesListFragment.adapter)
            addItemDecoration(VerticalSpaceItemDecoration(R.dimen.spacing_medium))
        }

        binding.swipeLayout.setOnRefreshListener { viewModel.onRefresh() }

        // Each register call links one observable to its renderer, and start is called only after
        // every renderer is in place.
        bind(viewModel) {
            register(loadingObservable) { renderLoading(it) }
            register(isErrorObservable) {
                binding.sitesNoConnection.genericError.isVisible = it
            }
            register(isEmptyObservable) {
                binding.sitesEmpty.sitesEmptyList.isVisible = it
            }
            register(emptyListLogOutObservable) { renderLink(binding.sitesEmpty.emptyListText, it) }
            register(dataObservable) { renderSiteList(it) }
            // This and the blocking-view renderer both set the recycler's visibility, so whichever
            // value arrives last decides it.
            register(displayListObservable) { renderOrHideRecyclerView(it) }
            register(displayBlockingViewObservable) { renderBlockingView(it) }
            register(blockingLabelObservable) { binding.blockingView.blockingLabel.renderText(it) }
            register(blockingTextObservable) { binding.blockingView.blockingText.renderText(it) }
            register(blockingClickableObservable) { renderLink(binding.blockingView.blockingText, it) }
            register(isLogoutVisibleObservable) {
                binding.blockingView.logOut.isVisible = it
            }
            register(termsOfServiceObservable) { renderLink(binding.blockingView.termsOfService, it) }
            register(privacyPolicyObservable) { renderLink(binding.blockingView.privacyPolicy, it) }
            register(logOutObservable) { renderLink(binding.blockingView.logOut, it) }
            // The toolbar's menu becomes the receiver here, so renderMenuItems updates that menu.
            with(binding.toolbar.menu) {
                register(menuItemsObservable) { renderMenuItems(it) }
            }
        }.start()
    }

    fun onBackPressed() {
        viewModel.onClose()
    }

    // Makes the actionable part of the text clickable, or the whole text when there is none.
    private fun renderLink(textView: TextView, renderable: ClickableTextRenderable) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                renderable.onClick()
            }
        }
        val fullText = renderable.text.resolve(textView.context)
        // A null actionable part becomes an empty string, which the range below treats as the
        // whole text.
        val actionableText = renderable.actionableText?.resolve(textView.context)?.toString() ?: ""
        // For the text "No sites. Log out" with actionable text "Log out", indexOf gives 10 and
        // the end is 17. For an empty actionable string, indexOf gives 0 and the end is the full
        // length.
        val clickableRange = with(fullText.indexOf(actionableText)) {
            val end = if (actionableText.isEmpty()) fullText.length else this + actionableText.length
            this to end
        }

        val span = SpannableString(fullText).also {
            it.setSpan(clickableSpan, clickableRange.first, clickableRange.second, SPAN_INCLUSIVE_EXCLUSIVE)
        }

        textView.apply {
            text = span
            // Without LinkMovementMethod, taps would not reach the span's onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The blocker and the recycler are never shown together. The app bar is expanded so the
     * toolbar stays on screen while the blocker is up.
     */
    private fun renderBlockingView(shouldRenderView: Boolean) = with(binding) {
        blockingView.siteListBlocker.isVisible = shouldRenderView
        siteRecycler.isVisible = !shouldRenderView
        renderNavBar()
    }

    private fun renderOrHideRecyclerView(isDataAvailable: Boolean) {
        val isVisible = isDataAvailable
        binding.siteRecycler.isVisible = isVisible
        // The app bar is expanded only when the list is being hidden. A list that becomes visible
        // keeps its current scroll state.
        if(!isDataAvailable){
            renderNavBar()
        }
    }

    private fun renderLoading(isLoading: Boolean) {
        binding.swipeLayout.isRefreshing = isLoading
        // The scrim is shown for exactly as long as the refresh spinner.
        binding.scrimView.isVisible = isLoading
    }

    private fun renderSiteList(renderable: SiteListRenderable) = binding.siteRecycler
        ?.run {
            // The layout animation is scheduled before the new list is submitted, so it plays on
            // the layout that shows that list.
            if (renderable.shouldAnimate) {
                scheduleLayoutAnimation()
            }

            // After the list is submitted, the callback scrolls back to the first site.
            this@SitesListFragment.adapter.submitList(renderable.sites) { scrollToPosition(0) }
        }

    /**
     * Expands the app bar with animation. Both the blocking and empty paths call this.
     */
    private fun renderNavBar() = binding.appBarLayout.setExpanded(true, true)
}
