package com.lorroza.android.mvvm

/**
 * [BaseView] acts as a marker interface for all [Activity]s, [Fragment]s, etc which will be
 * managing the user-interface of an application.
 */
interface BaseView
