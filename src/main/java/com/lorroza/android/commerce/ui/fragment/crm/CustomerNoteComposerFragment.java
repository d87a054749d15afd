/*
 * Lets the user type a note for one customer and hands the text to CustomerNoteComposerPresenter
 * for creation; the customer id is read from the CUSTOMER_ID argument. The options menu is off at
 * creation and is switched on only while the text field holds text. An RxTextView subscription
 * that is made in onResume and disposed in onPause drives this switch. onResume also activates the
 * presenter and requests the keyboard after KEYBOARD_DELAY, and onPause deactivates the presenter.
 * saveNote and resetNote read or clear the same field, and showErrorMessage shows a string
 * resource as a toast.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerAction;
import com.lorroza.android.commerce.business.crm.CustomerObjectType;
import com.lorroza.android.commerce.business.crm.CustomerProductPage;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.databinding.FragmentCustomerNoteComposerBinding;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.fragment.BusFragment;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerNoteComposerPresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerNoteComposerView;
import com.lorroza.android.core.extensions.DisposableExtensionsKt;
import com.lorroza.android.core.util.VisualUtils;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@AndroidEntryPoint(BusFragment.class)
public class CustomerNoteComposerFragment extends Hilt_CustomerNoteComposerFragment
        implements CustomerNoteComposerView {

    public static final String TAG = "CustomerNoteComposerFragment";

    /**
     * Passed to VisualUtils.requestKeyboardDelayed in onResume as the wait before the keyboard is
     * requested for the note field.
     */
    public static final int KEYBOARD_DELAY = 300;

    @Inject CustomerNoteComposerPresenter customerNoteComposerPresenter;
    @Inject EventTracker eventTracker;

    private FragmentCustomerNoteComposerBinding binding;

    /**
     * Read once in onCreate from the argument that create stores, then passed to createNote on
     * every save.
     */
    private String currentCustomerId;
    /**
     * Holds the text-change subscription from setupNote; each resume replaces it and each pause
     * disposes it, so only one is live while the fragment is resumed.
     */
    private Disposable disposable;

    public static CustomerNoteComposerFragment create(String customerId) {
        CustomerNoteComposerFragment fragment = new CustomerNoteComposerFragment();
        FragmentKt.putArgument(fragment, "CUSTOMER_ID", customerId);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts without a menu; the text listener turns it on once the note has text, so an empty
        // note offers no menu actions.
        setHasOptionsMenu(false);
        currentCustomerId = getArguments().getString("CUSTOMER_ID");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerNoteComposerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_customer_note_composer, menu);

    }

    @Override public void onResume() {
        super.onResume();
        VisualUtils.requestKeyboardDelayed(binding.customerNote, getActivity(), KEYBOARD_DELAY);
        customerNoteComposerPresenter.activate();
        setupNote();
    }

    @Override public void onPause() {
        super.onPause();
        customerNoteComposerPresenter.deactivate();
        DisposableExtensionsKt.disposeSafely(disposable);
    }

    @Override public void onDestroyView() {
        // The keyboard is hidden before super tears the view down, while binding still refers to
        // the note field.
        VisualUtils.hideKeyboard(binding.customerNote, getActivity());
        super.onDestroyView();
    }

    private void setupNote() {
        disposable = RxTextView.textChanges(binding.customerNote)
            .subscribe(textChange -> {
                // textChanges emits the current text as soon as it is subscribed, so the menu
                // state is set on resume as well as on each edit; an empty field, for example,
                // gives setHasOptionsMenu(false).
                setHasOptionsMenu(!TextUtils.isEmpty(textChange));
                // Makes the activity rebuild its menu so that the new visibility shows at once.
                getActivity().invalidateOptionsMenu();
            });
    }

    public void resetNote() {
        binding.customerNote.setText("");
    }

    public void saveNote() {
        String noteText = binding.customerNote.getText().toString();
        // The text is sent without trimming, and the interaction is recorded right after the
        // request, before the presenter reports any result.
        customerNoteComposerPresenter.createNote(currentCustomerId, noteText);
        eventTracker.interact(ProductArea.CUSTOMERS, CustomerProductPage.CUSTOMER_NOTES, CustomerAction.CREATE, CustomerObjectType.NOTE);
    }

    @Override
    public void showErrorMessage(@StringRes final int errorMessageId) {
        ToastUtils.show(getActivity(), errorMessageId);
    }
}
