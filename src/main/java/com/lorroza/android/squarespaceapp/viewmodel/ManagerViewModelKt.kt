package com.lorroza.android.squarespaceapp.viewmodel
