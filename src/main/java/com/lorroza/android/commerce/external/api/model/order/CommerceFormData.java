package com.lorroza.android.commerce.external.api.model.order;

import java.util.List;

/**
 * Model of a CommerceFormData object
 */
public class CommerceFormData {
    public String formName;
    /**
     * No default value, so this list may be null, unlike CommerceOrder's lists.
     */
    public List<CommerceFormFieldData> fields;
}
