/*
 * Hosts the inventory screens in one activity: getIntent packs an InventoryAction into the launch
 * intent, onResume binds the view model and starts it with that action, and back presses pop
 * fragments until the last one, which leaves with an up transition.
 */
package com.lorroza.android.commerce.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.lorroza.android.commerce.BaseActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.transitionUp
import com.lorroza.android.commerce.viewmodel.InventoryAction
import com.lorroza.android.commerce.viewmodel.InventoryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Encapsulates the inventory view
 */

@AndroidEntryPoint(BaseActivity::class)
class InventoryActivity : Hilt_InventoryActivity() {
    private val viewModel: InventoryViewModel by viewModels()

    companion object {
        private const val KEY_EXTRA_ACTION = "key_inventoryAction"

        // The action travels as a Parcelable extra, so onResume can read it back with
        // getParcelableExtra.
        fun getIntent(context: Context, action: InventoryAction): Intent {
            return with(Intent(context, InventoryActivity::class.java)) {
                putExtra(KEY_EXTRA_ACTION, action)
            }
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            transitionUp()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commerce)
    }

    override fun onResume() {
        super.onResume()
        val model = bind(viewModel) {}

        // Throws if the activity was launched without the extra; every resume re-reads it and
        // calls start again.
        val inventoryAction = intent.getParcelableExtra<Parcelable>(KEY_EXTRA_ACTION)!!

        model.start(inventoryAction as InventoryAction)
    }
}
