package com.lorroza.android.squarespaceapp.ui.webview
