/*
 * Runs the customer search screen. The base search activity handles query input, and this class
 * supplies the hint and the results fragment. It passes each query change or submission on to that
 * fragment. Closing finishes the activity with an exit transition.
 */
package com.lorroza.android.commerce.ui.activity.crm

import android.content.Context
import android.content.Intent
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.BaseSearchActivity
import com.lorroza.android.commerce.common.util.TransitionUtils
import com.lorroza.android.commerce.ui.fragment.crm.CustomerSearchFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseSearchActivity::class)
class CustomerSearchActivity : Hilt_CustomerSearchActivity<CustomerSearchFragment>(), CustomerSearchFragment.Callback {

    @Inject lateinit var stringResolver: StringResolver

    /**
     * The hint is looked up through the injected StringResolver, so injection must have happened
     * before the base class asks for it.
     */
    override fun getSearchHint() = stringResolver.getString(R.string.search_customers)

    override fun createResultsFragment(): CustomerSearchFragment = CustomerSearchFragment.create()

    /**
     * resultsFragment is nullable, so a query that arrives before the fragment exists is dropped,
     * not queued.
     */
    override fun onQueryChanged(query: String) {
        resultsFragment?.onQueryChanged(query)
    }

    override fun onQuerySubmitted(query: String) {
        resultsFragment?.onQuerySubmitted(query)
    }

    override fun onCloseRequested() {
        finish()
    }

    /**
     * onCloseRequested and every other finish path come through here, so the exit transition
     * always runs right after the activity is marked finishing.
     */
    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, CustomerSearchActivity::class.java)
    }

}
