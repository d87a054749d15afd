// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The Help Center screen. The Zendesk service behind it can't be reached here, so this is a plain
 * activity; the builder's choices travel as extras of its intent.
 */
public class HelpCenterActivity extends Activity {

    private static final String EXTRA_SHOW_CONVERSATIONS_MENU_BUTTON = "show_conversations_menu_button";
    private static final String EXTRA_CONTACT_US_BUTTON_VISIBLE = "contact_us_button_visible";
    private static final String EXTRA_LABEL_NAMES = "label_names";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean showConversationsMenuButton = true;
        private boolean contactUsButtonVisible = true;
        private List<String> labelNames = new ArrayList<>();

        public Builder withShowConversationsMenuButton(boolean show) {
            this.showConversationsMenuButton = show;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Builder withLabelNames(List<String> labelNames) {
            this.labelNames = labelNames;
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_SHOW_CONVERSATIONS_MENU_BUTTON, showConversationsMenuButton)
                    .putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible)
                    .putStringArrayListExtra(EXTRA_LABEL_NAMES, new ArrayList<>(labelNames));
        }
    }
}
