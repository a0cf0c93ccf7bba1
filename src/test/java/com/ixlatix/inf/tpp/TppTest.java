/*
 * Covers the TPP screens of the employee home: the monthly, productivity, meal-allowance and
 * performance views, plus the graph tab. Each test opens a screen through open() as the "budi123"
 * login, selects a period, and waits for the computed amounts that the server data gives. Most
 * tests end with remadeSpinnersCount(), which rebuilds the tab's view and checks that its spinners
 * were not filled twice. Failures are injected by endpoint name through server.failing.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.helper.MonthNameViewer;
import com.ixlatix.inf.tpp.utils.LocalCurrency;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import tppserver.TppServer;

/** Jobs 6 to 10: the TPP screens and their graph tab. */
public class TppTest extends AppTest {

    /**
     * Logs in, opens the given navigation item, and waits for both the tab strip and the year
     * spinner before settling. Tests can then select a period straight away.
     */
    private MainActivity open(int item) throws Exception {
        MainActivity main = main("budi", "budi123");
        click(main.findViewById(item));
        until(() -> main.findViewById(R.id.tab_dash) != null && main.findViewById(R.id.spinner_tahun) != null);
        settle();
        return main;
    }

    /** The TPP tab's view made again, as on a return to it: its spinners keep their items once. */
    private static void remadeSpinnersCount(MainActivity main, int periods) {
        // Detaching and attaching each child tab that has a month spinner rebuilds its view in the
        // same way as returning to it. The spinner counts must stay at the expected number of
        // periods and 10 years. For example, 12 months would become 24 if the items were added
        // again.
        Fragment dashboard = main.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment tab : dashboard.getChildFragmentManager().getFragments()) {
            if (tab.getView() == null || tab.getView().findViewById(R.id.spinner_bulan) == null) continue;
            tab.getFragmentManager().beginTransaction().detach(tab).commitNow();
            tab.getFragmentManager().beginTransaction().attach(tab).commitNow();
            assertEquals(periods, ((Spinner) tab.getView().findViewById(R.id.spinner_bulan)).getAdapter().getCount());
            assertEquals(10, ((Spinner) tab.getView().findViewById(R.id.spinner_tahun)).getAdapter().getCount());
        }
    }

    @Test
    public void monthlyTppShowsTheSplitAndThePunishment() throws Exception {
        MainActivity main = open(R.id.nav_tpp);
        TabLayout tabs = main.findViewById(R.id.tab_dash);
        assertEquals("Data TPP", tabs.getTabAt(0).getText().toString());
        assertEquals("Grafik TPP", tabs.getTabAt(1).getText().toString());
        // Month position 10 gives no punishment line. Position 9 shows it, with a 75% rate in its
        // text.
        select(main, 10);
        until(() -> text(main, R.id.txt_tpp_diterima).equals(LocalCurrency.setRupiah("2040000")));
        assertEquals(LocalCurrency.setRupiah("1200000.0"), text(main, R.id.txt_tpp_pokok_disiplin));
        assertEquals(LocalCurrency.setRupiah("1800000.0"), text(main, R.id.txt_tpp_pokok_kinerja));
        assertEquals("1 Alpha, 1 Sakit.", text(main, R.id.txt_tidak_masuk));
        assertEquals(View.GONE, main.findViewById(R.id.txt_hukuman_disiplin).getVisibility());
        select(main, 9);
        until(() -> main.findViewById(R.id.txt_hukuman_disiplin).getVisibility() == View.VISIBLE);
        assertTrue(text(main, R.id.txt_hukuman_disiplin).endsWith("sebesar 75% dari TPP seharusnya."));
        remadeSpinnersCount(main, 12);
        // Leaving while a month is on its way: the reply comes to no screen.
        select(main, 10);
        click(main.findViewById(R.id.nav_beranda));
        settle();
    }

    @Test
    public void produktivitasShowsTheMonthAndHidesAnEmptyOne() throws Exception {
        MainActivity main = open(R.id.nav_tpp_produktivitas);
        select(main, 10);
        until(() -> text(main, R.id.txt_tpp_diterima).equals(LocalCurrency.setRupiah("629743.0")));
        assertEquals("71.43%", text(main, R.id.txt_kehadiran));
        assertEquals("66.43%", text(main, R.id.txt_persen_tpp));
        assertEquals(LocalCurrency.setRupiah("167400.0"), text(main, R.id.txt_rp_pph));
        // Month position 0 has no data, so the whole data view is hidden.
        select(main, 0);
        until(() -> main.findViewById(R.id.view_data).getVisibility() == View.GONE);
        remadeSpinnersCount(main, 12);
    }

    @Test
    public void uangMakanShowsTheDaysAndTheEmptyText() throws Exception {
        MainActivity main = open(R.id.nav_tpp_uang_makan);
        select(main, 10);
        until(() -> text(main, R.id.txt_jml_kehadiran).equals("4 Hari"));
        assertEquals(LocalCurrency.setRupiah("140000.0"), text(main, R.id.txt_makan_bulanan));
        assertEquals(LocalCurrency.setRupiah("110600.0"), text(main, R.id.txt_makan_diterima));
        // Going from an empty month back to a filled one must hide the empty text again, not just
        // show the data.
        select(main, 0);
        until(() -> main.findViewById(R.id.txt_data_kosong).getVisibility() == View.VISIBLE);
        select(main, 10);
        until(() -> main.findViewById(R.id.view_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.txt_data_kosong).getVisibility());
        remadeSpinnersCount(main, 12);
    }

    @Test
    public void kinerjaShowsTheQuarter() throws Exception {
        MainActivity main = open(R.id.nav_tpp_kinerja);
        // The performance screen has four periods, so the spinner holds 4 entries and position 3
        // is the last one.
        select(main, 3);
        until(() -> text(main, R.id.txt_tpp_kinerja).equals(LocalCurrency.setRupiah("1620000.0")));
        assertEquals("A", text(main, R.id.txt_nilai_sakip));
        assertEquals("93.0%", text(main, R.id.txt_realisasi_anggaran));
        assertEquals(LocalCurrency.setRupiah("1539000.0"), text(main, R.id.txt_tpp_diterima));
        server.failing.put("TppKinerja", 500);
        select(main, 1);
        // With TppKinerja failing with 500, the loading text shows the error together with the
        // status code.
        until(() -> text(main, R.id.text_loading).equals("Terjadi Kesalahan\n\n500"));
        remadeSpinnersCount(main, 4);
    }

    @Test
    public void graphTabShowsTheYearOfTheEmployee() throws Exception {
        // One day present this month is the only attendance of the employee.
        JsonArray absensi = server.absensi;
        // Walks backwards so each removal does not shift the indices still to be visited.
        for (int i = absensi.size() - 1; i >= 0; i--) {
            if (TppServer.str(absensi.get(i).getAsJsonObject(), "KodePegawai").equals("PGW-001")) absensi.remove(i);
        }
        // deepCopy keeps the copied record independent of the first remaining entry, which stays
        // unchanged in the array.
        JsonObject today = server.absensi.get(0).getAsJsonObject().deepCopy();
        today.addProperty("KodePegawai", "PGW-001");
        today.addProperty("Tanggal", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        absensi.add(today);

        MainActivity main = open(R.id.nav_tpp_uang_makan);
        ((ViewPager) main.findViewById(R.id.pager_dash)).setCurrentItem(1);
        // Page 1 of the dashboard pager is the graph tab. With a single attendance day this year,
        // the pie must hold one entry, with the asserted value and the current month's short name
        // as its label.
        PieChart pie = main.findViewById(R.id.piechart);
        until(() -> pie.getData() != null && pie.getData().getEntries().size() == 1);
        assertEquals(35000 - 7350, pie.getData().getEntries().get(0).getVal(), 0);
        assertEquals(MonthNameViewer.shortName(Calendar.getInstance().get(Calendar.MONTH)), pie.getData().getXVals().get(0));
    }
}
