package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.ProductSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Activity for editing Product settings
 */
@AndroidEntryPoint(AbstractFormActivity::class)
class ProductSettingsActivity : Hilt_ProductSettingsActivity() {

    override val viewModel: ProductSettingsViewModel by viewModels()

    /**
     * Read from the launching intent on each access. getIntent is what sets this extra.
     */
    private val productId: String
        get() = intent.getStringExtraOrThrow(EXTRA_PRODUCT_ID)

    override val trackingName = "productSettings"

    /**
     * savedInstanceState is not checked, so bind and start run again on the ViewModel that
     * viewModels() keeps across rotation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribe to the view model's routes before starting it
        viewModel.bind().start(productId)
    }

    companion object {
        private const val TAG = "ProductSettingsActivity"
        /**
         * The TAG prefix keeps this key distinct from other screens' extras.
         */
        private val EXTRA_PRODUCT_ID = "${TAG}.productId"

        /**
         * Creates an [Intent] that directs the user to the Product Settings screen for the given [productId].
         */
        fun getIntent(activity: Activity, productId: String): Intent {
            return Intent(activity, ProductSettingsActivity::class.java)
                .putExtra(EXTRA_PRODUCT_ID, productId)
        }
    }

}
