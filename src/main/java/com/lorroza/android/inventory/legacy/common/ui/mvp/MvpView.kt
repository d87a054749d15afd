/*
 * Pairs a view with its presenter through a mutable property that can be assigned after
 * construction.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvp

interface MvpView<P : MvpPresenter> {

    var presenter: P
}
