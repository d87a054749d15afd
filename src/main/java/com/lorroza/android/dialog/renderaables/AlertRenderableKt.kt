package com.lorroza.android.dialog.renderaables
