// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;

/**
 * The screen for writing a new support request. The Zendesk service behind it can't be reached
 * here, so this is a plain activity; the builder's choices travel as extras of its intent.
 */
public class RequestActivity extends Activity {

    private static final String EXTRA_REQUEST_SUBJECT = "request_subject";
    private static final String EXTRA_TAGS = "tags";
    private static final String EXTRA_CUSTOM_FIELDS = "custom_fields";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String requestSubject;
        private List<String> tags = new ArrayList<>();
        private List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestSubject(String requestSubject) {
            this.requestSubject = requestSubject;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_REQUEST_SUBJECT, requestSubject)
                    .putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags))
                    .putExtra(EXTRA_CUSTOM_FIELDS, new ArrayList<>(customFields));
        }
    }
}
