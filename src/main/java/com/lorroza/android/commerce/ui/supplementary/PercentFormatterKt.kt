package com.lorroza.android.commerce.ui.supplementary
