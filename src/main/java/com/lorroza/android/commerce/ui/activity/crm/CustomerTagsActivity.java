/*
 * Hosts a fragment for editing one customer's tags. It relays toolbar actions to that fragment and
 * shows or hides a progress overlay on bus events. The customer id must come from createIntent;
 * without it the screen shows an error and closes at once. Confirm asks the fragment to save. Back
 * and up check the fragment for unsaved or in-progress changes, then either hand off to its
 * discard dialog or finish.
 */
package com.lorroza.android.commerce.ui.activity.crm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.databinding.ActivityCustomerTagsBinding;
import com.lorroza.android.commerce.otto.events.DismissProgressEvent;
import com.lorroza.android.commerce.otto.events.ShowProgressEvent;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerTagsFragment;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.core.util.TransitionUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.common.ui.BusActivity;

@AndroidEntryPoint(BusActivity.class)
public class CustomerTagsActivity extends Hilt_CustomerTagsActivity {

  private CustomerTagsFragment customerTagsFragment;
  private ActivityCustomerTagsBinding binding;
  private static final Logger LOG = new Logger(CustomerTagsActivity.class);

  @Inject FragmentManager fragmentManager;
  @Inject CommerceEventTracker tracker;

  private static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";

  public CustomerTagsActivity() {
  }

  public static Intent createIntent(Context context, String customerId) {
    Intent intent = new Intent(context, CustomerTagsActivity.class);
    intent.putExtra(KEY_CUSTOMER_ID, customerId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCustomerTagsBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    String customerId = getIntent().getStringExtra(KEY_CUSTOMER_ID);

    // A missing id logs, shows an error toast and finishes before the toolbar or fragment are set
    // up, so customerTagsFragment stays null. The return stops the rest of onCreate from running.
    if (customerId == null) {
      LOG.error("Error, customerId can not be null, use createIntent() method");
      ToastUtils.show(this, R.string.error_customer_tags);
      finish();
      return;
    }

    setupToolbar();

    // A first start creates and attaches the fragment. After recreation the restored one is looked
    // up by its tag, so a second copy is not added.
    if (savedInstanceState == null) {
      customerTagsFragment = CustomerTagsFragment.create(customerId);
      fragmentManager
          .beginTransaction()
          .replace(R.id.container, customerTagsFragment, CustomerTagsFragment.Companion.getTAG())
          .commit();
    } else {
      customerTagsFragment =
          (CustomerTagsFragment) fragmentManager.findFragmentByTag(CustomerTagsFragment.Companion.getTAG());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    if (id == android.R.id.home) {
      // The up arrow shares back's discard check.
      onBackPressed();
      return true;
    } else if (id == R.id.opt_confirm) {
      saveTags();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbarView);
    getSupportActionBar().setTitle(R.string.customer_tags);
  }

  @Override
  public void onBackPressed() {
    onBack();
  }

  public void onBack() {
    // Tags that differ from the saved ones, or a tag still being entered, count as changes. In
    // that case the view is recorded with the tracker and the fragment's discard dialog decides
    // what happens next. With no fragment, the screen just finishes.
    if (customerTagsFragment != null
        && (customerTagsFragment.areTagsDifferent() || customerTagsFragment.isTagInProgress())) {
      tracker.recordView("crmDetailTagsDiscard");
      customerTagsFragment.showDiscardChangesDialog();
    } else {
      finish();
    }
  }

  @Override
  public void finish() {
    super.finish();
    TransitionUtils.transitionOut(this);
  }

  private void saveTags() {
    // The overlay is shown and hidden only by the ShowProgressEvent and DismissProgressEvent
    // handlers below, not here.
    customerTagsFragment.onSaveTagsClicked();
  }

  @Subscribe
  public void on(ShowProgressEvent event) {
    // Fades in the shared progress overlay, which stays up until a DismissProgressEvent fades it
    // out.
    binding.progress.progressContainer.fadeIn();
  }

  @Subscribe
  public void on(DismissProgressEvent event) {
    binding.progress.progressContainer.fadeOut();
  }
}
