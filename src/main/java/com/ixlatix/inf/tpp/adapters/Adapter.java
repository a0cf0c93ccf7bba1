/*
 * Subclasses supply only bindView; this base class inflates the rows, creates the holders by
 * reflection and takes the row count from the data it was given.
 */
package com.ixlatix.inf.tpp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter of a list of models: each row is mLayout, held by a VH made through its
 * (View) constructor, and filled by bindView.
 */
public abstract class Adapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final int mLayout;
    private final Class<VH> mViewHolderClass;
    private final List<T> mData;

    /**
     * data is stored by reference, not copied, so later changes made by the caller show up here
     * and through getmData.
     */
    public Adapter(int layout, Class<VH> viewHolderClass, Class<T> modelClass, List<T> data) {
        mLayout = layout;
        mViewHolderClass = viewHolderClass;
        mData = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are honoured.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
        try {
            // VH needs a public constructor that takes exactly a View; a non-static inner class
            // has no such constructor, and that failure is rethrown unchecked.
            return mViewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindView(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getmData() {
        return mData;
    }

    protected abstract void bindView(VH holder, T model, int position);
}
