/*
 * Shows customer search results in a paged RecyclerView, for a query the host feeds in through
 * onQueryChanged or onQuerySubmitted. Typed queries go through one reusable SearchRunnable, which
 * is re-posted on a Handler after SEARCH_DELAY, so only the latest query reaches
 * performRemoteSearch. That method applies the empty and minimum-length rules before it asks
 * CustomerSearchPresenter for the first page. Scrolling near the end requests later pages from the
 * page start stored in PreferenceAccessor. The presenter is attached in onResume and detached in
 * onPause, and it answers through the CustomerSearchView methods.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.R2;
import com.lorroza.android.commerce.common.ui.adapters.supplementary.RecyclerViewPaginationLegacyScrollListener;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.adapter.crm.CustomerListAdapter;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerSearchPresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerSearchView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomersViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint(Fragment.class)
public class CustomerSearchFragment
  extends
    Hilt_CustomerSearchFragment
  implements
    CustomerSearchView {

  public static final String TAG = "CustomerSearchFragment";

  /**
   * The difference between parent and child index, which when current position is equal to it's adapter's item count is a
   * suitable trigger for fetching the next page.
   */
  private static final int TRIGGER_INDEX = 5;
  /**
   * Delay to debounce search calls, in order to not spam the server when a user is actively typing a query
   */
  private static final int SEARCH_DELAY = 700;
  /**
   * Minimum query length before a remote search is triggered
   */
  private static final int MINIMUM_QUERY_INPUT = 3;

  /**
   * Milliseconds for the progress fade-out in dismissProgress.
   */
  public static final int SHORT_FADE_OUT_DURATION = 150;
  /**
   * Milliseconds for the progress fade-in in showProgress.
   */
  public static final int LONG_FADE_IN_DURATION = 1000;

  /**
   * Handler() binds to the looper of the thread that constructs the fragment; every search post
   * and cancel goes through this one handler.
   */
  private Handler handler = new Handler();
  /**
   * One runnable for the fragment's whole life, starting with a null query; reusing the same
   * instance is what lets removeCallbacks cancel the previous post.
   */
  private SearchRunnable searchRunnable = new SearchRunnable(null, this);

  /**
   * @return a new instance for displaying the Customer Search screen
   */
  public static CustomerSearchFragment create() {
    return new CustomerSearchFragment();
  }

  /**
   * Set by CustomerSearchFragment_MembersInjector; tracker is read in onCreate, so injection must
   * have happened by then.
   */
  @Inject
  CommerceEventTracker tracker;
  @Inject
  CustomerSearchPresenter customerSearchPresenter;
  @Inject
  PreferenceAccessor prefs;

  /**
   * Filled by CustomerSearchFragment_ViewBinding from the inflated layout and nulled by its
   * unbind.
   */
  @BindView(R2.id.customerSearchBackgroundView)
  View backgroundView;
  @BindView(R2.id.customerSearchResultsView)
  RecyclerView resultsRecyclerView;
  @BindView(R2.id.customerSearchNoResultView)
  View noResultsView;
  @BindView(R2.id.progress_container)
  View progressContainer;

  private CustomerListAdapter customerListAdapter;

  /**
   * The host context, set in onAttach and cleared in onDetach; while it is null, background taps
   * do nothing.
   */
  private Callback callback;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tracker.recordView("crmSearch");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the container adds the returned view itself.
    return inflater.inflate(R.layout.fragment_customer_search, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpRecycler();
    // Tapping the dimmed background asks the host to close search; the null check covers taps that
    // arrive after onDetach.
    backgroundView.setOnClickListener(view1 -> {
      if (callback != null) {
        callback.onCloseRequested();
      }
    });
  }

  private void setUpRecycler() {
    // A fresh adapter is built each time the view is created, so rows from an earlier view are not
    // carried over.
    customerListAdapter = new CustomerListAdapter();
    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
    resultsRecyclerView.setLayoutManager(manager);
    resultsRecyclerView.setAdapter(customerListAdapter);

    // The lambda runs when the listener judges the list to be near its end, with TRIGGER_INDEX as
    // the threshold; it returns Unit.INSTANCE because the listener takes a Kotlin function.
    final RecyclerViewPaginationLegacyScrollListener listener = new RecyclerViewPaginationLegacyScrollListener(
        manager,
        customerListAdapter,
        TRIGGER_INDEX,
        () -> {
          // With no next page stored, the scroll request does nothing.
          if (!prefs.hasNextCustomerSearchPage()) {
            // If no next page available, fail safely
            return Unit.INSTANCE;
          }
          final String nextCustomerSearchPageStart = prefs.getNextCustomerSearchPageStart();
          // Requests the next page for the last query held by searchRunnable, starting from the
          // stored page start; unlike search, it shows no progress and does not reset pagination.
          nextPage(searchRunnable.query, nextCustomerSearchPageStart, 20);
          return Unit.INSTANCE;
        });

    resultsRecyclerView.addOnScrollListener(listener);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement Callback; attaching to any other context throws ClassCastException
    // at once.
    if (context instanceof Callback) {
      callback = (Callback) context;
    } else {
      throw new ClassCastException(context + " must implement " + Callback.class);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callback = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Attached before the presenter calls below, so their results can reach this view.
    customerSearchPresenter.attachView(this);

    // Only when the list already has rows, as after coming back to the screen, is the presenter
    // activated and the local results reloaded; with an empty list, the fragment waits for a
    // query.
    if (customerListAdapter != null && customerListAdapter.getItemCount() > 0) {
      customerSearchPresenter.activate();
      customerSearchPresenter.getLocalSearchCustomers();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Remove any pending search calls
    handler.removeCallbacks(searchRunnable);
    // Pairs with the attachView and activate calls in onResume.
    customerSearchPresenter.deactivate();
    customerSearchPresenter.detachView();
  }

  /**
   * Debounce: each change replaces the runnable's query, cancels the pending post and schedules a
   * new one, so typing "ann" with 200 ms gaps fires a single search for "ann" 700 ms after the
   * last key.
   */
  public void onQueryChanged(String query) {
    searchRunnable.updateQuery(query);
    handler.removeCallbacks(searchRunnable);
    handler.postDelayed(searchRunnable, SEARCH_DELAY);
  }

  /**
   * Submitting cancels any pending delayed search and searches at once, skipping both the empty
   * check and the three-character check in performRemoteSearch.
   */
  public void onQuerySubmitted(String query) {
    searchRunnable.updateQuery(query);
    handler.removeCallbacks(searchRunnable);
    search(query, null);
  }

  /**
   * Runs from SearchRunnable on the handler's thread. An empty query clears and hides the list;
   * one or two characters do nothing and leave the current results showing; three or more start a
   * search, so "an" is ignored and "ann" searches.
   */
  void performRemoteSearch(String query) {
    if (TextUtils.isEmpty(query)) {
      customerListAdapter.setData(new ArrayList<>());
      resultsRecyclerView.setVisibility(View.GONE);
    } else if (!TextUtils.isEmpty(query) && query.length() >= MINIMUM_QUERY_INPUT) {
      search(query, null);
    }
  }

  /**
   * Starts a fresh search from the first page: it resets the pagination preference, fades in the
   * progress view and requests page 0, passing nextPageStart through unchanged.
   */
  private void search(String query, String nextPageStart) {
    prefs.setSearchOrderPagination(false, 0);
    showProgress();
    nextPage(query, nextPageStart, 0);
  }

  private void nextPage(String query, String nextPageStart, int page) {
    customerSearchPresenter.getRemoteSearchCustomers(query, nextPageStart, page);
  }

  private void showProgress() {
    // Set to VISIBLE before alpha animates to 1 over 1000 ms so the fade can be seen;
    // hideProgressView undoes this through dismissProgress.
    progressContainer.setVisibility(View.VISIBLE);
    ViewPropertyAnimator animator = progressContainer.animate()
      .alpha(1)
      .setDuration(LONG_FADE_IN_DURATION);
    animator.setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
      }
    });
    animator.start();
  }

  private void dismissProgress() {
    // Already hidden, so no second fade starts.
    if (progressContainer.getVisibility() == View.GONE) {
      return;
    }

    progressContainer.animate()
      .alpha(0)
      .setDuration(SHORT_FADE_OUT_DURATION)
      .setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // The field may already have been nulled by unbind when the 150 ms fade ends, so it is
          // checked before use.
          if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
          }
        }
      });
  }

  @Override
  public void showErrorMessage(int errorMessageId) {
    ToastUtils.show(getActivity(), errorMessageId);
  }

  @Override
  public void renderSearchedCustomers(CustomersViewModel customersViewModel) {
    customerListAdapter.setData(customersViewModel.getList());
    // Shows the list and hides the no-results view together, so a search that follows an empty one
    // brings the list back.
    resultsRecyclerView.setVisibility(View.VISIBLE);
    noResultsView.setVisibility(View.GONE);
  }

  @Override
  public void showNoResults() {
    // Only shows the empty view; the list's visibility is left as it was.
    noResultsView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressView() {
    dismissProgress();
  }

  /**
   * Holds the latest query and a weak reference to the fragment, so a post still queued on the
   * handler does not keep the fragment reachable; if the fragment has been collected, run does
   * nothing.
   */
  private static class SearchRunnable implements Runnable {
    private String query;
    private WeakReference<CustomerSearchFragment> customerSearchFragmentWeakReference;

    SearchRunnable(String query, CustomerSearchFragment customerSearchFragment) {
      this.query = query;
      this.customerSearchFragmentWeakReference = new WeakReference<>(customerSearchFragment);
    }

    @Override
    public void run() {
      final CustomerSearchFragment customerSearchFragment = customerSearchFragmentWeakReference.get();
      if (customerSearchFragment != null) {
        customerSearchFragment.performRemoteSearch(query);
      }
    }

    /**
     * Only swaps the query; cancelling and reposting are left to the caller.
     */
    void updateQuery(String query) {
      this.query = query;
    }
  }

  /**
   * The host context must implement this, as onAttach enforces.
   */
  public interface Callback {
    void onCloseRequested();
  }
}
