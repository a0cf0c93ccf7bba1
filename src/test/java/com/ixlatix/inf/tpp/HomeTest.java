/*
 * These are Robolectric tests of the main screen, each reached by logging in through the login
 * screen against the test server. They cover the home figures for a chosen month, person data
 * reloaded on resume, the supervisor-only drawer item, and drawer navigation with the back key.
 * Replies arrive on OkHttp threads, so each check polls with until. settle lets pending replies
 * land before the next step.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;
import com.ixlatix.inf.tpp.fragments.BawahanFragment;
import com.ixlatix.inf.tpp.fragments.DashJurnalFragment;
import com.ixlatix.inf.tpp.fragments.DashboardFragment;
import com.ixlatix.inf.tpp.fragments.HistoryJabFragment;
import com.ixlatix.inf.tpp.fragments.HomeFragment;
import com.ixlatix.inf.tpp.utils.LocalCurrency;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tppserver.TppServer;

/** Jobs 3 and 4: the employee's home, the drawer and the back key. */
public class HomeTest extends AppTest {

    /**
     * The list stays empty until the chart has data, so until can poll it before the reply comes.
     */
    private static List<Float> slices(MainActivity main) {
        List<Float> values = new ArrayList<>();
        PieChart pie = main.findViewById(R.id.piechart);
        if (pie.getData() != null) for (Entry e : pie.getData().getEntries()) values.add(e.getVal());
        return values;
    }

    @Test
    public void homeShowsTheChosenMonthAndRefreshesThePersonOnResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, login("budi", "budi123")).setup();
        final MainActivity main = controller.get();
        assertEquals("Budi Santoso", text(main, R.id.txt_nama_pegawai));
        assertEquals("Dinas Pendidikan", text(main, R.id.txt_nama_opd));
        // budi is not a supervisor, so the confirm item is hidden; the next test shows it for
        // siti.
        assertEquals(View.GONE, main.findViewById(R.id.nav_confirm_jurnal).getVisibility());

        select(main, 10);
        // Index 10 is November; checking the first value too keeps data from an earlier selection
        // from satisfying the wait.
        until(() -> slices(main).size() == 3 && slices(main).get(0) == 480f);
        assertEquals(45f, slices(main).get(1), 0);
        assertEquals(80f, slices(main).get(2), 0);
        PieChart pie = main.findViewById(R.id.piechart);
        List<String> labels = new ArrayList<>();
        // Labels are looked up through each entry's x index, so their order follows the slice
        // order.
        for (Entry e : pie.getData().getEntries()) labels.add(pie.getData().getXVals().get(e.getXIndex()));
        assertEquals("[Aktivitas Acc, Aktivitas Tolak, Aktivitas Belum ACC]", labels.toString());
        until(() -> text(main, R.id.txt_amount).equals(LocalCurrency.setRupiahTanpaRp("1938000")));
        assertEquals("5.0%", text(main, R.id.txt_pph));

        // October: no waiting work, and the punishment of that month
        select(main, 9);
        // Two slices with these values tell October's reply apart from November's three.
        until(() -> slices(main).size() == 2 && slices(main).get(0) == 360f && slices(main).get(1) == 60f);
        until(() -> text(main, R.id.txt_belum_acc).equals(LocalCurrency.setRupiah("520500")));

        // The server's record is changed directly, so only a reload on resume can bring the new
        // name.
        TppServer.find(server.pegawai, "KodePegawai", "PGW-001").addProperty("NamaPegawai", "Budi Santoso, S.Kom");
        controller.pause().resume();
        until(() -> text(main, R.id.txt_nama_pegawai).equals("Budi Santoso, S.Kom"));
        // The new name must also reach the stored preferences, which person reads back decoded.
        assertEquals("Budi Santoso, S.Kom", person(AppSharedPreff.NAMAPEGAWAI));
    }

    @Test
    public void supervisorGetsTheConfirmJurnalItem() throws Exception {
        assertEquals(View.VISIBLE, main("siti", "siti123").findViewById(R.id.nav_confirm_jurnal).getVisibility());
    }

    /**
     * Clicks a drawer item, waits for the fragment in the content frame and checks the title.
     * settle then lets the fragment's requests finish before the next click.
     */
    private static void opens(MainActivity main, int item, Class<?> fragment, String title) throws Exception {
        click(main.findViewById(item));
        until(() -> fragment.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        assertEquals(title, text(main, R.id.titlebar));
        settle();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackReturnsHomeThenLeaves() throws Exception {
        MainActivity main = main("siti", "siti123");
        opens(main, R.id.nav_tpp, DashboardFragment.class, "TPP Produktivitas");
        // Two items lead to the same fragment and title.
        opens(main, R.id.nav_tpp_produktivitas, DashboardFragment.class, "TPP Produktivitas");
        opens(main, R.id.nav_tpp_uang_makan, DashboardFragment.class, "TPP Uang Makan");
        opens(main, R.id.nav_tpp_kinerja, DashboardFragment.class, "TPP Capaian Kinerja");
        opens(main, R.id.nav_confirm_jurnal, BawahanFragment.class, "Jurnal Aktivitas");
        opens(main, R.id.nav_jurnal, DashJurnalFragment.class, "Jurnal Aktivitas");
        opens(main, R.id.nav_history_jabatan, HistoryJabFragment.class, "History Jabatan");
        opens(main, R.id.nav_beranda, HomeFragment.class, "Beranda");
        opens(main, R.id.nav_history_jabatan, HistoryJabFragment.class, "History Jabatan");

        // Back from another screen returns to Home rather than closing.
        main.onBackPressed();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        assertEquals("Beranda", text(main, R.id.titlebar));
        // On Home the first back only shows a toast; the second finishes the activity.
        main.onBackPressed();
        assertEquals("Tekan sekali lagi untuk menutup aplikasi", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
