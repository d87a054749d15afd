/*
 * Holds one submitted form field: its label, id, typed kind and value as a string.
 */
package com.lorroza.android.commerce.external.api.model.order;

public class CommerceFormFieldData {
    public String label;
    public String fieldId;
    public FormFieldType fieldType;
    public String value;
}
