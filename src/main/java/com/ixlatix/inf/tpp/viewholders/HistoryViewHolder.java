/*
 * Row holder for one position-history entry, showing the appointment and end dates, the decree
 * number and the position name. Dates are parsed with MyDateUtils.DateFromDateMySql and printed
 * with its Indonesian format, and a null end date shows "~".
 */
package com.ixlatix.inf.tpp.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.model.HistoryJabatan;
import com.ixlatix.inf.tpp.utils.MyDateUtils;

import java.text.ParseException;
import java.util.Date;

public class HistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_tgl_pengangkatan)
    TextView txtTglPengangkatan;
    @BindView(R.id.txt_tgl_sampai)
    TextView txtTglSampai;
    @BindView(R.id.txt_no_sk)
    TextView txtNoSk;
    @BindView(R.id.txt_nama_jabatan)
    TextView txtNamaJabatan;
    @BindView(R.id.view_content)
    LinearLayout viewContent;

    public HistoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void OnBind(HistoryJabatan h, View.OnClickListener onClickListener){
        // If either date fails to parse, the rest of this block is skipped. Any date view not yet
        // set then keeps its earlier text, while the decree number and name below are still
        // written.
        try {
            Date tglPengangkatan = MyDateUtils.DateFromDateMySql(h.getTanggalPengangkatan());
            if(h.getTanggalSampai()!=null){
                Date tglSampai = MyDateUtils.DateFromDateMySql(h.getTanggalSampai());
                txtTglSampai.setText(MyDateUtils.INDONESIAN_DATE_FORMAT.format(tglSampai));
            }else {
                // A null end date marks an open-ended position.
                txtTglSampai.setText("~");
            }

            txtTglPengangkatan.setText(MyDateUtils.INDONESIAN_DATE_FORMAT.format(tglPengangkatan));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        txtNoSk.setText(h.getNoSKPengangkatan());
        txtNamaJabatan.setText(h.getNamaJabatan());

        // Clicks are taken on the content layout, not the whole item view.
        viewContent.setOnClickListener(onClickListener);
    }
}
