/*
 * Each row is the platform's one-line list item showing MyClass.getName(); getItem hands back the
 * MyClass itself, so callers can read its id.
 */
package com.ixlatix.inf.tpp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the names of a list of id-name pairs, for spinners and list dialogs.
 */
public class SpinnerAdapter extends BaseAdapter {

    Context context;
    List<MyClass> myClassList;

    public SpinnerAdapter(Context context, List<MyClass> myClassList) {
        this.context = context;
        this.myClassList = myClassList;
    }

    @Override
    public int getCount() {
        return myClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return myClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not MyClass.id, so a selected item's id must be read through
        // getItem.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is; only a new row is inflated, and it is inflated with
        // no parent.
        if (view == null) {
            view = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(myClassList.get(position).getName());
        return view;
    }

    public static class MyClass {
        String id;
        String name;

        public MyClass(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
