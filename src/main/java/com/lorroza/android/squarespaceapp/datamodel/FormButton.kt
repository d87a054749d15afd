/*
 * Describes a button by id and title; icon is null unless given.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class FormButton (
        val id: String,
        val title: String,
        val icon: String? = null
)
