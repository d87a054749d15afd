/*
 * Holds one submitted form field of an item, keyed to its parent by parentItemId, as a row stored
 * through ORMLite and as a Parcelable for passing between Android components. The field type is
 * kept as its string value in one column and turned back into a FormFieldType when read.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order,
 * and CREATOR links them for the platform.
 */
package com.lorroza.android.commerce.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.external.api.model.order.FormFieldType;

public class FormFieldData implements Parcelable {

    /**
     * The database fills this in on insert. It is not written to the parcel, so an instance
     * rebuilt from a parcel has id 0.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private long id;
    @DatabaseField(canBeNull = false)
    private String parentItemId;
    @DatabaseField(canBeNull = false)
    private String fieldId;
    @DatabaseField(canBeNull = false)
    private String fieldTypeString;
    @DatabaseField(canBeNull = false)
    private String label;
    @DatabaseField(canBeNull = false)
    private String value;

    public FormFieldData() {

    }

    public String getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public FormFieldType getFieldType() {
        return FormFieldType.fromValue(fieldTypeString);
    }

    /**
     * Stores only the type's string value. A null type throws here, and because the column is
     * declared not null, a type must be set before saving.
     */
    public void setFieldType(FormFieldType fieldType) {
        this.fieldTypeString = fieldType.value();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parentItemId);
        dest.writeString(this.fieldId);
        dest.writeString(this.fieldTypeString);
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    private FormFieldData(Parcel in) {
        this.parentItemId = in.readString();
        this.fieldId = in.readString();
        this.fieldTypeString = in.readString();
        this.label = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<FormFieldData> CREATOR = new Parcelable.Creator<FormFieldData>() {
        @Override
        public FormFieldData createFromParcel(Parcel source) {
            return new FormFieldData(source);
        }

        @Override
        public FormFieldData[] newArray(int size) {
            return new FormFieldData[size];
        }
    };
}
