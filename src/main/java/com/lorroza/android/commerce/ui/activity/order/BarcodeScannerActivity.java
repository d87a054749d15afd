/*
 * Hosts the barcode scanner fragment in a container layout and hands the scanned value back to
 * whoever started this activity for a result. The fragment reports a scan by posting
 * BarcodeScannedEvent on the Otto bus. The subscriber below puts the value into a result intent
 * under RESULT_DATA, sets RESULT_OK and finishes.
 */
package com.lorroza.android.commerce.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.databinding.ActivityContainerBinding;
import com.lorroza.android.commerce.ui.fragment.BarcodeScannerFragment;
import com.lorroza.android.core.util.TransitionUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.common.ui.BusActivity;

@AndroidEntryPoint(BusActivity.class)
public class BarcodeScannerActivity extends Hilt_BarcodeScannerActivity {

  /**
   * Callers read the scanned value from the result intent under this key.
   */
  public static final String RESULT_DATA = "result_data";

  @Inject FragmentManager fragmentManager;

  private ActivityContainerBinding binding;
  private BarcodeScannerFragment barcodeScannerFragment;

  public static Intent create(Context context) {
    return new Intent(context, BarcodeScannerActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityContainerBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());

    setupToolbar();

    // After a restore the fragment manager re-attaches the saved scanner fragment on its own, so
    // adding it again here would put a second scanner into the container.
    if (savedInstanceState == null) {
      barcodeScannerFragment = BarcodeScannerFragment.create();
      fragmentManager.beginTransaction()
        .add(R.id.container, barcodeScannerFragment, BarcodeScannerFragment.TAG)
        .commit();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbarView);
    getSupportActionBar().setTitle(R.string.scan_barcode);
  }

  /**
   * A single scan ends the activity, so any events that arrive after it are not turned into
   * further results.
   */
  @Subscribe public void on(BarcodeScannerFragment.BarcodeScannedEvent event) {
    Intent intent = new Intent();
    intent.putExtra(RESULT_DATA, event.value);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Both the scan result and the home button, which goes through onBackPressed, end up here, so
   * the exit transition runs on either path.
   */
  @Override public void finish() {
    super.finish();
    TransitionUtils.transitionOut(this);
  }
}
