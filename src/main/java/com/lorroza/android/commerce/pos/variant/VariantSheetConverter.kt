package com.lorroza.android.commerce.pos.variant
