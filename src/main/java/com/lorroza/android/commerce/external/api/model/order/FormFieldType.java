/*
 * Lists the form field kinds with their lowercase wire strings. fromValue turns such a string back
 * into a constant.
 */
package com.lorroza.android.commerce.external.api.model.order;

public enum FormFieldType {
    TEXT("text"),
    TEXTAREA("textarea"),
    EMAIL("email"),
    CURRENCY("currency"),
    NUMBER("number"),
    WEBSITE("website"),
    PASSWORD("password"),
    TWITTER("twitter"),
    DATE("date"),
    TIME("time"),
    NAME("name"),
    ADDRESS("address"),
    PHONE("phone"),
    SECTION("section"),
    RADIO("radio"),
    CHECKBOX("checkbox"),
    SELECT("select"),
    LIKERT("likert"),
    HIDDEN("hidden");

    private final String value;

    FormFieldType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Unlike the discount type enums, this match is case-sensitive. "text" returns TEXT, but
     * "Text" or null throws IllegalArgumentException, because equals returns false for both and
     * the loop falls through.
     */
    public static FormFieldType fromValue(String value) {
        for (FormFieldType type : FormFieldType.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown type value: " + value);
    }
}
