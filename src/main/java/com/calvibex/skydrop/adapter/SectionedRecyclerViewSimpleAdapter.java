/*
 * Shows a wrapped RecyclerView adapter's items with titled header rows between them. setSections
 * turns each section's first item index into a header position in this adapter's numbering and
 * stores it in a SparseArray. Each call that takes a position checks that array first: it answers
 * for headers itself, and for other rows it subtracts the count of earlier headers before asking
 * the wrapped adapter. View type 0 is kept for headers by shifting the wrapped adapter's types up
 * by one, and any change the wrapped adapter reports redraws the whole list.
 */
package com.calvibex.skydrop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps an item adapter and puts a header row before the first item of each section. Positions
 * of this adapter count the headers; item rows are created, bound, recycled, attached and
 * detached by the wrapped adapter at its own positions.
 */
public class SectionedRecyclerViewSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved for headers; getItemViewType adds 1 to each wrapped type and onCreateViewHolder
     * takes it off again, so wrapped type 0 travels as 1.
     */
    private static final int SECTION_TYPE = 0;

    private final LayoutInflater mInflater;
    private final int mSectionResourceId;
    private final int mTextResourceId;
    private final RecyclerView.Adapter mBaseAdapter;
    /** The sections by the position of their header in this adapter. */
    private final SparseArray<Section> mSections = new SparseArray<>();

    public SectionedRecyclerViewSimpleAdapter(Context context, int sectionResourceId, int textResourceId,
                                              RecyclerView.Adapter baseAdapter) {
        mInflater = LayoutInflater.from(context);
        mSectionResourceId = sectionResourceId;
        mTextResourceId = textResourceId;
        mBaseAdapter = baseAdapter;
        // Each change in the wrapped adapter is passed on as a full refresh, because its positions
        // no longer match this adapter's once headers are counted.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static class Section {
        int firstPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public SectionViewHolder(View view, int textResourceId) {
            super(view);
            title = (TextView) view.findViewById(textResourceId);
        }
    }

    /**
     * Sections are ordered by their first item; each header takes the position before it, e.g.
     * sections at items 0 and 3 give headers at positions 0 and 4.
     */
    public void setSections(Section[] sections) {
        mSections.clear();
        // Sorts the caller's array in place. Two sections at the same item get headers next to
        // each other, e.g. both at item 2 give headers 2 and 3, and an empty array leaves no
        // headers.
        Arrays.sort(sections, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return Integer.compare(a.firstPosition, b.firstPosition);
            }
        });
        for (int i = 0; i < sections.length; i++) {
            // Sorting first keeps the keys rising, which append needs to stay in key order; the
            // added i counts the headers already placed before this one.
            mSections.append(sections[i].firstPosition + i, sections[i]);
        }
        notifyDataSetChanged();
    }

    private boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    private int sectionedPositionToPosition(int sectionedPosition) {
        int offset = 0;
        // Counts the headers whose position is below the given one, relying on the keys being
        // sorted. With headers at 0 and 4, position 5 has 2 headers before it and maps to item 3,
        // and position 3 maps to item 2.
        for (int i = 0; i < mSections.size() && mSections.keyAt(i) < sectionedPosition; i++) {
            offset++;
        }
        return sectionedPosition - offset;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position) ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            return new SectionViewHolder(mInflater.inflate(mSectionResourceId, parent, false), mTextResourceId);
        }
        // Undoes the shift from getItemViewType before the wrapped adapter sees the type.
        return mBaseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header row takes its title from the section stored at exactly this position.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).title.setText(mSections.get(position).title);
        } else {
            mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Header holders are made here, not by the wrapped adapter, so its callbacks get only
        // holders it created.
        if (!(holder instanceof SectionViewHolder)) {
            mBaseAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof SectionViewHolder)) {
            mBaseAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof SectionViewHolder)) {
            mBaseAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public int getItemCount() {
        // Each stored section adds one header row to the count.
        return mBaseAdapter.getItemCount() + mSections.size();
    }
}
