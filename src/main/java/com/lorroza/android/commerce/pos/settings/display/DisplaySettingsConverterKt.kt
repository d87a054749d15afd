package com.lorroza.android.commerce.pos.settings.display
