// Stand-in for RecyclerView-FlexibleDivider's fixed-colour provider (com.yqritc.recyclerview.flexibledivider, not
// served).
package com.yqritc.recyclerview.flexibledivider;

public class ColorProvider {

    private final int color;

    public ColorProvider(HorizontalDividerItemDecoration.Builder builder, int color) {
        this.color = color;
    }

    /** The divider colour. */
    public int dividerColor() {
        return color;
    }
}
