package com.lorroza.android.squarespaceapp.repository
