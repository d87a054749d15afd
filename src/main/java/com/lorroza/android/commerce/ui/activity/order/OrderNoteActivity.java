/*
 * Shows the notes for one order and lets the user write a new note, switching a single container
 * between a note-list fragment and a composer fragment. composerShowing records which fragment is
 * in front, and the back button depends on it: with an open draft, back asks whether to discard it
 * instead of leaving. Saving shows a translucent progress overlay and passes the work to the
 * composer. The result comes back as an Otto bus event. On success the overlay fades and the list
 * returns; on failure the overlay fades and a toast may appear. Toolbar taps and dialog choices
 * are recorded through the tracker.
 */
package com.lorroza.android.commerce.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;
import com.lorroza.android.commerce.databinding.ActivityOrderNotesBinding;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.fragment.order.OrderNoteComposerFragment;
import com.lorroza.android.commerce.ui.fragment.order.OrderNoteListFragment;
import com.lorroza.android.commerce.ui.presenter.order.OrderNoteComposerPresenter;
import com.lorroza.android.commerce.ui.util.DialogHelperKt;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.core.util.TransitionUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.common.ui.BusActivity;

@AndroidEntryPoint(BusActivity.class)
public class OrderNoteActivity extends Hilt_OrderNoteActivity {

  @Inject CommerceEventTracker tracker;
  @Inject FragmentManager fragmentManager;

  private ActivityOrderNotesBinding binding;
  private OrderNoteListFragment noteListFragment;
  private OrderNoteComposerFragment composerFragment;

  /**
   * Both are read from the launching intent in every onCreate. orderId is passed to both
   * fragments, and orderStatus is the toolbar title until a fragment replaces it.
   */
  private String orderId, orderStatus;
  /**
   * True while the composer sits on top of the list. After the activity is recreated, it is set
   * again from whether the composer fragment can still be found by its tag.
   */
  private boolean composerShowing;

  public static Intent createIntent(Context context, String orderId, String orderStatus) {
    Intent intent = new Intent(context, OrderNoteActivity.class);
    intent.putExtra("ORDER_ID", orderId);
    intent.putExtra("ORDER_STATUS", orderStatus);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityOrderNotesBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());

    Intent intent = getIntent();
    orderId = intent.getStringExtra("ORDER_ID");
    orderStatus = intent.getStringExtra("ORDER_STATUS");

    setupToolbar();

    // On a fresh start the list is created. After a restore the fragment manager has already
    // re-attached the fragments, so only the references are looked up again by tag.
    if (savedInstanceState == null) {
      // no transition animation for the initial list
      showNoteListFragment(0, 0);

    } else {
      noteListFragment = (OrderNoteListFragment) fragmentManager.findFragmentByTag(OrderNoteListFragment.TAG);
      composerFragment = (OrderNoteComposerFragment) fragmentManager.findFragmentByTag(OrderNoteComposerFragment.TAG);
      composerShowing = composerFragment != null;
    }
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbarView);
    getSupportActionBar().setTitle(orderStatus);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    final int itemId = item.getItemId();

    if (itemId == android.R.id.home) {
      onBackPressed();
      return true;

    } else if (itemId == R.id.opt_add) {
      tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "newNoteButton");
      showComposerFragment();
      return true;

    } else if (itemId == R.id.opt_save) {
      tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "saveButton");
      saveNote();
      return true;

    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Both the toolbar home item and the system back key end up here. While composing, they ask for
   * confirmation rather than leaving the activity with the draft still open.
   */
  @Override public void onBackPressed() {
    if (composerShowing) {
      tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "cancelButton");
      showDiscardChangesDialog();
    } else {
      finish();
    }
  }

  /**
   * The overlay is shown before the composer starts saving. It is hidden only by the two bus
   * events handled below, so the composer must post one of them to clear the overlay.
   */
  private void saveNote() {
    showProgress();
    composerFragment.saveNote();
  }

  public void showDiscardChangesDialog() {
    tracker.recordView("DiscardMessage");
    DialogHelperKt.getDiscardChangesDialog(this,
        (dialog, which) -> {
          tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "DiscardMessage_yesButton");
          // The draft is cleared here because showComposerFragment reuses the same composer
          // instance, so an unreset draft would show up again the next time.
          if (composerFragment != null) {
            composerFragment.resetNote();
          }
          showNoteListFragment(R.anim.fade_in, R.anim.fade_out);
        }, (dialog, which) -> {
          tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "DiscardMessage_noButton");
    }).show();
  }

  /**
   * Reuses the composer instance kept from before, if there is one. The composer is added on top
   * of the list rather than replacing it, so the list stays attached underneath.
   */
  private void showComposerFragment() {
    if (composerFragment == null) {
      composerFragment = OrderNoteComposerFragment.create(orderId);
    }

    fragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        .add(R.id.container, composerFragment, OrderNoteComposerFragment.TAG)
        .commit();

    // The list's menu is turned off so that only the composer's actions show while composing.
    if (noteListFragment != null) {
      noteListFragment.setHasOptionsMenu(false);
    }

    getSupportActionBar().setTitle(R.string.new_note);
    composerShowing = true;
  }

  /**
   * Uses replace, which removes every fragment in the container, including a composer that was
   * added on top, so only the list remains. Passing 0 for both animations, as onCreate does, means
   * no animation.
   */
  private void showNoteListFragment(int enterAnim, int exitAnim) {
    if (noteListFragment == null) {
      noteListFragment = OrderNoteListFragment.create(orderId);
    }
    // This undoes the setHasOptionsMenu(false) applied when the composer was opened.
    noteListFragment.setHasOptionsMenu(true);

    fragmentManager.beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim)
        .replace(R.id.container, noteListFragment, OrderNoteListFragment.TAG)
        .commit();

    getSupportActionBar().setTitle(R.string.notes);
    composerShowing = false;
    // The options menu is rebuilt so that it matches the list now being shown rather than the
    // composer.
    invalidateOptionsMenu();
  }

  @Override public void finish() {
    super.finish();
    TransitionUtils.transitionOut(this);
  }

  /**
   * Success path: the draft is cleared so the reused composer starts out empty next time, then the
   * overlay is hidden and the list comes back.
   */
  @Subscribe public void on(OrderNoteComposerPresenter.OrderNoteCreatedEvent event) {
    if (composerFragment != null) {
      composerFragment.resetNote();
    }
    binding.progress.progressContainer.fadeOut();
    showNoteListFragment(R.anim.fade_in, R.anim.fade_out);
  }

  @Subscribe public void on(OrderNoteComposerPresenter.OrderNoteCreatedErrorEvent event) {
    binding.progress.progressContainer.fadeOut();
    // An id of zero means there is no message to show. Either way, the composer stays open so the
    // user can try again.
    if (event.errorMessageId != 0) {
      ToastUtils.show(this, event.errorMessageId);
    }
  }

  /**
   * The overlay is a half-transparent light gray, so the composer can still be seen underneath it
   * while the save runs.
   */
  private void showProgress() {
    ProgressView progressContainer = binding.progress.progressContainer;
    progressContainer.setBackground(getResources().getColor(R.color.lightest_gray_100));
    progressContainer.setBackgroundAlpha(0.5f);
    progressContainer.fadeIn();
  }
}
