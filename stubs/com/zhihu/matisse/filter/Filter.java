/*
 * Stand-in for Matisse's Filter (com.zhihu.matisse.filter), which is not served here: a rule that may refuse a
 * picked item of the types it constrains; Matisse.obtainResult drops the refused items.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The types this filter looks at; items of other types pass. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null lets the item through; a cause refuses it. */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when this filter applies to the item's type (an unknown type is always looked at). */
    public boolean needFiltering(Item item) {
        if (item.mimeType == null) {
            return true;
        }
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
