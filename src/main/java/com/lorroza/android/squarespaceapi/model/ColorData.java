/*
 * Holds six string color values computed for an image (one per corner region, one for the center
 * and one suggested background) as an immutable value object. Every field is final and set only in
 * the constructor. Because of that, clone and copy rebuild an instance from the same references,
 * and equals, hashCode and toString all walk the six fields in the same order.
 */
package com.lorroza.android.squarespaceapi.model;

/**
 * Model class for the collections of colors from an image
 */
public class ColorData implements Cloneable {
    public final String topLeftAverage;
    public final String topRightAverage;
    public final String bottomLeftAverage;
    public final String bottomRightAverage;
    public final String centerAverage;
    public final String suggestedBgColor;

    /**
     * Stores the arguments as given. Any of them may be null, which the null checks in equals and
     * hashCode accept.
     */
    public ColorData(
            String topLeftAverage,
            String topRightAverage,
            String bottomLeftAverage,
            String bottomRightAverage,
            String centerAverage,
            String suggestedBgColor) {
        this.topLeftAverage = topLeftAverage;
        this.topRightAverage = topRightAverage;
        this.bottomLeftAverage = bottomLeftAverage;
        this.bottomRightAverage = bottomRightAverage;
        this.centerAverage = centerAverage;
        this.suggestedBgColor = suggestedBgColor;
    }

    /**
     * Builds the new instance through the constructor instead of super.clone, so there is no
     * CloneNotSupportedException path. The new object shares the same immutable string references.
     */
    @Override
    public Object clone() {
        return new ColorData(topLeftAverage, topRightAverage, bottomLeftAverage, bottomRightAverage,
                centerAverage, suggestedBgColor);
    }

    /**
     * Typed wrapper around clone; the cast always succeeds because clone always returns a
     * ColorData.
     */
    public ColorData copy() {
        return (ColorData) this.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // plain ColorData.
        if (o == null || getClass() != o.getClass()) return false;

        ColorData colorData = (ColorData) o;

        // Each field check treats two nulls as equal and a null against a non-null as unequal.
        if (topLeftAverage != null ? !topLeftAverage.equals(colorData.topLeftAverage) : colorData.topLeftAverage != null)
            return false;
        if (topRightAverage != null ? !topRightAverage.equals(colorData.topRightAverage) : colorData.topRightAverage != null)
            return false;
        if (bottomLeftAverage != null ? !bottomLeftAverage.equals(colorData.bottomLeftAverage) : colorData.bottomLeftAverage != null)
            return false;
        if (bottomRightAverage != null ? !bottomRightAverage.equals(colorData.bottomRightAverage) : colorData.bottomRightAverage != null)
            return false;
        if (centerAverage != null ? !centerAverage.equals(colorData.centerAverage) : colorData.centerAverage != null)
            return false;
        return !(suggestedBgColor != null ? !suggestedBgColor.equals(colorData.suggestedBgColor) : colorData.suggestedBgColor != null);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, with only topLeftAverage set to "a" (hash 97) and
        // the rest null, 97 is multiplied by 31 five times to give 2777027647, which wraps in int
        // arithmetic to -1517939649.
        int result = topLeftAverage != null ? topLeftAverage.hashCode() : 0;
        result = 31 * result + (topRightAverage != null ? topRightAverage.hashCode() : 0);
        result = 31 * result + (bottomLeftAverage != null ? bottomLeftAverage.hashCode() : 0);
        result = 31 * result + (bottomRightAverage != null ? bottomRightAverage.hashCode() : 0);
        result = 31 * result + (centerAverage != null ? centerAverage.hashCode() : 0);
        result = 31 * result + (suggestedBgColor != null ? suggestedBgColor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ColorData{" +
                "topLeftAverage='" + topLeftAverage + '\'' +
                ", topRightAverage='" + topRightAverage + '\'' +
                ", bottomLeftAverage='" + bottomLeftAverage + '\'' +
                ", bottomRightAverage='" + bottomRightAverage + '\'' +
                ", centerAverage='" + centerAverage + '\'' +
                ", suggestedBgColor='" + suggestedBgColor + '\'' +
                '}';
    }
}
