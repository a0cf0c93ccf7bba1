/*
 * Lets the user pick a work duration between 0 and 300 minutes with either a straight SeekBar or a
 * CircularSeekBar, both starting at the minutes passed in. Every change on either bar goes through
 * progres, which shows the value as HH:mm and stores the hours and minutes in JamSelect and
 * MenitSelect. The two bars do not move each other, so the last one touched wins. Cancel calls
 * Listener.cancel, and save passes the stored hours and minutes to Listener.save only once at
 * least one full hour is chosen.
 */
package com.ixlatix.inf.tpp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlatix.inf.tpp.R;

import customview.CircularSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DialogDurasiKerja extends Dialog implements SeekBar.OnSeekBarChangeListener {

    Listener listener;
    Activity activity;
    public static final String TAG = "Dialog_input_pelayanan";
    @BindView(R.id.txt_tittle)
    TextView txtTittle;
    @BindView(R.id.garis_atas)
    LinearLayout garisAtas;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.garis_bawah)
    LinearLayout garisBawah;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_save)
    TextView btnSave;

    long timeNow;

    @BindView(R.id.circularSeekBar1)
    CircularSeekBar circularSeekBar1;
    int jmlMenit, btsMenit;
    int Progress;
    int JamSelect, MenitSelect;

    public DialogDurasiKerja(@NonNull Context context, Activity activity, int Progress, Listener listener) {
        super(context);
        this.activity = activity;
        this.listener = listener;
        this.Progress = Progress;
        // Both bars use this as their maximum: 5 hours, or 300 minutes, the longest duration that
        // can be picked.
        this.jmlMenit = 5 * 60;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_durasi_kerja);
        ButterKnife.bind(this);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int wd = displayMetrics.widthPixels;
        // The width fills the parent and the height equals the screen width in pixels, e.g. 1080
        // on a screen 1080 pixels wide.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                wd);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeNow);
        c.add(Calendar.HOUR_OF_DAY, 1);

        // A quick first text without zero padding, e.g. Progress 65 gives 1:5. The progres call
        // below replaces it at once with 01:05.
        int jam = Progress / 60;
        int menit = Progress - (jam * 60);
        txtTime.setText(jam + ":" + menit);
        seekbar.setMax(jmlMenit);
        // Every bar callback shows btsMenit plus the bar position. The bars start at Progress
        // itself, so btsMenit is 0: thumb 90 is 90 minutes, shown as 01:30.
        btsMenit = 0;
        // The listener is attached only further down, so this call fires no callback. The explicit
        // progres call below sets the first selection.
        seekbar.setProgress(Progress);


        int mnt = btsMenit + Progress;
        // Equals mnt / 60 for non-negative values: mnt 135 gives (135 - 15) / 60 = 2 hours and 135
        // % 60 = 15 minutes.
        int hour = (mnt - (mnt % 60)) / 60;
        int minute = mnt % 60;
        progres(hour, minute);

        //gesek durasi kerja
        seekbar.setOnSeekBarChangeListener(this);


        //gesek durasi kerja dengan lingkaran
        circularSeekBar1.setProgress(Progress);
        circularSeekBar1.setMax(jmlMenit);

        circularSeekBar1.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                int mnt = btsMenit + progress;
                int hour = (mnt - (mnt % 60)) / 60;
                int minute = mnt % 60;
                progres(hour, minute);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                int thumbIndex = seekBar.getProgress();
                int mnt = btsMenit + thumbIndex;
                int hour = (mnt - (mnt % 60)) / 60;
                int minute = mnt % 60;
                progres(hour, minute);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                int thumbIndex = seekBar.getProgress();
                int mnt = btsMenit + thumbIndex;
                int hour = (mnt - (mnt % 60)) / 60;
                int minute = mnt % 60;
                progres(hour, minute);
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                listener.cancel();
                break;
            case R.id.btn_save:
                // Anything under one full hour is refused. For example, 45 minutes shows the toast
                // without calling the listener, while 60 minutes saves 1 and 0.
                if (JamSelect < 1) {
                    Toast.makeText(view.getContext(), "waktu belum ditentukan !", Toast.LENGTH_LONG).show();
                } else {
                    listener.save(JamSelect, MenitSelect);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int thumbIndex, boolean b) {
        // This dialog is registered only on the straight bar, and only that bar's id is handled,
        // so a callback from any other SeekBar does nothing.
        switch (seekBar.getId()) {
            case R.id.seekbar:
                int mnt = btsMenit + thumbIndex;
                int hour = (mnt - (mnt % 60)) / 60;
                int minute = mnt % 60;
                progres(hour, minute);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int thumbIndex = seekBar.getProgress();
        switch (seekBar.getId()) {
            case R.id.seekbar:
                int mnt = btsMenit + thumbIndex;
                int hour = (mnt - (mnt % 60)) / 60;
                int minute = mnt % 60;
                progres(hour, minute);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int thumbIndex = seekBar.getProgress();
        switch (seekBar.getId()) {
            case R.id.seekbar:
                int mnt = btsMenit + thumbIndex;
                int hour = (mnt - (mnt % 60)) / 60;
                int minute = mnt % 60;
                progres(hour, minute);
                break;
        }
    }

    long selectedTime = -1;
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    /**
     * Builds the HH:mm text, shows it, then parses it back. Only a successful parse updates
     * selectedTime, JamSelect and MenitSelect, so after a ParseException the label changes but the
     * saved values keep their last state.
     */
    private void progres(int minHour, int minMinute) {
        String timeStr = getFormattedDate(minHour, minMinute);
        txtTime.setText(timeStr);
        try {
            // selectedTime holds the milliseconds of that clock time on the format's base date in
            // the default time zone, not a length. Only JamSelect and MenitSelect reach the
            // listener.
            selectedTime = dateFormat.parse(timeStr).getTime();
            JamSelect = minHour;
            MenitSelect = minMinute;
            Log.d(TAG, "Progress : " + JamSelect + " - " + MenitSelect);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the hour and minute of today's date are set before formatting with HH:mm, so 5 and 0
     * give 05:00, and 1 and 30 give 01:30.
     */
    private String getFormattedDate(int hour, int minute) {
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.HOUR_OF_DAY, hour);
        cale.set(Calendar.MINUTE, minute);
        return dateFormat.format(cale.getTime());
    }

    /**
     * save receives hours and minutes separately, e.g. 135 minutes arrives as 2 and 15.
     */
    public interface Listener {
        void cancel();

        void save(int hour, int minute);
    }
}
