/*
 * Marker for notification payloads that travel as Android Parcelables.
 */
package com.lorroza.android.push

import android.os.Parcelable

interface PushNotification : Parcelable
