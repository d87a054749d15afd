package com.lorroza.android.files.upload
