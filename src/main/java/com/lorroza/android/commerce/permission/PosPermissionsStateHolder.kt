/*
 * Activity-retained holder for point-of-sale permission state. It keeps a request list chosen by
 * API level, per-permission denied flags persisted in PosPreferences, and an in-memory list of
 * PermissionState that callers rebuild and then publish. The expected order is to clear, add each
 * state, then emit. Observers of the BehaviorSubject get the most recently emitted list when they
 * subscribe.
 */
package com.lorroza.android.commerce.permission

import android.os.Build
import com.lorroza.android.commerce.permission.Permission.LOCATION
import com.lorroza.android.commerce.permission.Permission.PHONE_STATE
import com.lorroza.android.commerce.permission.Permission.STORAGE
import com.lorroza.android.commerce.pos.onboarding.PosPreferences
import dagger.hilt.android.scopes.ActivityRetainedScoped
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@ActivityRetainedScoped
class PosPermissionsStateHolder @Inject constructor(
    private val posPreferences: PosPreferences
) {
    /**
     * BehaviorSubject replays the last emitted list to new subscribers, and before the first emit
     * they receive nothing.
     */
    private val permissionsSubject: Subject<List<PermissionState>> = BehaviorSubject.create()
    private val permissionsStatesList: MutableList<PermissionState> = mutableListOf()

    fun getRequestedPermissions(): List<Permission> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(LOCATION, PHONE_STATE)         // do not request STORAGE for android 13+
        } else {
            listOf(LOCATION, STORAGE, PHONE_STATE)
        }
    }

    fun setPermissionPreferenceDenied(permission: Permission, isDenied: Boolean) {
        when (permission) {
            LOCATION -> posPreferences.isLocationDenied = isDenied
            STORAGE -> posPreferences.isStorageDenied = isDenied
            PHONE_STATE -> posPreferences.isPhoneStateDenied = isDenied
        }
    }

    fun getPermissionPreferenceDenied(permission: Permission): Boolean {
        // This when is used as an expression, so it must cover every Permission, and a new enum
        // value needs a matching preference here.
        return when (permission) {
            LOCATION -> posPreferences.isLocationDenied
            STORAGE -> posPreferences.isStorageDenied
            PHONE_STATE -> posPreferences.isPhoneStateDenied
        }
    }

    fun clearPermissionsState() {
        permissionsStatesList.clear()
    }

    fun addPermissionState(permissionState: PermissionState) {
        permissionsStatesList.add(permissionState)
    }

    fun getPermissionsState(): List<PermissionState> {
        return permissionsStatesList
    }

    fun emitPermissionsState() {
        // The same mutable list is handed out and emitted, so later clear or add calls change what
        // earlier receivers hold.
        permissionsSubject.onNext(permissionsStatesList)
    }

    fun observePermissions(): Observable<List<PermissionState>> {
        return permissionsSubject
    }
}
