package com.lorroza.android.mvvm.routing

/**
 * Marker interface for the router that routes are dispatched with.
 */
interface RouteResolver
