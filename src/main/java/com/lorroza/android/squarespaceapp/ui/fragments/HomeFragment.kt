package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentHomeBinding
import com.lorroza.android.squarespaceapp.ui.CanTrackVisibility
import com.lorroza.android.squarespaceapp.ui.CommerceTab
import com.lorroza.android.squarespaceapp.ui.adapters.HomeCardsAdapter
import com.lorroza.android.squarespaceapp.ui.router.CommerceTabRouter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.views.HomeCardPlaceholder
import com.lorroza.android.squarespaceapp.ui.views.VerticalSpaceItemDecoration
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.viewmodel.HomeViewModel
import com.lorroza.android.squarespaceapp.viewmodel.MainNavigationViewModel
import com.lorroza.android.squarespaceapp.viewmodel.WipRoutingViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<Router>(), CanTrackVisibility {
    companion object {
        const val TAG = "HomeFragment"

        fun create(): HomeFragment = HomeFragment()
    }

    @Inject
    lateinit var commerceTabRouter: CommerceTabRouter

    private var displayMessageIndicatorDisposable: Disposable? = null

    // Only forwards actual changes, and only while the fragment is attached
    override var nowVisible: Boolean by ExtendedDelegates.distinct(false) { new, _ ->
        if (isAdded) {
            // The view model is activity-scoped, so it can only be reached while the fragment is
            // attached.
            viewModel.onVisibleChange(new)
        }
    }

    internal val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    private val mainNavigationViewModel: MainNavigationViewModel by activityViewModels()

    /**
     * Lazy and held by the fragment, so the same adapter is reattached when the view is recreated.
     */
    private val cardsAdapter: HomeCardsAdapter by lazy {
        HomeCardsAdapter(
            { navigateToCommerceSubTab(CommerceTab.PAYMENTS)
            },
            { navigateToCommerceSubTab(CommerceTab.PAYOUTS)
            }
        )
    }

    private val itemDecoration: VerticalSpaceItemDecoration by lazy {
        VerticalSpaceItemDecoration(R.dimen.spacing_small)
    }

    /**
     * Activity-scoped, so its state is shared with the activity and outlives this fragment's view.
     */
    internal val viewModel: HomeViewModel by activityViewModels()

    private val wipRoutingViewModel: WipRoutingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setOnMenuItemClickListener { viewModel.onMenuItemClick(it.itemId) }
            getStartedSheetFab.setOnClickListener { viewModel.onFabClick() }
            swipeLayout.setOnRefreshListener { viewModel.onRefresh() }

            homeCardsRecycler.apply {
                adapter = cardsAdapter
                addItemDecoration(itemDecoration)
            }
        }
        bind(viewModel) {
            register(loadingObservable) { binding.swipeLayout.isRefreshing = it }
            register(menuItemsObservable, binding.toolbar.menu::renderMenuItems)
            register(homeCardsObservable) { renderHomeCards(it) }
            register(errorObservable) { renderError() }
        }.start()
        bind(wipRoutingViewModel).start()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen refreshes the settings.
        viewModel.refreshPosSettings()
    }

    override fun onResume() {
        super.onResume()
        // Subscribes on every resume and is disposed in onPause, so only one subscription is live
        // and the toolbar badge is updated only while the fragment is resumed.
        displayMessageIndicatorDisposable = viewModel.hasNewMessagesObservable.subscribe { hasNewMessages ->
            binding.toolbar.menu.findItem(R.id.action_feature_messages).actionView?.findViewById<TextView>(R.id.inbox_icon_badge)?.visibility =
                if (hasNewMessages) View.VISIBLE else View.GONE
        }
        // Runs after the subscription above, so the result of this lookup reaches the badge.
        viewModel.findUnreadFeatureMessages()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the subscribe in onResume; without this each resume would add another
        // subscriber.
        displayMessageIndicatorDisposable?.dispose()
    }
    internal fun renderHomeCards(cards: List<HomeCardPlaceholder>) {
        // A successful emission clears any earlier error view before showing the cards.
        binding.emptyCardListView.genericError.isVisible = false
        cardsAdapter.setItems(cards)
    }

    internal fun renderError() {
        // Only shows the error view; cards already in the adapter are left as they are.
        binding.emptyCardListView.genericError.isVisible = true
    }

    internal fun navigateToCommerceSubTab(tab: CommerceTab) {
        // Switches to the commerce tab first so the router then opens the sub-tab inside it.
        mainNavigationViewModel.onTabSelected(R.id.action_commerce)
        commerceTabRouter.forTab(tab)
    }
}
