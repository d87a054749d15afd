package com.lorroza.android.inventory.ui.view
