/*
 * Holds one deprecated palette as a data class of seventeen color groups, each field typed by its
 * own group class, so equality and copy work group by group.
 */
package com.lorroza.android.design

@Deprecated("Use RosettaTheme")
data class SqspColors(
    val base: BaseColors,
    val gray100: Gray100Colors,
    val gray200: Gray200Colors,
    val gray300: Gray300Colors,
    val gray600: Gray600Colors,
    val gray800: Gray800Colors,
    val gray900: Gray900Colors,
    val red300: Red300Colors,
    val red500: Red500Colors,
    val green300: Green300Colors,
    val green500: Green500Colors,
    val orange300: Orange300Colors,
    val orange500: Orange500Colors,
    val blue100: Blue100Colors,
    val blue300: Blue300Colors,
    val blue500: Blue500Colors,
    val blue900: Blue900Colors,
)
