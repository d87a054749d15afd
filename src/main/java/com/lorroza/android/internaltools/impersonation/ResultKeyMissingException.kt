package com.lorroza.android.internaltools.impersonation

/**
 * Thrown when [QRScanActivity] is started without the key under which it returns the scanned data.
 */
class ResultKeyMissingException : IllegalArgumentException("QRScanActivity needs the key of its result extra")
