package com.lorroza.android.features.api.memberaccount
