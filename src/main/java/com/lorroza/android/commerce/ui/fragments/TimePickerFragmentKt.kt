package com.lorroza.android.commerce.ui.fragments
