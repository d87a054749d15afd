package com.lorroza.android.squarespaceapp.viewmodel

/**
 * Thrown if the list of home cards is empty
 */
class EmptyHomeCardListException : Exception()
