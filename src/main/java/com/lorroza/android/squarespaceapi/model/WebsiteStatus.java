/*
 * Wraps a single mutable SiteStatus value, with equality and hashing defined by that value alone.
 */
package com.lorroza.android.squarespaceapi.model;

/**
 * Model class to represent the status object of a website
 */
public class WebsiteStatus {
    SiteStatus value;

    public WebsiteStatus(SiteStatus status) {
        value = status;
    }

    public SiteStatus getValue() {
        return value;
    }

    public void setValue(SiteStatus value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WebsiteStatus that = (WebsiteStatus) o;

        // Compares with ==, so two wrappers are equal only when they hold the identical SiteStatus
        // reference, or when both hold null.
        return value == that.value;

    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
