/*
 * Screen for writing a note on one order, whose id comes in as an argument. On resume it asks for
 * the keyboard after a delay, activates the presenter, watches the note text and then requests the
 * order. On pause it deactivates the presenter and drops the text subscription. The options menu
 * shows only while the note holds text, and saveNote hands the text and the order id to the
 * presenter.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.common.util.KeyboardUtils;
import com.lorroza.android.commerce.databinding.FragmentOrderNoteComposerBinding;
import com.lorroza.android.commerce.ui.presenter.order.OrderNoteComposerPresenter;
import com.lorroza.android.core.extensions.DisposableExtensionsKt;
import com.lorroza.android.core.util.VisualUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.ui.fragment.BusFragment;

@AndroidEntryPoint(BusFragment.class)
public class OrderNoteComposerFragment extends Hilt_OrderNoteComposerFragment {

    public static final String TAG = "OrderNoteComposerFragment";

    private static final String BUNDLE_KEY_ORDER_ID = "ORDER_ID";
    /**
     * Delay passed to VisualUtils.requestKeyboardDelayed on each resume.
     */
    public static final int KEYBOARD_DELAY = 300;

    private FragmentOrderNoteComposerBinding binding;
    @Inject OrderNoteComposerPresenter orderNoteComposerPresenter;
    private String currentOrderId;
    private Disposable disposable;

    public OrderNoteComposerFragment() {
    }

    public static OrderNoteComposerFragment create(String orderId) {
        OrderNoteComposerFragment fragment = new OrderNoteComposerFragment();
        FragmentKt.putArgument(fragment, BUNDLE_KEY_ORDER_ID, orderId);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu starts hidden; setupNote turns it on once the note has text.
        setHasOptionsMenu(false);
        currentOrderId = getArguments().getString(BUNDLE_KEY_ORDER_ID);
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrderNoteComposerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(final @NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_order_note_composer, menu);
    }

    @Override public void onResume() {
        super.onResume();
        VisualUtils.requestKeyboardDelayed(binding.orderNote, getActivity(), KEYBOARD_DELAY);
        orderNoteComposerPresenter.activate();

        setupNote();

        orderNoteComposerPresenter.getOrder(currentOrderId);
    }

    @Override public void onPause() {
        super.onPause();
        orderNoteComposerPresenter.deactivate();
        // Each resume subscribes again, so disposing here keeps at most one text subscription
        // alive.
        DisposableExtensionsKt.disposeSafely(disposable);
    }

    @Override public void onDestroyView() {
        // Hides the keyboard before the superclass tears down the view.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onDestroyView();
    }

    private void setupNote() {
        // textChanges emits the current text on subscribe, so the menu state is set at once. For
        // example, typing "a" shows the menu and deleting it hides the menu, and
        // invalidateOptionsMenu redraws the menu each time.
        disposable = RxTextView.textChanges(binding.orderNote).subscribe(text -> {
            setHasOptionsMenu(!TextUtils.isEmpty(text));
            getActivity().invalidateOptionsMenu();
        });
    }

    public void resetNote() {
        binding.orderNote.setText("");
    }

    public void saveNote() {
        // The text is sent as it is, with no trimming or empty check here.
        String noteText = binding.orderNote.getText().toString();
        orderNoteComposerPresenter.createNote(currentOrderId, noteText);
    }
}
