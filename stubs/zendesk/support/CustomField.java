// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support;

import java.io.Serializable;

/** A value for one of the account's custom ticket fields, named by its id. */
public class CustomField implements Serializable {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
