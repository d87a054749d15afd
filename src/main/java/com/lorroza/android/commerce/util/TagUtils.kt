/*
 * Drops everything through the last ",," plus one more character, so "a,,xb" gives "b".
 */
package com.lorroza.android.commerce.util

fun trimTag(tag: String): String {
    val start = tag.lastIndexOf(",,");
    return if(start==-1) tag else tag.substring(start+3)
}
