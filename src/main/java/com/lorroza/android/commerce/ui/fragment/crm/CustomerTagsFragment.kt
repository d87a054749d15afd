/*
 * Concrete tag editor for one customer, whose ID comes from the fragment arguments and is passed
 * to the presenter for loading and saving. On each resume the presenter is attached, activated and
 * asked for tags, and on pause it is detached and deactivated. The text-change subscription
 * follows the same resume and pause cycle.
 */
package com.lorroza.android.commerce.ui.fragment.crm

import android.os.Bundle
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.model.crm.TagToken
import com.lorroza.android.commerce.ui.presenter.crm.CustomerTagPresenter
import com.lorroza.android.core.extensions.disposeSafely
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint(CustomerTagsBaseFragment::class)
class CustomerTagsFragment : Hilt_CustomerTagsFragment() {
    private lateinit var customerId: String

    @Inject
    lateinit var customerTagPresenter: CustomerTagPresenter
    private var tagTextDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fail fast, so instances must be built through create to carry the ID.
        customerId = arguments?.getString("CUSTOMER_ID")
            ?: throw IllegalArgumentException("customerId can not be null, please use static create(customerId)")
        tracker.recordView("crmDetailTags")
    }

    override fun onResume() {
        super.onResume()
        customerTagPresenter.attachView(this)
        customerTagPresenter.activate()
        customerTagPresenter.getCustomerTags(customerId)

        // This resubscribes on every resume because onPause disposes the previous subscription.
        // The view already exists at this point, so the text stream is initialised.
        tagTextDisposable = subscribeToTagsContainer()
    }

    override fun onPause() {
        super.onPause()
        customerTagPresenter.detachView()
        customerTagPresenter.deactivate()
        tagTextDisposable.disposeSafely()
    }

    override fun closeScreen() {
        customerTagPresenter.closeScreen()
    }

    override fun saveTags(selectedTokens: Set<TagToken>) {
        customerTagPresenter.saveTags(selectedTokens, customerId)
    }

    companion object {
        @JvmStatic
        val TAG: String = CustomerTagsFragment::class.java.simpleName

        @JvmStatic
        fun create(customerId: String) = CustomerTagsFragment().apply {
            putArgument("CUSTOMER_ID", customerId)
        }
    }
}
