package com.lorroza.android.media.picker
