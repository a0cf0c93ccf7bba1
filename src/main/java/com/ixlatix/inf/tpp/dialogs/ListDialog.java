/*
 * Shows a list in a dialog, made of either SpinnerAdapter.MyClass items or
 * DefaultListAdapter.KeyValueModel items, with an optional title bar and a close button. The
 * constructor that takes the key-value list sets mode to LIST_BESAR, and the other two keep
 * LIST_KECIL. onCreate then builds the matching adapter and hands item taps to the caller's
 * listener. Notifi swaps in a new MyClass list after the dialog is created.
 */
package com.ixlatix.inf.tpp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.adapters.DefaultListAdapter;
import com.ixlatix.inf.tpp.adapters.SpinnerAdapter;

import java.util.List;

public class ListDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.pb_defaultlist)
    ProgressBar pbDefaultlist;
    @BindView(R.id.list_default)
    ListView listDefault;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.view_title)
    LinearLayout viewTitle;


    SpinnerAdapter spinnerAdapter;
    DefaultListAdapter defaultListAdapter;
    List<SpinnerAdapter.MyClass> myClassList;
    String title;
    List<DefaultListAdapter.KeyValueModel> keyValueModels;
    AdapterView.OnItemClickListener onItemClickListener;
    Context context;

    /**
     * These values are used only as switch labels in onCreate, so all that matters is that they
     * differ.
     */
    final int LIST_KECIL = 90;
    final int LIST_BESAR = 80;

    int mode = LIST_KECIL;

    public ListDialog(@NonNull Context context, String title, List<SpinnerAdapter.MyClass> myClassList,
                      AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.myClassList = myClassList;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.title = title;
    }

    /**
     * Sets an empty title so onCreate hides the title bar. The other constructors pass the
     * caller's title, which must not be null because onCreate calls length on it.
     */
    public ListDialog(@NonNull Context context, List<SpinnerAdapter.MyClass> myClassList,
                      AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        this.myClassList = myClassList;
        this.onItemClickListener = onItemClickListener;
        this.title = "";
    }

    public ListDialog(@NonNull Context context, List<DefaultListAdapter.KeyValueModel> keyValueModels,
                      AdapterView.OnItemClickListener onItemClickListener,String title) {
        super(context);
        this.mode = LIST_BESAR;
        this.keyValueModels = keyValueModels;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        ButterKnife.bind(this);
        // The data arrives through the constructor, so there is nothing to wait for and the
        // progress bar is hidden straight away.
        pbDefaultlist.setVisibility(View.GONE);
        if (title.length() > 0) {
            viewTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        } else {
            viewTitle.setVisibility(View.GONE);
        }
        switch (mode){
            case LIST_BESAR:
                // With a null list or a null listener, no adapter is set and the list stays empty;
                // nothing is thrown.
                if(keyValueModels!= null){
                    if(onItemClickListener != null){
                        defaultListAdapter = new DefaultListAdapter(context,keyValueModels);
                        listDefault.setAdapter(defaultListAdapter);
                        listDefault.setOnItemClickListener(onItemClickListener);
                    }
                }
                break;
            case LIST_KECIL:
                if(myClassList!= null){
                    if(onItemClickListener != null){
                        spinnerAdapter = new SpinnerAdapter(context,myClassList);
                        listDefault.setAdapter(spinnerAdapter);
                        listDefault.setOnItemClickListener(onItemClickListener);
                    }
                }
                break;
        }
    }

    /**
     * spinnerAdapter exists only after onCreate in LIST_KECIL mode with a non-null list and
     * listener. Calling this earlier or in LIST_BESAR throws. A new adapter shows the new list.
     */
    public void Notifi(List<SpinnerAdapter.MyClass> myClassList) {
        // Needs onCreate to have run, because listDefault is bound there. In either mode it then
        // shows a fresh SpinnerAdapter and keeps whatever item click listener onCreate set, if
        // any.
        this.myClassList = myClassList;
        spinnerAdapter = new SpinnerAdapter(context, myClassList);
        listDefault.setAdapter(spinnerAdapter);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        // Closing only dismisses the dialog; no listener is told.
        dismiss();
    }
}
