package com.lorroza.android.inventory.legacy.product.share.composer.ui
