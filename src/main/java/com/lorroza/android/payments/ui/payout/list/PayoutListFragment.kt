/*
 * Shows the payout list as Compose content inside an inflated layout and forwards filter, sort,
 * refresh, paging and item clicks to the view model, tracker and router. The view model's state
 * drives the screen. Its one-off effects raise an error toast while the view is at least started.
 * An activity-scoped tracking signal records list views using the current transfer status filter.
 * All wiring happens in onViewCreated, which finishes by asking for a first refresh.
 */
package com.lorroza.android.payments.ui.payout.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel
import com.lorroza.android.core.ContentListEffect
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.payments.R
import com.lorroza.android.payments.databinding.FragmentPaymentListBinding
import com.lorroza.android.payments.router.Router
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_PayoutListFragment on top of BaseFragment, and the router used for payout
 * detail navigation is inherited through it.
 */
@AndroidEntryPoint(BaseFragment::class)
internal class PayoutListFragment : Hilt_PayoutListFragment<Router>() {

    companion object {
        fun create(): PayoutListFragment {
            return PayoutListFragment()
        }
    }

    @Inject
    lateinit var tracker: PaymentsEventTracker

    /**
     * Binds to the view already inflated in onCreateView rather than inflating its own.
     */
    private val binding by viewBinding(FragmentPaymentListBinding::bind)
    /**
     * Activity-scoped, so it is shared with the hosting activity, while the payout view model
     * below is scoped to this fragment.
     */
    private val trackingViewModel: CommerceTabTrackingViewModel by activityViewModels()
    private val viewModel: PayoutListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.composeView) {
            // Ties the composition to the view tree's lifecycle, so it is disposed with the
            // fragment's view and not kept alive with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RosettaTheme {
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    // A null filter status skips tracking but is still sent to the view model, so
                    // clearing the filter still refetches. Sort tracking reads the transfer status
                    // from the state captured at the last recomposition.
                    PayoutListScreen(
                        payoutListState = state,
                        onFilterChange = { status ->
                            if (status != null) tracker.onFilterPayoutList(status)
                            viewModel.updateFetchParams(
                                FetchParams(mapOf("balance_transfer_status" to status))
                            )
                        },
                        onSortChange = { sortDirection ->
                            tracker.onSortPayoutList(
                                state.fetchParams.transferStatus,
                                sortDirection
                            )
                            viewModel.updateFetchParams(
                                FetchParams(mapOf("sort_direction" to sortDirection))
                            )
                        },
                        onPayoutClick = { paymentDisbursementId ->
                            router.startPayoutDetail(paymentDisbursementId)
                        },
                        onRefresh = { viewModel.refresh() },
                        onNextPage = { viewModel.loadNextPage() }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so toasts are never shown for a stopped screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        ContentListEffect.ShowErrorToast -> {
                            Toast.makeText(
                                requireContext(),
                                R.string.generic_error_message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }

        // The tracking view model is activity-scoped; the observer follows this fragment's view, so
        // a recreated view does not add another one.
        trackingViewModel.onPayoutListView.observe(viewLifecycleOwner) {
            // Reads the state's current value when the signal fires, so the tracked status is
            // whatever filter is active then.
            tracker.onViewPayoutList(viewModel.state.value.fetchParams.transferStatus)
        }

        // Runs on every view creation, so a recreated view also reloads its list.
        viewModel.refresh()
    }
}
