// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The screen showing one Help Center article. The Zendesk service behind it can't be reached
 * here, so this is a plain activity; the builder's choices travel as extras of its intent.
 */
public class ViewArticleActivity extends Activity {

    private static final String EXTRA_ARTICLE_ID = "article_id";
    private static final String EXTRA_CONTACT_US_BUTTON_VISIBLE = "contact_us_button_visible";

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    public static final class Builder {
        private final long articleId;
        private boolean contactUsButtonVisible = true;

        private Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, ViewArticleActivity.class)
                    .putExtra(EXTRA_ARTICLE_ID, articleId)
                    .putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible);
        }
    }
}
