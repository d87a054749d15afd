/*
 * Lets an implementing type supply its own trackingName string.
 */
package com.lorroza.android.tracking

interface Trackable {
    val trackingName: String
}
