/*
 * Checked exception that adds no fields, message or constructors of its own.
 */
package com.lorroza.android.commerce.business.exception;

public class NoWebsitesException extends Exception {

}
