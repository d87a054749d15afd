/*
 * Shows a list of feature messages in a recycler with an empty-state description, and a toolbar
 * whose navigation button defers to the view model. onCreate sets the content view, configures the
 * recycler, then registers two observables: the list feeds the adapter and the empty flag toggles
 * the description. start runs only after both registrations.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ActivityFeaturesMessagingBinding
import com.lorroza.android.squarespaceapp.ui.adapters.FeaturesMessagesAdapter
import com.lorroza.android.squarespaceapp.ui.views.VerticalSpaceItemDecoration
import com.lorroza.android.squarespaceapp.viewmodel.FeaturesMessagingViewModel
import com.lorroza.android.tracking.Trackable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FeaturesMessagingActivity : Hilt_FeaturesMessagingActivity(), Trackable {
    companion object {
        fun getIntent(activity: Activity) = Intent(activity, FeaturesMessagingActivity::class.java)
    }

    private val viewModel: FeaturesMessagingViewModel by viewModels()
    override val trackingName = "featuresMessagingInbox"
    /**
     * Lazy with no locking, since it is first touched from onCreate on the main thread.
     */
    private val binding: ActivityFeaturesMessagingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFeaturesMessagingBinding.inflate(layoutInflater)
    }

    /**
     * One adapter lives for the activity, and submitList replaces its contents each time the view
     * model emits.
     */
    private val featuresAdapter = FeaturesMessagesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.themedToolbar.setNavigationOnClickListener {
            viewModel.onNavigateUp()
        }

        binding.messagesRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = featuresAdapter
            addItemDecoration(
                VerticalSpaceItemDecoration(
                    R.dimen.spacing_medium
                )
            )
            scheduleLayoutAnimation()
        }

        bind(viewModel) {
            register(viewModel.dataObservable) { list ->
                featuresAdapter.submitList(list)
            }
            // GONE removes the description from layout whenever the list has items.
            register(viewModel.isEmptyObservable) { isEmpty ->
                binding.emptyListDescription.visibility =
                    if (isEmpty) View.VISIBLE else View.GONE
            }
        }.start()
    }
}
