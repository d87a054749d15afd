/*
 * Hosts a single fragment listing one customer's orders and sends a tapped order to its detail
 * screen. The customer id arrives as an intent extra from createIntent and is handed to the
 * fragment when it is first created. On recreation the existing fragment is found by tag instead.
 * Order selections arrive as bus events handled by on(OrderItemSelectedEvent), which opens the
 * order detail through the router with a fade transition.
 */
package com.lorroza.android.commerce.ui.activity.crm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.databinding.ActivityCustomerOrdersBinding;
import com.lorroza.android.commerce.otto.events.OrderItemSelectedEvent;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerOrdersFragment;
import com.lorroza.android.core.util.TransitionType;
import com.lorroza.android.core.util.TransitionUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.common.ui.BusActivity;

/**
 * A {@link BusActivity} for viewing a customer's orders.
 */
@AndroidEntryPoint(BusActivity.class)
public class CustomerOrdersActivity extends Hilt_CustomerOrdersActivity {

  private static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";
  private CustomerOrdersFragment customerOrdersFragment;
  private String customerId;
  private ActivityCustomerOrdersBinding binding;

  @Inject FragmentManager fragmentManager;
  @Inject Router router;

  public CustomerOrdersActivity() {
  }

  public static Intent createIntent(Context context, String customerId) {
    Intent intent = new Intent(context, CustomerOrdersActivity.class);
    intent.putExtra(KEY_CUSTOMER_ID, customerId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCustomerOrdersBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    Intent intent = getIntent();
    // With no intent, customerId stays null and the fragment is created with a null id.
    if (intent != null) {
      customerId = intent.getStringExtra(KEY_CUSTOMER_ID);
    }

    setupToolbar();
    initFragments(savedInstanceState);
  }

  protected void initFragments(Bundle savedInstanceState) {
    // A null bundle means a first start, so the fragment is created and placed in the container.
    // Otherwise the fragment manager has restored it, and it is only looked up by tag so that no
    // duplicate is added.
    if (savedInstanceState == null) {
      customerOrdersFragment = CustomerOrdersFragment.create(customerId);
      fragmentManager
          .beginTransaction()
          .replace(R.id.container, customerOrdersFragment, CustomerOrdersFragment.TAG)
          .commit();
    } else {
      customerOrdersFragment = (CustomerOrdersFragment) fragmentManager.findFragmentByTag(CustomerOrdersFragment.TAG);
    }
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbarView);
    getSupportActionBar().setTitle(R.string.orders_title);
  }

  @Subscribe
  public void on(OrderItemSelectedEvent event) {
    router.showOrderDetail(event.orderId, TransitionType.FADE_IN_FADE_OUT);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow closes the screen directly, with no confirmation step.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Runs the exit transition after finishing, so both up and system-initiated finishes animate
    // the same way.
    TransitionUtils.transitionOut(this);
  }
}
