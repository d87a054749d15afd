/*
 * Scans a QR code with the back camera and returns its text to the calling activity under a key
 * chosen by the caller. The key arrives as an intent extra and is saved across recreation, and
 * onCreate throws without it. If camera permission is missing it is requested: a grant recreates
 * the activity so onCreate builds the reader, while a denial shows a dialog that finishes with no
 * data. onResume starts the reader and onPause releases it. Stop, back, a scan and the denial
 * dialog all end through setQRScanResultAndFinish with RESULT_OK.
 */
package com.lorroza.android.internaltools.impersonation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commons.permission.PermissionUtils
import com.lorroza.android.internaltools.R
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton
import github.nisrulz.qreader.QREader
import kotlin.jvm.JvmStatic

class QRScanActivity : AppCompatActivity() {
    /**
     * Stays null until setupQRReader runs, which happens only with permission, so onPause and
     * onResume check hasCameraPermission before using it.
     */
    private var qrReader: QREader? = null

    private var mySurfaceView: SurfaceView? = null
    private var hasCameraPermission = false
    /**
     * Name of the result extra the caller reads, not the scanned data itself.
     */
    private var scannedDataKey: String? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.internaltools_layout_qr_scanner)

        // The intent extra takes precedence; the saved bundle is the fallback when the intent
        // lacks it.
        scannedDataKey = when {
            intent.hasExtra(SCANNED_DATA_EXTRA_KEY) -> intent.getStringExtra(SCANNED_DATA_EXTRA_KEY)
            bundle != null -> bundle.getString(SCANNED_DATA_EXTRA_KEY)
            else -> null
        }

        // Fails at once because without a key the result extra could not be named.
        if (scannedDataKey.isNullOrBlank()) {
            throw ResultKeyMissingException()
        }

        // Read once here; a later grant reaches this point through recreate() rather than by
        // updating the flag.
        hasCameraPermission = PermissionUtils.checkPermissionGranted(this, CAMERA_PERMISSION)
        findViewById<Button>(R.id.btn_stop).setOnClickListener {
            stopQRReaderAndFinish()
        }

        mySurfaceView = findViewById(R.id.camera_view)
        if (hasCameraPermission) {
            setupQRReader()
        } else {
            PermissionUtils.requestPermission(this, CAMERA_PERMISSION, CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    private fun setupQRReader() {
        // Width and height are read from the surface view when the reader is built, and decoded
        // text goes straight to setQRScanResultAndFinish.
        qrReader = QREader.Builder(this@QRScanActivity, mySurfaceView) { data -> setQRScanResultAndFinish(data) }.facing(QREader.BACK_CAM)
                .enableAutofocus(true)
                .height(mySurfaceView!!.height)
                .width(mySurfaceView!!.width)
                .build()
    }

    /**
     * Stops the camera before finishing with a null result, which the helper treats as no scan.
     */
    private fun stopQRReaderAndFinish() {
        qrReader?.stop()
        setQRScanResultAndFinish()
    }

    override fun onPause() {
        super.onPause()
        if (hasCameraPermission) {
            qrReader!!.releaseAndCleanup()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission) {
            qrReader!!.initAndStart(mySurfaceView!!)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                PermissionUtils.onRequestPermissionsResult(grantResults, object : PermissionUtils.PermissionResultListener {
                    override fun onPermissionGranted() {
                        // Rechecks the actual grant before recreate(), which reruns onCreate with
                        // hasCameraPermission true.
                        if (PermissionUtils.checkPermissionGranted(this@QRScanActivity, CAMERA_PERMISSION)) {
                            recreate()
                        }
                    }

                    override fun onPermissionDenied() {
                        StyledDialog.Builder.newBuilder()
                                .withContext(this@QRScanActivity)
                                .withMessage(getString(R.string.internaltools_qr_scan_camera_needed))
                                .withRightButton(StyledDialogButton.Builder.newBuilder(getString(R.string.internaltools_qr_permissions_close))
                                        .setAsNegativeButton()
                                        .setOnClickListener { it.cancel(); setQRScanResultAndFinish() }
                                        .build())
                                .build()
                                .show()
                    }
                })
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the caller's key so a recreated activity still passes the check in onCreate.
        outState.putString(SCANNED_DATA_EXTRA_KEY, scannedDataKey)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Records RESULT_OK with null data and finishes, so the caller sees the same result as
        // pressing stop.
        setQRScanResultAndFinish()
        super.onBackPressed()
    }

    private fun setQRScanResultAndFinish(data: String? = null) {
        val resultIntent = Intent()
        // With data null the extra is still put under the key, so the caller's getStringExtra
        // returns null.
        resultIntent.putExtra(scannedDataKey, data)
        setResult(Activity.RESULT_OK, resultIntent)

        finish()
    }

    companion object {
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        /**
         * Request code for the camera permission request, matched in onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 100
        private const val SCANNED_DATA_EXTRA_KEY = "scanned_data_extra_key"

        /**
         * Starts [QRScanActivity] for a result. The scanned data is returned in the
         * result intent as a string extra under [resultReturnKey].
         */
        @JvmStatic
        fun startQRScanActivityForResult(activity: Activity,
                                         requestCode: Int,
                                         resultReturnKey: String) {
            val intent = Intent(activity, QRScanActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a scanner already at the top of the task instead of
            // stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(SCANNED_DATA_EXTRA_KEY, resultReturnKey)

            activity.startActivityForResult(intent, requestCode)
        }
    }
}
