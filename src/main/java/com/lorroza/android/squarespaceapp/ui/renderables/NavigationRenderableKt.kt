package com.lorroza.android.squarespaceapp.ui.renderables

/*
 * Defines Navigation bar elements and behavior
 */
