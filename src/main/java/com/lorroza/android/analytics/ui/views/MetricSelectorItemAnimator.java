/*
 * Extends the default RecyclerView change animation for metric tabs. When a tab's percent-change
 * container switches between visible and not visible, the title and count views of both the old
 * and new holders slide vertically by half that container's height, then snap to a fixed offset.
 * The default change animation still runs afterwards. Both holders must be
 * MetricsAdapter.MetricTabViewHolder, since they are cast without a check.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.ui.adapters.MetricsAdapter;
import com.lorroza.android.commons.util.Logger;

/**
 * Item animator to use with the tab bar in the metric selector. This animator handles the
 * appearing/disappearing of the percent change view.
 */
public class MetricSelectorItemAnimator extends DefaultItemAnimator {
    private static final Logger LOG = new Logger(MetricSelectorItemAnimator.class);

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // if there is a change in percent container visibility, we animate the text in the
        // tabs (Ex. Visitors 231 -> Visitors)
        MetricTabView tabView = ((MetricsAdapter.MetricTabViewHolder) oldHolder).getTabView();
        MetricTabView changedTabView = ((MetricsAdapter.MetricTabViewHolder) newHolder).getTabView();
        // When visibility is unchanged nothing extra runs, and the call falls straight through to
        // the default animation.
        if (changedTabView.getPercentChangeContainer().getVisibility() != tabView.getPercentChangeContainer().getVisibility()) {
            boolean isBecomingVisible = changedTabView.getPercentChangeContainer().getVisibility() == View.VISIBLE;

            // Title should start up slightly higher when the percent container is not visible
            int titleYModifier = changedTabView.getPercentChangeContainer().getMeasuredHeight() / 2;

            int countYModifier = changedTabView.getPercentChangeContainer().getMeasuredHeight() / 2;

            int titleStartY = 0;
            int countStartY = countYModifier;
            // Example with a 40 px container: when it becomes visible, the new title starts at 20,
            // moves by -20 to 0, and the end action leaves it at 0. When it is hidden, the title
            // starts at 0, moves by +20, and ends held at 20.
            if (isBecomingVisible) {
                countStartY = 0;
                titleStartY = countYModifier;
                titleYModifier *= -1;
            }

            // Clearing any running animation before setting the start offset keeps an earlier
            // animation from overriding it.
            tabView.getTitle().clearAnimation();
            changedTabView.getTitle().clearAnimation();
            changedTabView.getTitle().setTranslationY(titleStartY);
            tabView.getCount().clearAnimation();
            changedTabView.getCount().clearAnimation();
            changedTabView.getCount().setTranslationY(titleStartY);

            ViewPropertyAnimator oldTitleAnim = getAnimatorForView(tabView.getTitle(), titleYModifier, countStartY);
            ViewPropertyAnimator newTitleAnim = getAnimatorForView(changedTabView.getTitle(), titleYModifier, countStartY);

            ViewPropertyAnimator oldCountAnim = getAnimatorForView(tabView.getCount(), titleYModifier, countStartY);
            ViewPropertyAnimator newCountAnim = getAnimatorForView(changedTabView.getCount(), titleYModifier, countStartY);

            oldTitleAnim.start();
            newTitleAnim.start();
            oldCountAnim.start();
            newCountAnim.start();
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    private ViewPropertyAnimator getAnimatorForView(View view, int animateBy, int restoreTo) {
        // The move is relative to the current translation and lasts the animator's change
        // duration; the end action then sets an absolute offset rather than a relative one.
        ViewPropertyAnimator anim = view.animate().translationYBy(animateBy).setDuration(getChangeDuration());
        anim.withEndAction(() -> view.setTranslationY(restoreTo));
        return anim;
    }
}
