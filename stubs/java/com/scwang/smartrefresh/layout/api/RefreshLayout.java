// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners and header/footer creators see it.
 */
public interface RefreshLayout {
    /**
     * The colors (resource ids) of the header and footer: the first is their background, the second
     * their text.
     */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
