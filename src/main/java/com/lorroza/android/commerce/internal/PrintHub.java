/*
 * Starts Android print jobs: createJob hands the given document adapter and job name to the
 * injected PrintManager with default print attributes and returns the resulting job.
 */
package com.lorroza.android.commerce.internal;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import javax.inject.Inject;

public class PrintHub {

    private PrintManager printManager;

    @Inject
    public PrintHub(PrintManager printManager) {
        this.printManager = printManager;
    }

    public PrintJob createJob(PrintDocumentAdapter documentAdapter, String jobName) {
        final PrintAttributes printAttributes = new PrintAttributes.Builder().build();

        return printManager.print(jobName, documentAdapter, printAttributes);
    }

}
