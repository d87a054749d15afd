/*
 * Declares the data operations behind the point-of-sale settings screens, covering display,
 * analytics, tax, general settings and Square locations. One-shot reads return Single, or Maybe
 * when they may finish without a value. The observe methods return Observable streams, and saves
 * and actions return Completable.
 */
package com.lorroza.android.commerce.pos.settings

import com.lorroza.android.commerce.pos.api.settings.AuthorizationCodeResponse
import com.lorroza.android.commerce.pos.api.settings.PosAnalyticsResponse
import com.lorroza.android.commerce.pos.api.settings.SiteSettingsResponse
import com.lorroza.android.commerce.pos.api.settings.TaxLatLng
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.settings.TaxRateResponse
import com.lorroza.android.commerce.pos.settings.display.DisplaySettings
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntity
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

interface SettingsRepository {

    fun getDisplaySettings(): Maybe<DisplaySettings>

    fun observeDisplaySettings(): Observable<DisplaySettings>

    fun saveDisplaySettings(displaySettings: DisplaySettings): Completable

    fun getPosAnalytics(start: DateTime, end: DateTime): Single<PosAnalyticsResponse>

    fun getSiteSettings(): Single<SiteSettingsResponse>

    fun getTaxLocation(): Maybe<TaxLocation>

    fun observeTaxLocation(): Observable<TaxLocation>

    fun observeTaxLatLng(): Observable<TaxLatLng>

    fun saveTaxLatLng(taxLatLng: TaxLatLng): Completable

    /**
     * PosSettingsViewModel calls this once for each location from observeTaxLocation and pairs the
     * returned rate with that location.
     */
    fun getTaxRate(address: TaxLocation): Single<TaxRateResponse>

    fun getAuthorizationCode(locationId: String): Single<AuthorizationCodeResponse>

    fun observePosSettings(): Observable<PosSettingsEntity>

    /**
     * Unlike the Rx-based members, this one suspends and returns a Result, so callers read success
     * or failure from that value.
     */
    suspend fun fetchPosSettings(): Result<PosSettingsEntity>

    /**
     * Callers that omit skipErrorHandler pass false.
     */
    fun refreshPosSettings(skipErrorHandler: Boolean = false): Completable

    fun saveTestModeSetting(enabled: Boolean): Completable

    fun observeSquareSettings(): Observable<SquareSettingsWithLocations>

    fun selectLocation(locationId: String): Completable

    fun clearSelectedLocation(): Completable

    fun disconnectSquareAccount(): Completable
}
