/*
 * Shows one customer's profile, opened through an intent made by createIntent that carries the
 * customer id. onCreate sets up the toolbar with an up arrow and, on first creation only, puts the
 * profile fragment into the container. The up arrow and every finish() call end with the
 * TransitionUtils exit transition.
 */
package com.lorroza.android.commerce.ui.activity.crm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.databinding.ActivityContainerBinding;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerProfileFragment;
import com.lorroza.android.core.util.TransitionUtils;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows one customer's profile in a {@link CustomerProfileFragment}.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class CustomerDetailsActivity extends Hilt_CustomerDetailsActivity {

  /**
   * createIntent writes the id under this key and onCreate reads it back, so both must keep using
   * this same key.
   */
  private static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";
  private ActivityContainerBinding binding;

  public static Intent createIntent(Context context, String customerId) {
    Intent intent = new Intent(context, CustomerDetailsActivity.class);
    intent.putExtra(KEY_CUSTOMER_ID, customerId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityContainerBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    setSupportActionBar(binding.toolbarView);
    // getSupportActionBar only returns the toolbar after setSupportActionBar above has run, so
    // these calls must stay after it.
    getSupportActionBar().setTitle(R.string.customers_profile_text);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // After recreation the fragment manager restores the profile fragment itself.
    if (savedInstanceState == null) {
      // This is null if the intent was not built by createIntent, and it is passed on to the
      // fragment unchanged.
      String customerId = getIntent().getStringExtra(KEY_CUSTOMER_ID);
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.container, CustomerProfileFragment.create(customerId), CustomerProfileFragment.TAG)
          .commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The up arrow only closes this screen rather than building a parent task, so the user
      // returns to whatever started it.
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void finish() {
    // Overriding finish means every close made through it, including the up arrow, runs the exit
    // transition.
    super.finish();
    TransitionUtils.transitionOut(this);
  }
}
