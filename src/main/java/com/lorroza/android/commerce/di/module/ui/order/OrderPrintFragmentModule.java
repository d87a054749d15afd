package com.lorroza.android.commerce.di.module.ui.order;

import android.content.Context;
import android.print.PrintManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.qualifiers.ActivityContext;

/**
 * The print service for the order print screen. It is taken from the activity, because printing
 * needs an activity context.
 */
@Module
@InstallIn(FragmentComponent.class)
public class OrderPrintFragmentModule {

  @Provides
  PrintManager providePrintManager(@ActivityContext Context context) {
    return (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
  }
}
