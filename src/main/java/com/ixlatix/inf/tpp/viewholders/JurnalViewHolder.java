/*
 * Journal row showing a one-based number, a status colour, the total work load, the date, title,
 * description and a cancelled label. A delete icon appears only for entries without a supervisor
 * decision, and only when atasan is false. OnBind picks the colour from the supervisor decision
 * and the sanggah flag, then wires the content and delete listeners.
 */
package com.ixlatix.inf.tpp.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;
import com.ixlatix.inf.tpp.utils.MyDateUtils;

import java.text.ParseException;
import java.util.Date;

public class JurnalViewHolder extends RecyclerView.ViewHolder {

    private TextView txtDurasi, txtTanggal, txtJudulJurnal, txtDeskripsi, txtDurasiSetuju, txt_nomor;

    TextView txt_dibatalkan;

    private ImageView iv_delete;

    private LinearLayout viewContent;

    private View viewStatus;

    private Context mContext;

    public JurnalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        viewStatus = itemView.findViewById(R.id.view_status);
        txtDurasi = itemView.findViewById(R.id.txt_durasi);
        txtTanggal = itemView.findViewById(R.id.txt_tanggal);
        txtJudulJurnal = itemView.findViewById(R.id.txt_judul_jurnal);
        txtDeskripsi = itemView.findViewById(R.id.txt_deskripsi);
        viewContent = itemView.findViewById(R.id.view_content);
        txtDurasiSetuju = itemView.findViewById(R.id.txt_durasi_setuju);
        iv_delete = itemView.findViewById(R.id.iv_delete);
        txt_nomor = itemView.findViewById(R.id.txt_nomor);
        txt_dibatalkan = itemView.findViewById(R.id.txt_dibatalkan);

        // Kept so OnBind can look up the status colours.
        mContext = itemView.getContext();
    }


    public void OnBind(boolean sanggah, int nomor, JurnalAktivitas j, boolean atasan,
            View.OnClickListener onClickListener, View.OnClickListener onDeleteListener) {

        // nomor is zero-based, so position 0 shows "1. ".
        int nomor_asli = nomor + 1;
        txt_nomor.setText(nomor_asli + ". ");

        // The icon is hidden first so a recycled row is reset; only the undecided branch can show
        // it again.
        iv_delete.setVisibility(View.GONE);

        int statusBG;
        // Null or empty ACCAtasan gives blue. DISETUJUI gives green. DITOLAK gives red, except
        // when sanggah is true and the rebuttal or the reply is still null, which gives yellow.
        // Any other value gives yellow. Text comparisons ignore case.
        if (j.getACCAtasan() != null && !j.getACCAtasan().equals("")) {
            if (j.getACCAtasan().equalsIgnoreCase("DISETUJUI")) {
                statusBG = mContext.getResources().getColor(R.color.green);
            } else if (j.getACCAtasan().equalsIgnoreCase("DITOLAK")) {
                if (sanggah) {
                    if (j.getSanggahan() != null && j.getBalasan() != null) {
                        statusBG = mContext.getResources().getColor(R.color.red);
                    }
                    else {
                        statusBG = mContext.getResources().getColor(R.color.yellow);
                    }
                }
                else {
                    statusBG = mContext.getResources().getColor(R.color.red);
                }
            } else {
                statusBG = mContext.getResources().getColor(R.color.yellow);
            }

        } else {
            statusBG = mContext.getResources().getColor(R.color.blue_pressed);
            if(atasan){
                iv_delete.setVisibility(View.GONE);
            }else {
                iv_delete.setVisibility(View.VISIBLE);

            }

        }

        // The load is duration times volume, held as a double. For example, 30 and 2 show "Total
        // Beban Kerja : 60.0".
        double TotalBebanKerja =j.getDurasiKerja()* j.getVolume();
        txtDurasi.setText("Total Beban Kerja : " + TotalBebanKerja);

        viewStatus.setBackgroundColor(statusBG);

        // On a parse failure the date text is shown as it came, so a recycled row shows no old date.
        try {
            Date date = MyDateUtils.DateFromDateMySql(j.getTanggal());
            txtTanggal.setText(MyDateUtils.INDONESIAN_DATE_FORMAT.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            txtTanggal.setText(j.getTanggal());
        }

        // Null texts become empty strings so a recycled row shows no old title or description.
        txtJudulJurnal.setText(j.getNamaAktivitas() != null ? j.getNamaAktivitas() : "");
        txtDeskripsi.setText(j.getDeskripsi() != null ? j.getDeskripsi() : "");

        if (j.getIsAktif() > 0) {
            txt_dibatalkan.setVisibility(View.GONE);
        }
        else {
            txt_dibatalkan.setVisibility(View.VISIBLE);
        }


        viewContent.setOnClickListener(onClickListener);

        // The delete listener is attached even while the icon is hidden.
        iv_delete.setOnClickListener(onDeleteListener);

    }
}
