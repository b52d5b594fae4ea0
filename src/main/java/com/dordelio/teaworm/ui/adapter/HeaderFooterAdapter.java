/*
 * Lays out an optional header at position 0, then the item list, then an optional footer at the
 * last position, and routes the creation and binding of each section to abstract hooks. A header
 * counts when it is non-null. A footer counts only when it is set and footerVisible is true;
 * showFooter and hideFooter toggle it with a full refresh. All item rows share TYPE_NONE as their
 * view type, so subclasses see a single item type.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * The view type only distinguishes Header, Item and Footer.
 */
public abstract class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder, H, T, F>
        extends RecyclerView.Adapter<VH> {
    /**
     * Item rows always report TYPE_NONE; only the header and footer get types of their own.
     */
    protected static final int TYPE_NONE = -1;
    protected static final int TYPE_HEADER = -2;
    protected static final int TYPE_FOOTER = -3;

    /**
     * Starts as an empty immutable list so counts work before setItems is called; setItems rejects
     * null.
     */
    private List<T> items = Collections.emptyList();
    private H header;
    private F footer;
    /**
     * The footer is shown by default once a footer object is set.
     */
    private boolean footerVisible = true;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            return createHeaderViewHolder(parent, viewType);
        } else if (isFooterType(viewType)) {
            return createFooterViewHolder(parent, viewType);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isHeaderPosition(position)) {
            bindHeaderViewHolder(holder, position);
        } else if (isFooterPosition(position)) {
            bindFooterViewHolder(holder, position);
        } else {
            bindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        }
        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NONE;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 items and a visible footer give 5 rows, with the header at 0, the
        // items at 1 to 3 and the footer at 4.
        int header = hasHeader() ? 1 : 0;
        int footer = hasFooter() ? 1 : 0;
        return items.size() + header + footer;
    }

    public H getHeader() {
        return header;
    }

    public T getItem(int position) {
        // Removes the header offset, so with a header, position 1 maps to items index 0. The shift
        // applies only when the list is non-empty.
        if (hasHeader() && hasItems()) {
            position = position - 1;
        }
        return items.get(position);
    }

    public F getFooter() {
        return footer;
    }

    /**
     * No refresh is triggered here; callers notify after changing the header or footer.
     */
    public void setHeader(H header) {
        this.header = header;
    }

    public void setItems(List<T> items) {
        checkList(items);
        // The list is stored by reference and no change notification is sent.
        this.items = items;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooterPosition(int position) {
        // Derived from getItemCount, so the footer is always the last slot. For example, no
        // header, 2 items and a footer give a count of 3, and the footer is at position 2.
        int footerPosition = getItemCount() - 1;
        return hasFooter() && position == footerPosition;
    }

    protected boolean isHeaderType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

    protected abstract VH createHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindHeaderViewHolder(VH holder, int position);

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(VH holder, int position);

    protected abstract VH createFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindFooterViewHolder(VH holder, int position);

    protected boolean hasHeader() {
        return getHeader() != null;
    }

    protected boolean hasFooter() {
        // After hideFooter this is false even when a footer object exists, which drops one row
        // from getItemCount.
        return getFooter() != null && footerVisible;
    }

    private boolean hasItems() {
        return items.size() > 0;
    }

    private void checkList(List<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("You can't use a null List<Item> instance.");
        }
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<T> getItems() {
        return items;
    }
}
