/*
 * Holds one selectable entry of a filter list: a fixed id and label plus a mutable checked flag
 * and an optional date range. The shorter constructors funnel into the masked one, whose mask bits
 * reset arguments to defaults, and equality and hashing cover all five fields.
 */
package app.filtro.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.obtemex.presenter.SpanUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FiltroItemModel {
    @NotNull
    public final String itemId;
    @NotNull
    public final String label;
    public boolean checked;

    @Nullable
    public String fromDate;

    @Nullable
    public String toDate;

    /**
     * Mask value 4 forces checked to false, 8 drops fromDate and 0x10 drops toDate; for example
     * 0x1C clears all three, whatever was passed.
     */
    public FiltroItemModel(String id, String label, boolean isChecked, String fromDate, String toDate, int mask) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        // bit 4 of the mask selects the default (unchecked) state
        boolean checkedValue = (mask & 4) != 0 ? false : isChecked;
        int fromDateMask = mask & 8;
        int toDateMask = mask & 0x10;
        this.itemId = id;
        this.label = label;
        this.checked = checkedValue;
        this.fromDate = fromDateMask != 0 ? null : fromDate;
        this.toDate = toDateMask != 0 ? null : toDate;
    }

    public FiltroItemModel(String id, String label, boolean isChecked, String fromDate, String toDate) {
        this(id, label, isChecked, fromDate, toDate, 0);
    }

    /**
     * 0x18 sets both dates to null but keeps isChecked.
     */
    public FiltroItemModel(String id, String label, boolean isChecked) {
        this(id, label, isChecked, null, null, 0x18);
    }

    /**
     * 0x1C gives an unchecked item with no dates.
     */
    public FiltroItemModel(String id, String label) {
        this(id, label, false, null, null, 0x1C);
    }


    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once; otherwise another FiltroItemModel must match id,
        // label, checked and both dates, nulls included.
        if (this != other) {
            if (other instanceof FiltroItemModel) {
                FiltroItemModel that = (FiltroItemModel)other;
                if (Intrinsics.areEqual(this.itemId, that.itemId) && Intrinsics.areEqual(this.label, that.label) && this.checked == that.checked && Intrinsics.areEqual(this.fromDate, that.fromDate) && Intrinsics.areEqual(this.toDate, that.toDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        // A 31-based fold over the same five fields as equals, with checked counting as 1 or 0 and
        // null dates as 0, so equal items hash alike.
        String value = this.itemId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.label;
        int next = (result + (value != null ? value.hashCode() : 0)) * 31;
        int checkedHash = this.checked ? 1 : 0;
        if (this.checked) {
            checkedHash = 1;
        }

        result = (next + checkedHash) * 31;
        value = this.fromDate;
        next = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.toDate;
        return next + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Builds the text FiltroItemModel(id=..., label=..., isChecked=..., fromDate=..., then
        // hands the builder, toDate and the closing parenthesis to finishString.
        StringBuilder builder = SpanUtils.startString("FiltroItemModel(id="); builder .append(this.itemId).append(", label="); builder.append(this.label).append(", isChecked=").append(this.checked).append(", fromDate=").append(this.fromDate).append(", toDate="); return SpanUtils.finishString(builder, this.toDate, ")"); }
}
