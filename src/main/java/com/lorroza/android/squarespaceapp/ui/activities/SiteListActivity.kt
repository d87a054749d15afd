/*
 * Hosts the sites list fragment in one container and connects the screen to the sites list view
 * model. The fragment is attached only on a fresh start. Back presses go to that fragment when it
 * is found by its tag. Results from site creation become success or cancel calls on the view
 * model.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.sitecreation.view.SiteCreationActivity
import com.lorroza.android.squarespaceapp.databinding.ActivitySiteListBinding
import com.lorroza.android.squarespaceapp.ui.fragments.SitesListFragment
import com.lorroza.android.squarespaceapp.viewmodel.SitesListViewModel
import com.lorroza.android.tracking.Trackable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class SiteListActivity : Hilt_SiteListActivity(), Trackable {

    private val viewModel: SitesListViewModel by viewModels()

    /**
     * Inflated on first access in onCreate on the main thread, so no synchronization is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySiteListBinding.inflate(layoutInflater)
    }

    override val trackingName = "siteList"

    companion object {

        fun getIntent(activity: Activity): Intent {
            return Intent(activity, SiteListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragment itself, and attaching again
        // here would swap the restored fragment for a new one.
        savedInstanceState ?: run {
            attachFragments()
        }
    }

    private fun attachFragments() {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.sitesListContainerFrame.id,
                SitesListFragment.create(),
                SitesListFragment.TAG
            )
            .commit()
    }

    /**
     * Falls back to the default behavior only when no fragment with that tag is attached.
     */
    override fun onBackPressed() {
        (supportFragmentManager
            .findFragmentByTag(SitesListFragment.TAG) as? SitesListFragment)
            ?.let {
                it.onBackPressed()
            } ?: super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (SiteCreationActivity.canHandleActivityResult(requestCode)) {
            // Any code other than RESULT_OK, including custom ones, counts as a cancel.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onSiteCreationSuccess(
                    SiteCreationActivity.getResultValue(data)
                )
            } else {
                viewModel.onSiteCreationCanceled()
            }
        }
        // Runs for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
