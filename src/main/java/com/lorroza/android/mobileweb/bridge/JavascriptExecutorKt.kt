package com.lorroza.android.mobileweb.bridge
