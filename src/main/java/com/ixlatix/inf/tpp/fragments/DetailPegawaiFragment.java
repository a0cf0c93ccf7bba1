/*
 * Fills text views with the name, NIP, position, class, rank and unit of the Pegawai given through
 * setPegawai. The data is applied once in onCreateView, so setPegawai must come first. With no
 * Pegawai set, the views keep whatever the layout defines.
 */
package com.ixlatix.inf.tpp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.model.Pegawai;

public class DetailPegawaiFragment extends Fragment {

    Unbinder unbinder;
    Pegawai pegawai;
    @BindView(R.id.txt_nama_pegawai)
    TextView txtNamaPegawai;
    @BindView(R.id.txt_nip)
    TextView txtNip;
    @BindView(R.id.txt_nama_jabatan)
    TextView txtNamaJabatan;
    @BindView(R.id.txt_kode_manual)
    TextView txtKodeManual;
    @BindView(R.id.txt_kelas_jabatan)
    TextView txtKelasJabatan;
    @BindView(R.id.txt_pang_gol)
    TextView txtPangGol;
    @BindView(R.id.txt_nama_opd)
    TextView txtNamaOpd;

    /**
     * Read only in onCreateView; a Pegawai set after the view exists is not displayed.
     */
    public void setPegawai(Pegawai pegawai) {
        this.pegawai = pegawai;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_pegawai, container, false);
        unbinder = ButterKnife.bind(this,view);

        if(pegawai!=null)
            setUpView();
        return view;
    }

    private void setUpView() {
        txtNamaPegawai.setText(pegawai.getNamaPegawai());
        txtNip.setText(pegawai.getNIP());
        txtKodeManual.setText(pegawai.getKodeManual());
        txtNamaJabatan.setText(pegawai.getNamaJabatan());
        txtKelasJabatan.setText(pegawai.getKelasJabatan());
        // Joins the two values with " / ": pangkat "A" and golongan "B" give "A / B". A null value
        // prints as "null", because String.format renders null that way for %s.
        txtPangGol.setText(String.format("%s / %s", pegawai.getPangkat(), pegawai.getGolongan()));
        txtNamaOpd.setText(pegawai.getNamaOPD());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
