/*
 * Hosts the payment list as a Compose screen inside a fragment view, passing user actions from the
 * screen to the view model, the event tracker and the router. The view model's state drives the
 * screen. Its one-shot effects are collected while the view is started, and error effects are
 * shown as toasts. Filter changes are tracked and then handed to the view model as fetch params
 * under the "payment_status_filter" key. View-tracking events come from an activity-scoped view
 * model, and each view creation ends by asking the view model to refresh.
 */
package com.lorroza.android.payments.ui.payment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel
import com.lorroza.android.core.ContentListEffect
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.payments.databinding.FragmentPaymentListBinding
import com.lorroza.android.payments.R
import com.lorroza.android.payments.router.Router
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class PaymentListFragment : Hilt_PaymentListFragment<Router>() {

    @Inject
    lateinit var tracker: PaymentsEventTracker

    private val binding: FragmentPaymentListBinding by viewBinding(FragmentPaymentListBinding::bind)
    /**
     * Scoped to the host activity, so this instance is shared with any other fragment of the same
     * activity that requests it.
     */
    private val trackingViewModel: CommerceTabTrackingViewModel by activityViewModels()
    private val viewModel: PaymentListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        com.lorroza.android.payments.R.layout.fragment_payment_list,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Disposing when the view tree's lifecycle is destroyed ties the composition to the
            // fragment's view rather than the fragment, so a recreated view builds a fresh
            // composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RosettaTheme {
                    // A null filter is not tracked, but it is still placed in the fetch params, so
                    // the view model receives it like any other filter value.
                    PaymentListScreen(
                        paymentListState = viewModel.state.collectAsStateWithLifecycle().value,
                        onFilterChange = { paymentStatusFilter ->
                            paymentStatusFilter?.let { tracker.onFilterPaymentList(it) }
                            val fetchParams = FetchParams(
                                mapOf(
                                    "payment_status_filter" to paymentStatusFilter
                                )
                            )
                            viewModel.updateFetchParams(fetchParams)
                        },
                        onPaymentClick = { router.startPaymentDetail(it) },
                        onRefresh = viewModel::refresh,
                        onNextPage = viewModel::loadNextPage
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so no
            // toast is attempted while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect {
                    // Only ShowErrorToast is acted on; every other effect is ignored by this
                    // fragment.
                    when (it) {
                        ContentListEffect.ShowErrorToast -> {
                            Toast.makeText(
                                requireContext(),
                                R.string.generic_error_message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {}
                    }
                }
            }
        }

        // Observed with the view's lifecycle owner, so this follows the fragment's view; the filter
        // is read from the state at the moment each event arrives.
        trackingViewModel.onPaymentListView.observe(viewLifecycleOwner) {
            tracker.onViewPaymentList(
                filter = (viewModel.state.value.fetchParams).getPaymentStatusFilter()
            )
        }

        // This runs on every view creation, including when the view is rebuilt after the fragment
        // returns from the back stack, so the list reloads each time.
        viewModel.refresh()
    }

    companion object {
        const val TAG = "payments"

        fun create(): PaymentListFragment {
            return PaymentListFragment()
        }
    }
}
