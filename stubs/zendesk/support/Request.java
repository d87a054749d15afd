// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support;

import java.util.List;

/** A created support request. */
public class Request {

    private final String id;
    private final String subject;
    private final String description;
    private final List<String> tags;
    private final List<CustomField> customFields;

    Request(String id, String subject, String description, List<String> tags, List<CustomField> customFields) {
        this.id = id;
        this.subject = subject;
        this.description = description;
        this.tags = tags;
        this.customFields = customFields;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }
}
