/*
 * Turns navigation requests into Android screen changes for one injected Activity. It can close
 * that activity, pop its fragment back stack, or launch the product creation and product details
 * activities with a slide transition. Each activity launch builds an Intent from the target's
 * createIntent and passes it to TransitionUtils.transitionIn. Each sub-screen method gets a
 * FragmentRoute from FragmentRouter and adds it into productDetailsSubScreenContainerView through
 * navigate, which skips the add when that tag is already shown. A fragment method does nothing
 * when the activity is not of the subclass it needs.
 */
package com.lorroza.android.inventory.ui.router

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.util.TransitionType
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.create.selectpage.SelectProductPageActivity
import com.lorroza.android.inventory.legacy.product.create.selecttype.SelectProductTypeActivity
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsAction
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivityExtras
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

import javax.inject.Inject

/**
 * The runtime type of activity decides which methods take effect. Root and variant list need an
 * AppCompatActivity for the action bar, and the other sub-screens need only a FragmentActivity.
 */
class Router @Inject constructor(
    private val activity: Activity,
    private val fragmentRouter: FragmentRouter
) : RouteResolver {

    fun closeScreen() {
        activity.finish()
    }

    /**
     * The Router never passes addToBackStack to navigate, so each sub-screen is pushed under its
     * tag and this pop removes the latest one. Nothing happens for a plain Activity.
     */
    fun popFragment() {
        (activity as? FragmentActivity)?.supportFragmentManager?.popBackStack()
    }

    fun startSelectProductPageActivity() {
        val intent = SelectProductPageActivity.createIntent(activity)
        TransitionUtils.transitionIn(activity, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    fun startSelectProductTypeActivity(collectionId: String) {
        val intent = SelectProductTypeActivity.createIntent(activity, collectionId)
        TransitionUtils.transitionIn(activity, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    /**
     * A CreateProduct action carries the collection and the type, so ProductDetailsActivity gets a
     * creation request instead of a product id.
     */
    fun startProductDetailsActivityNewProduct(collectionId: String, productType: ProductType) {
        val intent = ProductDetailsActivity.createIntent(
            context = activity,
            action = ProductDetailsAction.CreateProduct(collectionId, productType)
        )
        TransitionUtils.transitionIn(activity, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    /**
     * Only productId is required. The SKU, website id and push type default to null and are passed
     * unchanged inside ViewProduct.
     */
    fun startProductDetailsActivityExistingProduct(
        productId: String,
        variantSku: String? = null,
        websiteId: String? = null,
        pushType: ProductDetailsActivityExtras.PushType? = null
    ) {
        val intent = ProductDetailsActivity.createIntent(
            context = activity,
            action = ProductDetailsAction.ViewProduct(productId, variantSku, websiteId, pushType)
        )
        TransitionUtils.transitionIn(activity, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    fun startProductDetailsRootFragment(screen: ProductDetailsSubScreen.Root) {
        (activity as? AppCompatActivity)?.run {
            // The title is set before navigate, so it still changes when navigate returns early
            // because the root fragment is already present.
            supportActionBar?.setTitle(screen.screenNameRes)
            navigate(
                id = R.id.productDetailsSubScreenContainerView,
                route = fragmentRouter.startProductDetailsRootFragment(screen)
            )
        }
    }

    fun startProductDetailsVariantListFragment(screen: ProductDetailsSubScreen.VariantsList) {
        (activity as? AppCompatActivity)?.run {
            // The title is set in the same order as in the root method, so showing an existing
            // variant list again still resets the title.
            supportActionBar?.setTitle(screen.screenNameRes)
            navigate(
                id = R.id.productDetailsSubScreenContainerView,
                route = fragmentRouter.startProductDetailsVariantListFragment(screen)
            )
        }
    }

    /**
     * No action bar title is set here, so the cast only needs a FragmentActivity and the previous
     * title stays shown.
     */
    fun startProductDetailsOrganizationFragment(screen: ProductDetailsSubScreen.Organization) {
        (activity as? FragmentActivity)?.run {
            navigate(
                id = R.id.productDetailsSubScreenContainerView,
                route = fragmentRouter.startProductDetailsOrganizationFragment(screen)
            )
        }
    }

    fun startProductDetailsOrganizationCategoriesFragment(screen: ProductDetailsSubScreen.OrganizationCategories) {
        (activity as? FragmentActivity)?.run {
            // If a categories fragment with this tag is already present, navigate returns without
            // creating a second one.
            navigate(
                id = R.id.productDetailsSubScreenContainerView,
                route = fragmentRouter.startProductDetailsOrganizationCategoriesFragment(screen)
            )
        }
    }

    fun startProductDetailsOrganizationTagsFragment(screen: ProductDetailsSubScreen.OrganizationTags) {
        (activity as? FragmentActivity)?.run {
            navigate(
                id = R.id.productDetailsSubScreenContainerView,
                route = fragmentRouter.startProductDetailsOrganizationTagsFragment(screen)
            )
        }
    }

    fun startProductDetailsVisibilityFragment(screen: ProductDetailsSubScreen.Visibility) {
        (activity as? FragmentActivity)?.run {
            navigate(
                id = R.id.productDetailsSubScreenContainerView,
                route = fragmentRouter.startProductDetailsVisibilityFragment(screen)
            )
        }
    }

    companion object {
        @JvmStatic
        private val LOG = Logger(Router::class.java)
    }
}
