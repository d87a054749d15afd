/*
 * Gathers the per-area event loggers behind one injectable object, so a caller can reach, for
 * example, the home events through home() instead of injecting each logger itself. The dependency
 * injector supplies every logger through the constructor. Each accessor returns its stored
 * instance without changing it, so the object holds no state beyond these references.
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductEventLogger @Inject constructor(
    private val homeLogger: HomeProductEventLogger,
    private val pagesLogger: PagesProductEventLogger,
    private val pageEditorLogger: PageEditorProductEventLogger,
    private val settingsAccountLogger: SettingsAccountProductEventLogger,
    private val experimentProductEventLogger: ExperimentProductEventLogger,
    private val memberAccountProductEventLogger: MemberAccountProductEventLogger,
    private val featuresMessagingProductEventLogger: FeaturesMessagingProductEventLogger,
    private val notificationProductEventLogger: NotificationProductEventLogger,
    private val getStartedProductEventLogger: GetStartedBottomSheetProductEventLogger,
    private val assetPickerProductEventLogger: AssetPickerProductEventLogger,
    private val assetUploadProductEventLogger: AssetUploadProductEventLogger,
    private val assetRecordsProductEventLogger: AssetRecordsProductEventLogger,
) {
    /**
     * Each accessor returns the same injected reference on every call and never builds a new
     * logger.
     */
    fun home(): HomeProductEventLogger = homeLogger
    fun pages(): PagesProductEventLogger = pagesLogger
    fun pageEditor(): PageEditorProductEventLogger = pageEditorLogger
    fun settingsAccount(): SettingsAccountProductEventLogger = settingsAccountLogger
    fun experiments(): ExperimentProductEventLogger = experimentProductEventLogger
    /**
     * These two accessors leave out their return types; Kotlin infers them from the fields, so
     * changing a field's type also changes the public signature.
     */
    fun memberAccount() = memberAccountProductEventLogger
    fun featuresMessaging() = featuresMessagingProductEventLogger
    fun notifications(): NotificationProductEventLogger = notificationProductEventLogger
    fun getStarted(): GetStartedBottomSheetProductEventLogger = getStartedProductEventLogger
    fun assetPicker(): AssetPickerProductEventLogger = assetPickerProductEventLogger
    fun assetUploader(): AssetUploadProductEventLogger = assetUploadProductEventLogger
    fun assetRecordsPicker(): AssetRecordsProductEventLogger = assetRecordsProductEventLogger
}
