package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment

/**
 * Base of the gift card redemption screens: a view-model fragment with the event tracker.
 */
abstract class BaseGiftCardFragment : MvvmFragment()
