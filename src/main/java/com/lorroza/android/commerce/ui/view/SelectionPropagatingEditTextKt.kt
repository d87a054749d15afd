package com.lorroza.android.commerce.ui.view
