/*
 * Lays items out in a grid of spanCount columns where an optional header at position 0 and an
 * optional footer after the last item span the full width. For example, with spanCount 3, five
 * items and both flags set, itemsSize is 6, so positions 0 and 6 get span 3 and positions 1 to 5
 * get span 1. While both flags are false, every position gets span 1.
 */
package com.mirolor.mossalssal_habibi.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

public class MyGridLayoutManager extends GridLayoutManager {

    private int spanCount;
    private List<Object> items;
    private boolean hasHeader = false;
    private boolean hasFooter = false;
    public SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // The header shifts every item down by one, so the footer's position equals the item
            // count plus one when there is a header.
            int itemsSize = hasHeader ? items.size() + 1 : items.size();
            return (position == 0 && hasHeader) || (position == itemsSize && hasFooter) ? spanCount : 1;
        }
    };

    public MyGridLayoutManager(Context context, int spanCount, List<Object> items) {
        super(context, spanCount);
        this.spanCount = spanCount;
        this.items = items;
        setSpanSizeLookup(spanSizeLookup);
    }

    @Override
    protected boolean isLayoutRTL() {
        //return true to enable RTL
        return false;
    }
}
