/*
 * Defines the hide limit that SetUpPosRepository compares its stored count against.
 */
@file:JvmName("SetUpPosRepositoryKt")

package com.lorroza.android.squarespaceapp.repository

const val SET_UP_POS_HIDDEN_MAX_COUNT = 3
