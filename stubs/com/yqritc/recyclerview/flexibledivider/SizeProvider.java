// Stand-in for RecyclerView-FlexibleDivider's fixed-size provider (com.yqritc.recyclerview.flexibledivider, not
// served).
package com.yqritc.recyclerview.flexibledivider;

public class SizeProvider {

    private final int size;

    public SizeProvider(HorizontalDividerItemDecoration.Builder builder, int size) {
        this.size = size;
    }

    /** The divider height in pixels. */
    public int dividerSize() {
        return size;
    }
}
