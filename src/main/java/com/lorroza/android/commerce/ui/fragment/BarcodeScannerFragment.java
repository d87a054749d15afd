/*
 * Shows a full-screen camera barcode scanner and posts each decoded text on the bus inherited from
 * BusFragment as a BarcodeScannedEvent. onCreateView builds the ZXingScannerView. onViewCreated
 * records a view and sets tolerance, autofocus and formats. onResume and onPause start and stop
 * the camera, so it runs only while the fragment is resumed. handleResult receives decoded results
 * because the fragment registers itself as the view's result handler on each resume.
 */
package com.lorroza.android.commerce.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

@AndroidEntryPoint(BusFragment.class)
public class BarcodeScannerFragment extends Hilt_BarcodeScannerFragment implements ZXingScannerView.ResultHandler {

    @Inject CommerceEventTracker tracker;

    public static final String TAG = "BarcodeScannerFragment";

    private ZXingScannerView scannerView;

    public static BarcodeScannerFragment create() {
        return new BarcodeScannerFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built against the host activity and kept in scannerView; the later lifecycle
        // methods use it without null checks, so they rely on onCreateView having run first.
        scannerView = new ZXingScannerView(getActivity());
        return scannerView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tracker.recordView("barcodeScanner");

        scannerView.setAspectTolerance(0.5f);
        scannerView.setAutoFocus(true);

        setupFormats();
    }

    @Override public void onResume() {
        super.onResume();

        // The handler is set again on every resume, before the camera starts, so results reach
        // handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override public void handleResult(Result rawResult) {
        bus.post(new BarcodeScannedEvent(rawResult.getText()));
    }

    @Override public void onPause() {
        super.onPause();

        scannerView.stopCamera();
    }

    /**
     * Guarded so that a call before onCreateView does nothing instead of failing.
     */
    public void setupFormats() {
        if (scannerView != null) {
            scannerView.setFormats(ZXingScannerView.ALL_FORMATS);
        }
    }

    public static class BarcodeScannedEvent {
        public final String value;
        public BarcodeScannedEvent(String value) {
            this.value = value;
        }
    }

}
