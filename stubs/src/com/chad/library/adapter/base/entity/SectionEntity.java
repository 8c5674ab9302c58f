/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionEntity (library not served): only the members this app calls. */
package com.chad.library.adapter.base.entity;

/**
 * A list entry that is either a section header (with its text) or an item wrapping t.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
