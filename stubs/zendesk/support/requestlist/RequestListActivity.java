// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The list of the user's earlier support requests. The Zendesk service behind it can't be reached
 * here, so this is a plain activity.
 */
public class RequestListActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Intent intent(Context context) {
            return new Intent(context, RequestListActivity.class);
        }
    }
}
