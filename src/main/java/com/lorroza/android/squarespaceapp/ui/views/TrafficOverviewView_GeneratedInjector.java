/*
 * Declares a single method that receives a TrafficOverviewView to have its dependencies injected.
 */
package com.lorroza.android.squarespaceapp.ui.views;

public interface TrafficOverviewView_GeneratedInjector {
  void injectTrafficOverviewView(TrafficOverviewView trafficOverviewView);
}
