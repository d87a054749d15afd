/*
 * Converts subscription plans from the remote inventory model to the stored entity, and from the
 * entity to the domain model. The plan version id and billing cycle count are copied directly. The
 * billing period goes through a private helper in each direction. Toward the entity, that helper
 * renames the remote interval amount to cadence and maps its unit to week or month.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.BillingPeriodEntity
import com.lorroza.android.products.entity.ProductSubscriptionPlanEntity
import com.lorroza.android.products.entity.TimePeriodEntity
import com.lorroza.android.products.model.BillingPeriod
import com.lorroza.android.products.model.ProductSubscriptionPlan
import com.lorroza.android.products.model.TimePeriod
import com.lorroza.android.squarespaceapi.inventory.model.BillingPeriodUnit
import com.lorroza.android.squarespaceapi.inventory.model.RemoteBillingPeriod
import com.lorroza.android.squarespaceapi.inventory.model.RemoteSubscriptionPlan

import javax.inject.Inject

class ProductSubscriptionPlanModelConverter @Inject constructor() {
    fun convertToModel(productSubscriptionPlanEntity: ProductSubscriptionPlanEntity): ProductSubscriptionPlan =
        ProductSubscriptionPlan(
            planVersionId = productSubscriptionPlanEntity.planVersionId,
            numBillingCycles = productSubscriptionPlanEntity.numBillingCycles,
            billingPeriod = convertBillingPeriodToModel(productSubscriptionPlanEntity.billingPeriod)
        )

    fun convertToEntity(remoteProductSubscriptionPlan: RemoteSubscriptionPlan): ProductSubscriptionPlanEntity =
        ProductSubscriptionPlanEntity(
            planVersionId = remoteProductSubscriptionPlan.planVersionId,
            numBillingCycles = remoteProductSubscriptionPlan.numBillingCycles,
            billingPeriod = convertBillingPeriodToEntity(remoteProductSubscriptionPlan.billingPeriod)
        )

    private fun convertBillingPeriodToModel(billingPeriodEntity: BillingPeriodEntity): BillingPeriod =
        BillingPeriod(
            cadence = billingPeriodEntity.cadence,
            timePeriod = when (billingPeriodEntity.timePeriod) {
                TimePeriodEntity.WEEK -> TimePeriod.WEEK
                TimePeriodEntity.MONTH -> TimePeriod.MONTH
            }
        )

    /**
     * The remote value becomes cadence unchanged. For example, value 2 with unit MONTH is stored
     * as cadence 2 with TimePeriodEntity.MONTH.
     */
    private fun convertBillingPeriodToEntity(remoteBillingPeriod: RemoteBillingPeriod): BillingPeriodEntity =
        BillingPeriodEntity(
            cadence = remoteBillingPeriod.value,
            timePeriod = when (remoteBillingPeriod.unit) {
                BillingPeriodUnit.WEEK -> TimePeriodEntity.WEEK
                BillingPeriodUnit.MONTH -> TimePeriodEntity.MONTH
            }
        )
}
