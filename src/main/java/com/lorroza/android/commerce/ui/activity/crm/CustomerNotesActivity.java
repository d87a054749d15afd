/*
 * Shows a customer's notes and lets the user add one, switching a single container between a note
 * list and a note composer. Menu items drive the flow: add stacks the composer over the list, save
 * shows progress and asks the composer to save, and back either offers to discard or closes the
 * screen. The result of a save arrives through the two @Subscribe handlers, which hide the
 * progress. On success they also clear the composer and return to the list. The composerShowing
 * flag records which view is up and decides what back does.
 */
package com.lorroza.android.commerce.ui.activity.crm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;
import com.lorroza.android.commerce.databinding.ActivityCustomerNotesBinding;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteComposerFragment;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteListFragment;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerNoteComposerPresenter;
import com.lorroza.android.commerce.ui.util.DialogHelperKt;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.core.util.TransitionUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.common.ui.BusActivity;

/**
 * A {@link BusActivity} for viewing the notes on a customer.
 */
@AndroidEntryPoint(BusActivity.class)
public class CustomerNotesActivity extends Hilt_CustomerNotesActivity {

  /**
   * Extra key shared by createIntent and onCreate for passing the customer id.
   */
  private static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";

  private CustomerNoteListFragment noteListFragment;
  private CustomerNoteComposerFragment composerFragment;
  private ActivityCustomerNotesBinding binding;
  private String customerId;
  /**
   * True while the composer is on screen; onBackPressed uses it to choose between the discard
   * dialog and finishing.
   */
  private boolean composerShowing;

  @Inject FragmentManager fragmentManager;

  public CustomerNotesActivity() {
  }

  public static Intent createIntent(Context context, String customerId) {
    Intent intent = new Intent(context, CustomerNotesActivity.class);
    intent.putExtra(KEY_CUSTOMER_ID, customerId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCustomerNotesBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    // Null if the activity was started without createIntent's extra, in which case the fragments
    // are created with a null id.
    customerId = getIntent().getStringExtra(KEY_CUSTOMER_ID);
    setupToolbar();

    // On a fresh start the list is shown with no custom animation, since 0 means none. After
    // recreation the fragment manager already holds the fragments, so they are looked up by tag
    // instead of created again. composerShowing is restored from whether the composer tag is still
    // present.
    if (savedInstanceState == null) {
      showNoteListFragment(0, 0);
    } else {
      noteListFragment = (CustomerNoteListFragment) fragmentManager.findFragmentByTag(CustomerNoteListFragment.TAG);
      composerFragment =
          (CustomerNoteComposerFragment) fragmentManager.findFragmentByTag(CustomerNoteComposerFragment.TAG);
      composerShowing = composerFragment != null;
    }
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbarView);
    getSupportActionBar().setTitle(R.string.customers_profile_text);
  }

  private void saveNote() {
    // The progress overlay stays up until one of the bus handlers below receives the save result.
    showProgress();
    composerFragment.saveNote();
  }

  /**
   * Confirms with the user if they want to discard their changes.
   */
  public void showDiscardChangesDialog() {
    // Confirming the discard clears the note and goes back to the list. The composer
    // instance is kept for the next add.
    DialogHelperKt.getDiscardChangesDialog(this, (di, i) -> {
      if (composerFragment != null) {
        composerFragment.resetNote();
      }
      showNoteListFragment(R.anim.fade_in, R.anim.fade_out);
    })
        .show();
  }

  // Switches to the note composer
  private void showComposerFragment() {
    // Reuses the kept instance, so after a discard the same composer object serves the next add.
    if (composerFragment == null) {
      composerFragment = CustomerNoteComposerFragment.create(customerId);
    }

    // add rather than replace stacks the composer on top of the list in the same container, and
    // the list stays attached beneath it.
    fragmentManager
        .beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        .add(R.id.container, composerFragment, CustomerNoteComposerFragment.TAG)
        .commit();

    if (noteListFragment != null) {
      // Turns off the list's options menu while composing; showNoteListFragment turns it back on.
      noteListFragment.setHasOptionsMenu(false);
    }

    getSupportActionBar().setTitle(R.string.new_note);
    composerShowing = true;
  }

  // Switches back to the note list
  private void showNoteListFragment(int animIn, int animOut) {
    if (noteListFragment == null) {
      noteListFragment = CustomerNoteListFragment.create(customerId);
    }

    noteListFragment.setHasOptionsMenu(true);

    // replace clears whatever the container holds, including a composer added by
    // showComposerFragment, and puts the list back.
    fragmentManager
        .beginTransaction()
        .setCustomAnimations(animIn, animOut)
        .replace(R.id.container, noteListFragment, CustomerNoteListFragment.TAG)
        .commit();

    getSupportActionBar().setTitle(R.string.customer_notes);
    composerShowing = false;
    // Rebuilds the options menu so it matches the list's restored menu.
    invalidateOptionsMenu();
  }

  @Override
  public void finish() {
    super.finish();
    // Applies this screen's exit transition after finishing, for every close path.
    TransitionUtils.transitionOut(this);
  }

  @Subscribe
  public void on(CustomerNoteComposerPresenter.CustomerNoteCreatedEvent event) {
    // On success, clears the composer so the next add starts empty, hides the progress and fades
    // back to the list.
    if (composerFragment != null) {
      composerFragment.resetNote();
    }
    dismissProgress();
    showNoteListFragment(R.anim.fade_in, R.anim.fade_out);
  }

  @Subscribe
  public void on(CustomerNoteComposerPresenter.CustomerNoteCreateErrorEvent event) {
    dismissProgress();
    // A zero message id shows no toast. Progress is hidden but the composer stays open, so the
    // user can try again.
    if (event.errorMessageId != 0) {
      ToastUtils.show(this, event.errorMessageId);
    }
  }

  private void showProgress() {
    ProgressView progressContainer = binding.progress.progressContainer;
    // While saving, a half-transparent light gray layer covers the screen behind the progress.
    progressContainer.setBackground(getResources().getColor(R.color.lightest_gray_100));
    progressContainer.setBackgroundAlpha(0.5f);
    progressContainer.fadeIn();
  }

  private void dismissProgress() {
    binding.progress.progressContainer.fadeOut();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // The toolbar up arrow goes through onBackPressed, so it gets the same discard check as the
    // back button.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    } else if (id == R.id.opt_add) {
      showComposerFragment();
      return true;
    } else if (id == R.id.opt_save) {
      saveNote();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Back button cancels the add new note fragment
    if (composerShowing) {
      showDiscardChangesDialog();
    } else {
      finish();
    }
  }
}
