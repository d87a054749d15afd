package com.lorroza.mobile.ktx

/**
 * useful when using the when statement, as when may be used without parameters:
 * when { ..clausulas.. }. When using when will force the caller to implement an else clausule
 * in case of adding new subclasses. This property may be used to force the check of all
 * lines in the when without else, but in a compilation time.
 *
 * usage:
 * when {
 *  ..clausulas..
 * }.exhaustive
 */
val <T> T.exhaustive
	get() = this
