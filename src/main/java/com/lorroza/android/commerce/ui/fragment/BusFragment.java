package com.lorroza.android.commerce.ui.fragment;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * A fragment that receives Otto events while it is resumed. Subclasses only declare their
 * {@code @Subscribe} methods and post through {@link #bus}.
 */
public abstract class BusFragment extends Fragment {

    @Inject
    protected Bus bus;

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }
}
