/*
 * Checked exception carrying a discount update's validation error messages; the constructor's list
 * reference is stored and returned as given, with no copy.
 */
package com.lorroza.android.commerce.business.exception;

import java.util.List;

public class DiscountUpdateException extends Exception {

    private final List<String> validationErrors;

    public DiscountUpdateException(List<String> validationErrors) {
        this.validationErrors = validationErrors;
    }

    public List<String> getValidationErrors() {
        return validationErrors;
    }
}
