package com.lorroza.android.sitecreation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.commons.app.finishWithResult
import com.lorroza.android.commons.app.navigation.SupportsBackNavigation
import com.lorroza.android.mvvm.ActivityViewModelDelegate
import com.lorroza.android.sitecreation.Injector
import com.lorroza.android.sitecreation.R
import com.lorroza.android.sitecreation.view.base.BaseDiRxActivity
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel
import com.lorroza.android.sitecreation.viewmodel.SiteCreationViewModel
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel

/**
 * Entry point for other activities to launch the site creation flow, so the user can either
 * create a blank site, or choose one of our site templates.
 */
class SiteCreationActivity : BaseDiRxActivity() {

    private val siteCreationViewModel: SiteCreationViewModel by ActivityViewModelDelegate(
        this,
        SiteCreationViewModel::class
    )

    private val siteCreationRequestViewModel: SiteCreationRequestViewModel by ActivityViewModelDelegate(
        this,
        SiteCreationRequestViewModel::class
    )
    private val templateSelectionViewModel: TemplateSelectionViewModel by ActivityViewModelDelegate(
        this,
        TemplateSelectionViewModel::class
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_site_creation)

        // This must run before initializeAndStartViewModels, where the view model delegates are
        // first read.
        Injector.inject(this)

        initializeAndStartViewModels()
    }

    private fun initializeAndStartViewModels() {
        // Closing without a created site reports RESULT_CANCELED and no data.
        register(siteCreationViewModel.closeObservable) { finishWithResult(RESULT_CANCELED) }
        register(siteCreationViewModel.siteCreationResultObservable) {
            finishWithSuccess(it)
        }
        register(siteCreationViewModel.fragmentShowObservable) { startFragment(it) }

        // start() is called only after this activity subscribes to all three of this view model's
        // streams, so anything start triggers has a listener.
        siteCreationViewModel.start()
        // The child view models never finish the activity or navigate themselves. They forward
        // selections, results and close requests to siteCreationViewModel, which decides.
        register(templateSelectionViewModel.siteSelectionResultObservable) {
            siteCreationViewModel.onSiteSelected(
                it
            )
        }
        register(templateSelectionViewModel.closeObservable) { siteCreationViewModel.onCloseRequested() }
        register(siteCreationRequestViewModel.siteCreationResultObservable) {
            siteCreationViewModel.onSiteCreated(
                it
            )
        }
        register(siteCreationRequestViewModel.closeObservable) { siteCreationViewModel.onCloseRequested() }
    }

    private fun finishWithSuccess(createdSiteIdentifier: String) {
        val intent = Intent().apply { putExtra(KEY_RESULT_SITE_IDENTIFIER_URL, createdSiteIdentifier) }
        finishWithResult(RESULT_OK, intent)
    }

    private fun startFragment(fragmentRoute: FragmentRoute) {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(
            com.lorroza.android.ui.R.anim.lib_ui_rise,
            com.lorroza.android.ui.R.anim.lib_ui_slide_out_right
        )
        // A fragment already added under this tag is shown again and made primary, with no new
        // back stack entry.
        val existingFragment = supportFragmentManager.findFragmentByTag(fragmentRoute.tag)
            ?.also { transaction.show(it).setPrimaryNavigationFragment(it) }
        // Only a newly created fragment is added to the back stack, so re-showing a screen never
        // grows the stack.
        if (existingFragment == null) {
            fragmentRoute.provider.invoke().also {
                transaction
                    .add(R.id.fragmentPlaceholder, it, fragmentRoute.tag)
                    .setPrimaryNavigationFragment(it)
                    .addToBackStack(fragmentRoute.tag)
            }
        }
        transaction.commit()
    }

    override fun onBackPressed() {
        // Allow the optional SupportsBackNavigation fragment to veto activity back navigation.
        val fragment = supportFragmentManager.primaryNavigationFragment
        // The primary navigation fragment is the one set in startFragment. It can consume back
        // before the stack is touched.
        if (fragment != null && fragment is SupportsBackNavigation && fragment.handleBackPress()) {
            return
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            siteCreationViewModel.onFragmentBackStackExhausted()
        }
    }

    companion object {
        /**
         * finishWithSuccess and getResultValue both use this key, so they have to stay in sync.
         */
        private const val KEY_RESULT_SITE_IDENTIFIER_URL = "siteIdentifierUrl"
        private const val REQUEST_CODE = 1556

        /**
         * Builds a new intent for launching [SiteCreationActivity].
         *
         * @param context your [Context]
         */
        private fun newIntent(
            context: Context
        ): Intent {
            return Intent(context, SiteCreationActivity::class.java)
        }

        /**
         * Launch the site creation experience.
         *
         * Note: The calling app needs to register for the siteCreation REQUEST_CODE from [canHandleActivityResult] in
         * order to capture any site creation results.
         *
         * @param activity Activity to use for launching SiteCreationActivity from.
         */
        internal fun launch(activity: Activity) {
            activity.startActivityForResult(
                newIntent(activity),
                REQUEST_CODE
            )
        }

        /**
         * As a last step, the calling app needs to register for the siteCreation REQUEST_CODE from [canHandleActivityResult]
         * in order to capture any site creation results.
         *
         * Following that, this will read the activity result value to extract the newly created site's unique identifier URL.
         *
         * @param data The result data from the activity result callback.
         * @return The newly created site's unique identifier URL.
         */
        @JvmStatic
        fun getResultValue(data: Intent?): String? {
            // This is null when data is null or carries no identifier, for example after
            // RESULT_CANCELED.
            return data?.getStringExtra(KEY_RESULT_SITE_IDENTIFIER_URL)
        }

        /**
         * Given an activity result callback's request code, tells whether this is from the Site Creation experience.
         *
         * @param requestCode from the activity result callback, tells whether your app should delegate site creation results handling.
         * @return True if your application should handle the activity result delegation to this module.
         */
        fun canHandleActivityResult(requestCode: Int): Boolean {
            // This is true only for the request code that launch passes to startActivityForResult.
            return requestCode == REQUEST_CODE
        }
    }
}
