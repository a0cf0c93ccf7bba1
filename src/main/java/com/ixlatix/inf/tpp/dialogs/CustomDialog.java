/*
 * Shows a modal message box with a title, body text and positive and negative buttons whose labels
 * come from the caller, and passes each button tap to a listener given at construction. The
 * constructor only stores the values. onCreate inflates the layout, binds the views with
 * ButterKnife and applies the values, so the text is fixed when the dialog is first created. An
 * empty title hides the title row and its top divider and centres the message.
 */
package com.ixlatix.inf.tpp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;

public class CustomDialog extends Dialog {

    /**
     * Called on every button tap without a null check, so a null listener makes either button
     * throw.
     */
    private CustomDialogListener customDialogListener;

    public interface CustomDialogListener{
        void positiveButton();
        void negativeButton();
    }

    @BindView(R.id.txt_tittle)
    TextView txtTittle;
    @BindView(R.id.garis_atas)
    LinearLayout garisAtas;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.garis_bawah)
    LinearLayout garisBawah;
    @BindView(R.id.view_one_button)
    LinearLayout viewOneButton;
    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.btn_positive)
    TextView btnPositive;

    private String title, message, positiveText, negativeText;
    private boolean oneButton =false;
    public CustomDialog(@NonNull Context context, String title, String message,
                        String positiveText, String negativeText, boolean oneButton,
                        CustomDialogListener customDialogListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.customDialogListener = customDialogListener;
        this.oneButton = oneButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses to change window features once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        // Binding works only after the layout is inflated, since the annotated fields are looked
        // up in it.
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        txtTittle.setText(title);
        txtContent.setText(message);
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);
        // When oneButton is true, the whole view_one_button container is hidden; otherwise it
        // stays visible.
        viewOneButton.setVisibility(oneButton?View.GONE:View.VISIBLE);
        // TextUtils.isEmpty is true for both null and "", so either value hides the title and its
        // top line and centres the message instead of left-aligning it.
        txtTittle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        garisAtas.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        txtContent.setGravity(TextUtils.isEmpty(title)? Gravity.CENTER:Gravity.LEFT);
    }

    @OnClick({R.id.btn_negative, R.id.btn_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_negative:
                customDialogListener.negativeButton();
                break;
            case R.id.btn_positive:
                customDialogListener.positiveButton();
                break;
        }
    }
}
