/*
 * Shows a product's categories and tags as two clickable rows and relays taps to the hosting
 * Context. A ProductOrganization is put into the arguments Bundle by create and read back lazily,
 * while update rewrites that entry and passes the new value to the injected presenter. The
 * presenter drives the four View properties, and each one redraws its widget only when the
 * assigned value differs from the current one. Row taps go to the presenter, and the
 * notifyOf…Click methods forward clicks to the host, which must implement
 * OrganizationFragmentCallback. The presenter is started and stopped together with the fragment's
 * onStart and onStop.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductDetailsOrganizationBinding
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.products.model.ProductOrganization
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@AndroidEntryPoint(Fragment::class)
class ProductDetailsOrganizationFragment : Hilt_ProductDetailsOrganizationFragment(),
    ProductDetailsOrganizationContract.View {

    companion object {
        val TAG: String = ProductDetailsOrganizationFragment::class.getName()

        @JvmStatic
        fun create(organization: ProductOrganization): ProductDetailsOrganizationFragment =
            ProductDetailsOrganizationFragment().apply {
                putArgument(
                    ProductDetailsOrganizationFragmentArguments.ORGANIZATION,
                    organization
                )
            }
    }

    private val binding by viewBinding(FragmentProductDetailsOrganizationBinding::bind)

    /**
     * The value is resolved on first read and then cached, so a later update call rewrites the
     * Bundle but not this value. A missing Bundle, a missing key or a value of the wrong type all
     * end as IllegalArgumentException.
     */
    val organization: ProductOrganization by lazy {
        val bundle = arguments ?: throw IllegalArgumentException("$this has no arguments")
        val key = ProductDetailsOrganizationFragmentArguments.ORGANIZATION
        // Both the require failure and the failed cast are caught here and rethrown with the
        // create hint, keeping the first exception as the cause.
        runCatching {
            require(bundle.containsKey(key)) { "Bundle missing key $key" }
            bundle.get(key) as? ProductOrganization
                ?: throw IllegalArgumentException(
                    "Bundle value with key $key is not of type ${ProductOrganization::class}"
                )
        }.getOrElse { e ->
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $key. " +
                    "Did you create the Fragment using its static create method?",
                e
            )
        }
    }

    @Inject
    override lateinit var presenter: ProductDetailsOrganizationContract.Presenter

    private var callback: OrganizationFragmentCallback? = null

    /**
     * Because of the inequality check, assigning "A" twice updates the subtitle only once, and
     * assigning null while the value is still null never touches the view.
     */
    override var categoriesSummary: String? by observableOnChange(null) { field, new ->
        if (field != new) updateCategoriesSummary(new)
    }

    /**
     * The value starts at true, so assigning true first does nothing and the row keeps its layout
     * state until false is assigned.
     */
    override var isCategoriesEnabled: Boolean by observableOnChange(true) { field, new ->
        if (field != new) updateCategoriesClickability(new)
    }

    override var categoriesDescription: String? by observableOnChange(null) { field, new ->
        if (field != new) updateCategoriesHintText(new)
    }

    override var tagsSummary: String? by observableOnChange(null) { field, new ->
        if (field != new) updateTagsSummary(new)
    }

    //region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the view is returned and the container attaches it.
        return inflater.inflate(R.layout.fragment_product_details_organization, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click handling is deferred to the Presenter.
        binding.categoriesView.setOnClickListener { presenter.onCategoriesClicked() }
        binding.tagsView.setOnClickListener { presenter.onTagsClicked() }
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a Context that lacks the callback fails at once with ClassCastException,
        // not later on a click.
        callback = context as? OrganizationFragmentCallback
            ?: throw ClassCastException("$context must implement ${OrganizationFragmentCallback::class.java.simpleName}")
    }

    override fun onDetach() {
        super.onDetach()
        // After this, the safe calls in notifyOfCategoriesClick and notifyOfTagsClick drop clicks
        // instead of reaching a detached host.
        callback = null
    }
    //endregion

    fun update(organization: ProductOrganization) {
        // Keep the arguments Bundle current so re-creation restores the latest organization,
        // then notify the Presenter.
        arguments?.putSerializable(
            ProductDetailsOrganizationFragmentArguments.ORGANIZATION,
            organization as Serializable
        )
        presenter.onOrganizationUpdated(organization)
    }

    //region Non-Binding Updates
    /**
     * Imperatively updates the Categories summary text.
     */
    private fun updateCategoriesSummary(summary: String?) {
        binding.categoriesView.subtitle = summary
    }

    private fun updateTagsSummary(summary: String?) {
        binding.tagsView.subtitle = summary
    }

    private fun updateCategoriesClickability(isEnabled: Boolean) {
        binding.categoriesView.isEnabled = isEnabled
    }

    private fun updateCategoriesHintText(description: String?) {
        binding.categoriesHint.text = description
    }
    //endregion

    //region ProductDetailsOrganizationContract.View Implementation
    override fun notifyOfCategoriesClick() {
        callback?.onCategoriesClicked()
    }

    override fun notifyOfTagsClick() {
        callback?.onTagsClicked()
    }
    //endregion

    interface OrganizationFragmentCallback {
        fun onCategoriesClicked()
        fun onTagsClicked()
    }
}

/**
 * Observable delegate that hands the old and new value to [onChange] after every assignment.
 */
private fun <T> observableOnChange(initialValue: T, onChange: (old: T, new: T) -> Unit) =
    object : ObservableProperty<T>(initialValue) {
        // This runs after the new value is stored, so the callback sees both values while the
        // property already holds the new one.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            onChange(oldValue, newValue)
        }
    }
