/*
 * Hosts the order fulfillment screen and runs barcode scanning for it. The order ID from the
 * launch Intent seeds a FulfillOrderFragment, which is added on first creation only. Scan requests
 * arrive through ScanBarCodeViewModel. Each one checks camera permission and asks for it if
 * needed. It then checks for a back-facing camera before the router opens the scanner. The scanned
 * string returns in onActivityResult and goes back to the same view model, with
 * BARCODE_SCANNING_CODE tying the permission, launch and result together.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.ActivityFulfillOrderBinding
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.ScanBarCodeViewModel
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.util.CameraUtils
import com.lorroza.android.core.util.TransitionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * One request code serves both the camera permission request and the scanner launch, and both
 * result callbacks filter on it.
 */
private const val BARCODE_SCANNING_CODE = 521

@AndroidEntryPoint(AppCompatActivity::class)
class FulfillOrderActivity : Hilt_FulfillOrderActivity(R.layout.activity_fulfill_order) {

    @Inject
    lateinit var router: Router

    /**
     * NONE skips locking, which holds only while this is read on the main thread, as in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFulfillOrderBinding.inflate(layoutInflater) }

    /**
     * A missing key or a non-String value is wrapped twice, by the inner and then the outer catch.
     * Missing extras skip the inner catch and are wrapped once. Each case ends as an
     * IllegalArgumentException with its causes kept.
     */
    val orderId: String by lazy {
        val intent = intent ?: throw IllegalArgumentException("$this has no launching Intent")
        try {
            val extras = intent.extras ?: throw IllegalArgumentException("Intent has no extras")
            try {
                if (!extras.containsKey(EXTRA_ORDER_ID)) {
                    throw IllegalArgumentException("Bundle missing key $EXTRA_ORDER_ID")
                }
                extras.get(EXTRA_ORDER_ID) as? String
                    ?: throw IllegalArgumentException(
                        "Bundle value with key $EXTRA_ORDER_ID is not of type ${String::class}"
                    )
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Intent missing expected extra", e)
            }
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(
                "The launching Intent of $this is missing the expected extra with key $EXTRA_ORDER_ID. " +
                        "Did you create the Intent using its static create method?", e
            )
        }
    }

    /**
     * Scoped to this activity: scan requests come from it, and scanned tracking numbers go back to
     * it.
     */
    private val scanBarCodeViewModel by viewModels<ScanBarCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // After recreation the FragmentManager restores the fragment itself, and replacing again
        // would swap in a fresh instance.
        if (savedInstanceState == null) {
            val fragment = FulfillOrderFragment.newInstance(orderId)
            supportFragmentManager.commit {
                replace(R.id.contentContainer, fragment, FulfillOrderFragment.TAG)
            }
        }

        // Each emission starts the permission check and scan flow in initiateScanBarCode.
        scanBarCodeViewModel.scanRequestReceived.observe(this) {
            initiateScanBarCode()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through finish(), so it gets the same keyboard and transition handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // region Exit Transition

    override fun finish() {
        // The keyboard is hidden before finishing, and the exit transition runs after
        // super.finish().
        KeyboardUtils.hideKeyboard(this)
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    // endregion

    // region barcode permission

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BARCODE_SCANNING_CODE) {
            // Only the camera permission is requested, so the first result is its result. An empty
            // array, as when the request is interrupted, counts as a denial.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScanActivity()
            } else {
                Toast.makeText(this, "Please allow camera access to scan barcode", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled scans, a null Intent or a missing result_data extra are
        // ignored without feedback.
        if (requestCode == BARCODE_SCANNING_CODE && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringExtra("result_data")
            result?.let {
                handleBarcodeScanResult(it)
            }
        }
    }

    private fun handleBarcodeScanResult(trackingNumber: String) {
        scanBarCodeViewModel.onTrackingNumberReceived(trackingNumber)
    }

    private fun initiateScanBarCode() { // we need camera access for scanning barcode
        // Any state but DENIED goes straight to the scanner. Otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // we don't have permission to access camera so we need to ask
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                BARCODE_SCANNING_CODE
            )
        } else {
            // we already have permission to access camera, go ahead scan code
            startBarcodeScanActivity()
        }
    }

    private fun startBarcodeScanActivity() {
        // Devices without a back-facing camera get a message instead. The router receives the
        // request code that onActivityResult matches on.
        if (CameraUtils.hasBackFacingCamera()) {
            router.showBarcodeScanner(BARCODE_SCANNING_CODE)
        } else {
            ToastUtils.show(
                this,
                R.string.barcode_scanning_not_supported
            )
        }
    }

    // endregion

    // region Intents

    companion object {
        private const val EXTRA_ORDER_ID = "ORDER_ID"

        fun createIntent(context: Activity, orderId: String): Intent {
            // This is the only extra orderId accepts, so an Intent built another way fails on
            // first access to orderId.
            return Intent(context, FulfillOrderActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
            }
        }
    }

    // endregion
}
