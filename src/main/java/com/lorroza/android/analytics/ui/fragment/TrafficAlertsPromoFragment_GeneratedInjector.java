/*
 * Lets a component inject dependencies into a traffic alerts promo fragment.
 */
package com.lorroza.android.analytics.ui.fragment;

public interface TrafficAlertsPromoFragment_GeneratedInjector {

    void injectTrafficAlertsPromoFragment(TrafficAlertsPromoFragment instance);
}
