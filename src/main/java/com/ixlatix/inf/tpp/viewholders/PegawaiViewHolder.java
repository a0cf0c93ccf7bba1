/*
 * Employee row showing the name, position, organisation unit and NIP. A badge shows the activity
 * count and is hidden when the count is zero or below.
 */
package com.ixlatix.inf.tpp.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.model.Pegawai;

public class PegawaiViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_nama_pegawai)
    TextView txtNamaPegawai;
    @BindView(R.id.txt_nama_jabatan)
    TextView txtNamaJabatan;
    @BindView(R.id.txt_nama_opd)
    TextView txtNamaOpd;
    @BindView(R.id.txt_nip)
    TextView txtNip;
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.badge_aktivitas)
    TextView badge_aktivitas;

    public PegawaiViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void OnBind(Pegawai pegawai, View.OnClickListener onClickListener){
        txtNamaPegawai.setText(pegawai.getNamaPegawai());
        txtNamaJabatan.setText(pegawai.getNamaJabatan());
        txtNamaOpd.setText(pegawai.getNamaOPD());
        txtNip.setText(pegawai.getNIP());
        // Concatenating with "" turns the count into text, so 4 shows "4". The text is set even
        // when the badge is then hidden.
        badge_aktivitas.setText(""+pegawai.getJmlAktivitas());
        badge_aktivitas.setVisibility(pegawai.getJmlAktivitas() > 0 ? View.VISIBLE : View.GONE);

        // Clicks are taken on the content layout, not the whole item view.
        viewContent.setOnClickListener(onClickListener);
    }
}
