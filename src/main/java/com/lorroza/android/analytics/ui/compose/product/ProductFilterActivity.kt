/*
 * Hosts a Compose product filter screen in a Hilt-injected activity, with its view model scoped to
 * the activity. onCreate sets the themed screen content and then asks the view model to refresh.
 * The screen's back action closes the activity.
 */
package com.lorroza.android.analytics.ui.compose.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.design.RosettaTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ProductFilterActivity : Hilt_ProductFilterActivity() {

    companion object {
        private const val TAG = "ProductFilterActivity"

        /**
         * Builds an explicit intent with no extras for starting this screen.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, ProductFilterActivity::class.java)
        }
    }

    private val viewModel: ProductFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
                RosettaTheme {
                    ProductFilterScreen(
                        viewModel = viewModel,
                        onBack = { finish() },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

        viewModel.refresh()
    }

    /**
     * Each close, from the screen's back action or any other call to finish, runs the exit
     * transition after the base finish call.
     */
    override fun finish() {
        super.finish()

        TransitionUtils.transitionOut(this)
    }

}
