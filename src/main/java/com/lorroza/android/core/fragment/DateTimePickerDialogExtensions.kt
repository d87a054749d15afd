/*
 * Restyles an AlertDialog's positive and negative buttons with a shared text color and button text
 * appearance.
 */
package com.lorroza.android.core.fragment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.widget.Button

import androidx.core.content.ContextCompat

import com.lorroza.android.core.R

/**
 * getButton returns null until the dialog has been created, so call this after show().
 */
fun AlertDialog.styleButtons(context: Context) {
    getButton(DatePickerDialog.BUTTON_POSITIVE).style(context)
    getButton(DatePickerDialog.BUTTON_NEGATIVE).style(context)
}

fun Button.style(context: Context) {
    val textColor = ContextCompat.getColor(context, R.color.light_gray_100)
    val textAppearance = R.style.TextAppearance_Squarespace_Button
    setTextColor(textColor)
    setTextAppearance(textAppearance)
}
