package com.lorroza.android.commerce.pos.cart
