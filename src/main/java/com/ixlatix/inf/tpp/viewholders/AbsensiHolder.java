/*
 * Fills one attendance row with the day number, the short month name and year, and a multi-line
 * description. The description is built from the record's presence, leave, duty-travel,
 * morning-assembly, clock-time and penalty fields. OnBind also attaches the row click listener and
 * shows the cancelled label when the record is not active.
 */
package com.ixlatix.inf.tpp.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlatix.inf.tpp.R;
import com.ixlatix.inf.tpp.helper.MonthNameViewer;
import com.ixlatix.inf.tpp.model.AbsensiPegawai;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AbsensiHolder extends RecyclerView.ViewHolder {

    private TextView txtTgl, txtBln, txtKeterangan, txt_dibatalkan;
    /**
     * Incoming attendance dates are parsed with the yyyy-MM-dd pattern. The two other formatters
     * print only the day and the year.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.ROOT);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ROOT);
    private final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ROOT);

    public AbsensiHolder(View itemView) {
        super(itemView);
        txtTgl = itemView.findViewById(R.id.txt_tgl);
        txtBln = itemView.findViewById(R.id.txt_bln);
        txtKeterangan = itemView.findViewById(R.id.txt_keterangan);
        txt_dibatalkan = itemView.findViewById(R.id.txt_dibatalkan);
    }

    public void OnBind(Context mContext, AbsensiPegawai absen, View.OnClickListener onClickListener){

        itemView.setOnClickListener(onClickListener);

        Date date;

        // If the date text does not parse, the current date is shown instead, so the row still
        // renders.
        try {
            date = dateFormat.parse(absen.getTanggal());
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.print(e.getMessage());
            date = new Date();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        String Keterangan = "";

        // For present records only the duty-travel flag and Status refine the first line.
        // DALAMDAERAH and DISPENSASI are named cases, and any other or null Status reads as
        // out-of-region travel.
        if (absen.getIsHadir() > 0) {
            if (absen.getIsDinasLuar() > 0) {
                if (absen.getStatus() != null && absen.getStatus().equals("DALAMDAERAH"))
                    Keterangan += "Hadir dan Dinas Dalam Daerah";
                else if (absen.getStatus() != null && absen.getStatus().equals("DISPENSASI"))
                    Keterangan += "Hadir dan Dinas Luar Khusus";
                else
                    Keterangan += "Hadir dan Dinas Luar Daerah";

            } else
                Keterangan += "Hadir";
        } else {
            // For absent records, sick and leave are checked before duty travel. A record marked
            // SAKIT with the travel flag set therefore reads as sick. With none of these set, the
            // record is ALPHA.
            if (absen.getKetTidakHadir() != null && absen.getKetTidakHadir().equals("SAKIT"))
                Keterangan += "Tidak Hadir Karena Sakit";
            else if (absen.getKetTidakHadir() != null && absen.getKetTidakHadir().equals("CUTI"))
                Keterangan += "Tidak Hadir Karena Cuti";
            else if (absen.getIsDinasLuar() > 0) {
                if (absen.getStatus() != null && absen.getStatus().equals("DALAMDAERAH"))
                    Keterangan += "Tidak Hadir Karena Dinas Dalam Daerah";
                else if (absen.getStatus() != null && absen.getStatus().equals("DISPENSASI"))
                    Keterangan += "Tidak Hadir Karena Dinas Luar Khusus";
                else
                    Keterangan += "Tidak Hadir Karena Dinas Luar Daerah";
            } else
                Keterangan += "Tidak Hadir Tanpa Alasan (ALPHA)";
        }

        // Here a positive getIsApel value produces the not-attended line, and zero or below
        // produces the attended line.
        if (absen.getIsApel() > 0)
            Keterangan += "\nTidak Melaksanakan Apel Pagi";
        else
            Keterangan += "\nMelaksanakan Apel Pagi";

        // Time and penalty lines are added only when present. For example, 15 penalty minutes
        // appends "Jumlah menit pelanggaran sebanyak 15 Menit."
        Keterangan += (absen.getJamDatang() != null) ? "\nBerangkat Pukul " + absen.getJamDatang() : "";
        Keterangan += (absen.getJamPulang() != null) ? "\nPulang Pukul " + absen.getJamPulang() : "";
        Keterangan += (absen.getMenitPelanggaran() > 0) ? "\nJumlah menit pelanggaran sebanyak " + absen.getMenitPelanggaran() + " Menit." : "";

        txtTgl.setText(dayFormat.format(c.getTime()));
        // Calendar.MONTH is zero-based, so January passes 0 to shortName.
        txtBln.setText(MonthNameViewer.shortName(c.get(Calendar.MONTH)) + " " + yearFormat.format(c.getTime()));

        txtKeterangan.setText(Keterangan);

        // Both branches set the visibility, so a recycled row never keeps the previous record's
        // label.
        if (absen.getIsAktif() > 0)
            txt_dibatalkan.setVisibility(View.GONE);
        else
            txt_dibatalkan.setVisibility(View.VISIBLE);
    }
}
