/*
 * View contract that receives the list of commerce menu items to show.
 */
package com.lorroza.android.commerce.ui.view.presenter;

import com.lorroza.android.commerce.internal.CommerceMenuItem;

import java.util.List;

public interface MenuView extends MvpView {

    void showMenuItems(List<CommerceMenuItem> menuItems);
}
