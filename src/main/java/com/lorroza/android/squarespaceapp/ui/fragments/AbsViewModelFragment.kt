package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.mvvm.routing.RouteResolver

/**
 * Base of fragments that work through view models which publish routes for the injected router
 * (router injection and the disposal of view subscriptions come from the core BaseFragment).
 */
abstract class AbsViewModelFragment<R : RouteResolver> : com.lorroza.android.core.fragment.BaseFragment<R>()
