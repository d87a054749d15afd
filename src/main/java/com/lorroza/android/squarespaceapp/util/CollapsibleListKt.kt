package com.lorroza.android.squarespaceapp.util
