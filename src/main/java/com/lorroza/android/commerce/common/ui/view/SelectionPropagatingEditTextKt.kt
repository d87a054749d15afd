package com.lorroza.android.commerce.common.ui.view
