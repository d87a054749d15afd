package com.lorroza.android.commerce.ui.fragment.order

import com.lorroza.android.mvvm.routing.RouteResolver

/**
 * Base of the order screens that render a view model's state streams.
 */
abstract class CommerceMviFragment<R : RouteResolver> : CommerceFragment<R>()
