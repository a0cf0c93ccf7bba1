/*
 * Row holder for one activity, with views bound by ButterKnife in the constructor. OnBind writes
 * the activity name, the type prefixed with "AKTIVITAS ", and the load value, then attaches the
 * click listener to the content view.
 */
package com.ixlatix.inf.tpp.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.model.AktivitasPegawai;

public class AktivitasViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_nama_aktivitas)
    TextView txtNamaAktivitas;
    @BindView(R.id.txt_waktu_aktivitas)
    TextView txtWaktuAktivitas;
    @BindView(R.id.txt_jenis)
    TextView txtJenis;
    @BindView(R.id.content)
    View Content;

    public AktivitasViewHolder(View itemView) {
        super(itemView);
        // Must run before OnBind; until then the annotated fields are null.
        ButterKnife.bind(this, itemView);
    }

    public void OnBind(AktivitasPegawai aktivitasPegawai, View.OnClickListener onClickListener){
        txtNamaAktivitas.setText(aktivitasPegawai.getNamaAktivitas());
        txtJenis.setText("AKTIVITAS "+aktivitasPegawai.getJenisAktivitas());
        // The load value goes through String.valueOf, so it shows in its plain string form.
        txtWaktuAktivitas.setText(String.valueOf(aktivitasPegawai.getBeban()));

        Content.setOnClickListener(onClickListener);
    }
}
