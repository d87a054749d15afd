/*
 * View contract for the customer note composer that adds nothing to MvpView.
 */
package com.lorroza.android.commerce.ui.view.presenter.crm;

import com.lorroza.android.commerce.ui.view.presenter.MvpView;

public interface CustomerNoteComposerView extends MvpView {
}
