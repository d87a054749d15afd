/*
 * Exception subtype with no message or cause, recognized only by type.
 */
package com.lorroza.android.auth.sentinel

public class UserExitedFlowException : Exception()
