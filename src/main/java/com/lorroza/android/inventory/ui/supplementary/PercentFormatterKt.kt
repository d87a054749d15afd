package com.lorroza.android.inventory.ui.supplementary
