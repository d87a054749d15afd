/*
 * Starts a print job through PrintHub for a given document adapter, always using the same fixed
 * job name.
 */
package com.lorroza.android.commerce.business;

import android.print.PrintDocumentAdapter;

import com.lorroza.android.commerce.internal.PrintHub;

import javax.inject.Inject;

public class Printer {

    private static final String JOB_NAME = "Commerce Document";
    private final PrintHub hub;

    @Inject
    public Printer(PrintHub hub) {
        this.hub = hub;
    }

    /**
     * The adapter supplies the printed content; nothing is returned to the caller.
     */
    public void print(PrintDocumentAdapter delegate) {
        hub.createJob(delegate, JOB_NAME);
    }
}
