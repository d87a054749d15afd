package com.lorroza.android.commerce.di.module.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * The hosting activity, as an AppCompatActivity, and its fragment manager. Every activity that
 * takes these bindings is an AppCompatActivity.
 */
@Module
@InstallIn(ActivityComponent.class)
public class FragmentModule {

  @Provides
  AppCompatActivity providesAppCompatActivity(Activity activity) {
    return (AppCompatActivity) activity;
  }

  @Provides
  FragmentManager providesFragmentManager(AppCompatActivity activity) {
    return activity.getSupportFragmentManager();
  }
}
