/*
 * Feeds a list view with rows built from KeyValueModel items, each showing nama and, when it is
 * not empty, keterangan. getFilter scans allKeyValueModelList for items whose nama or keterangan
 * contains the query, then swaps the matches into keyValueModelList. getCount, getItem, getView
 * and getData all read that list, and AddDataBatch appends to it and refreshes the view.
 */
package com.ixlatix.inf.tpp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlatix.inf.tpp.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultListAdapter extends BaseAdapter implements Filterable {

    Context context;
    List<KeyValueModel> keyValueModelList;
    /** All the items; keyValueModelList holds those that the last filter let through. */
    List<KeyValueModel> allKeyValueModelList;

    /**
     * Both fields start as the same list object the caller passed, so until a filter runs,
     * AddDataBatch also grows the full list. After a filter, keyValueModelList is a new list and
     * additions go to it alone.
     */
    public DefaultListAdapter(Context context, List<KeyValueModel> keyValueModelList) {
        this.context = context;
        this.keyValueModelList = keyValueModelList;
        this.allKeyValueModelList = keyValueModelList;
    }

    public synchronized void AddDataBatch(List<KeyValueModel> keyValueModels) {
        this.keyValueModelList.addAll(keyValueModels);
        // Makes the list view ask getCount and getView again, so the new items appear.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.keyValueModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.keyValueModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position in the current list, so it changes when a filter shrinks the
        // list.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row instead of using view, so the GONE set below never
        // carries over to another item's row.
        View v = View.inflate(context, R.layout.row_default, null);
        ViewHolder viewHolder = new ViewHolder(v);

        KeyValueModel keyValueModel = keyValueModelList.get(i);
        viewHolder.itemText1.setText(keyValueModel.getNama());
        viewHolder.itemText2.setText(keyValueModel.getKeterangan());
        if (keyValueModel.getKeterangan().length() < 1){
            viewHolder.itemText2.setVisibility(View.GONE);
        }
        // The row's tag holds the item itself, so a click handler can read it back from the view.
        v.setTag(keyValueModel);

        return v;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<KeyValueModel> temp = new ArrayList<KeyValueModel>();
                for (KeyValueModel k : allKeyValueModelList) {
                    // String.contains is case-sensitive and matches an empty query, so "" keeps
                    // every item. For the query "an", the nama "Dana" passes while "ANA" does not.
                    if (k.getNama().contains(charSequence) || k.getKeterangan().contains(charSequence)) {
                        temp.add(k);
                    }
                }
                filterResults.count = temp.size();
                filterResults.values = temp;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // performFiltering always sets values, so this check passes for every result; an
                // empty list yields zero rows.
                if (filterResults.values != null) {
                    keyValueModelList = (List<KeyValueModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Returns the list currently shown, filtered or not, not a copy.
     */
    public List<KeyValueModel> getData() {
        return this.keyValueModelList;
    }

    public static class ViewHolder {
        @BindView(R.id.item_text_1)
        TextView itemText1;
        @BindView(R.id.item_text_2)
        TextView itemText2;
        @BindView(R.id.view_item)
        LinearLayout viewItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain holder of one row's id, nama and keterangan; getView shows only nama and keterangan.
     */
    public static class KeyValueModel {
        String id;
        String nama;
        String keterangan;

        public KeyValueModel(String id, String nama, String keterangan) {
            this.id = id;
            this.nama = nama;
            this.keterangan = keterangan;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public String getKeterangan() {
            return keterangan;
        }

        public void setKeterangan(String keterangan) {
            this.keterangan = keterangan;
        }
    }
}
