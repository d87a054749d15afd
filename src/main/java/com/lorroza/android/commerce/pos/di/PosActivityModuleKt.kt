/*
 * Holds the qualifier name that tags the app-wide linker binding.
 */
@file:JvmName("PosActivityModuleKt")

package com.lorroza.android.commerce.pos.di

const val SQUARE_OAUTH = "SquareOAuth"
