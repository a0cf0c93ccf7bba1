/*
 * Drives the supervisor side of the app against the test server: subordinate lists, journal
 * verification, objections and attendance cancellation. Each test logs in through the base class,
 * follows clicks into new activities by building them from the captured intents, and then reads
 * the server's JSON arrays to check what was stored. The small helpers locate lists, rows and
 * fragments only after the matching condition has been awaited, because rows and fragments appear
 * asynchronously. Server failures are injected through server.failing by endpoint name, which lets
 * error texts and progress views be checked.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlatix.inf.tpp.activities.AktivitasBawahanActivity;
import com.ixlatix.inf.tpp.activities.DetailAbsensiActivity;
import com.ixlatix.inf.tpp.activities.DetailJurnalActivity;
import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.activities.MainBupatiActivity;
import com.ixlatix.inf.tpp.activities.MainKepSekActivity;
import com.ixlatix.inf.tpp.adapters.Adapter;
import com.ixlatix.inf.tpp.fragments.AbsensiFragment;
import com.ixlatix.inf.tpp.fragments.BawahanFragment;
import com.ixlatix.inf.tpp.fragments.JurnalFragment;
import com.ixlatix.inf.tpp.fragments.SanggahanFragment;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tppserver.TppServer;

/** Jobs 14 to 17: subordinates, verification, objections and attendance. */
public class SupervisorTest extends AppTest {

    /**
     * Returns null until the fragment holding rv_pegawai is in the activity's view tree, which is
     * why callers wait for a non-null result first.
     */
    private static RecyclerView pegawai(Activity activity) {
        return activity.findViewById(R.id.rv_pegawai);
    }

    /**
     * Reads one TextView of a laid-out row. findViewHolderForAdapterPosition gives null for rows
     * not yet bound, so callers must wait for the row before calling this.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The names the list shows, once it shows that many. */
    private static String names(RecyclerView list, int count) throws Exception {
        // Waits for both the item count and a bound holder at the last position, so every row read
        // below has a view.
        until(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(count - 1) != null);
        StringBuilder names = new StringBuilder();
        // Joins the names with ", ", so two rows give "A, B" and one row gives just "A".
        for (int i = 0; i < count; i++) names.append(i > 0 ? ", " : "").append(rowText(list, i, R.id.txt_nama_pegawai));
        return names.toString();
    }

    /**
     * Searches only the activity's top-level support fragments, not child fragments. It waits
     * until one of the type is attached and then returns the first match.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws Exception {
        until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * The year position is the current year minus the constant in the code, and the month position
     * is passed as is. Both spinners must already be in the fragment's view.
     */
    private static void selectIn(Fragment fragment, int month) {
        ((Spinner) fragment.getView().findViewById(R.id.spinner_tahun)).setSelection(Calendar.getInstance().get(Calendar.YEAR) - 2026);
        ((Spinner) fragment.getView().findViewById(R.id.spinner_bulan)).setSelection(month);
    }

    /** Siti's subordinate Budi, opened from her list. */
    private AktivitasBawahanActivity budiOfSiti() throws Exception {
        // Logs in as the supervisor, opens the journal-confirmation list, checks its two rows, and
        // opens the first subordinate. The detail activity is built from the intent the click
        // started, so it receives that row's extras.
        MainActivity main = main("siti", "siti123");
        click(main.findViewById(R.id.nav_confirm_jurnal));
        until(() -> pegawai(main) != null);
        assertEquals("Budi Santoso, Rudi Hartono", names(pegawai(main), 2));
        click(pegawai(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_content));
        return Robolectric.buildActivity(AktivitasBawahanActivity.class, nextActivity(main)).setup().get();
    }

    @Test
    public void subordinatesWithBadgeAndSearchOpenTheirTabs() throws Exception {
        MainActivity main = main("siti", "siti123");
        click(main.findViewById(R.id.nav_confirm_jurnal));
        until(() -> pegawai(main) != null);
        assertEquals("Budi Santoso, Rudi Hartono", names(pegawai(main), 2));
        // The badge counts differ per row, 4 and 2, so the test also proves that each badge
        // belongs to its own row.
        assertEquals("4", rowText(pegawai(main), 0, R.id.badge_aktivitas));
        assertEquals("2", rowText(pegawai(main), 1, R.id.badge_aktivitas));
        ((SearchView) main.findViewById(R.id.searchview)).setQuery("rudi", false);
        // A lowercase query still matches one row, and clearing the query brings back both rows.
        assertEquals("Rudi Hartono", names(pegawai(main), 1));
        ((SearchView) main.findViewById(R.id.searchview)).setQuery("", false);
        assertEquals("Budi Santoso, Rudi Hartono", names(pegawai(main), 2));

        click(pegawai(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_content));
        AktivitasBawahanActivity bawahan = Robolectric.buildActivity(AktivitasBawahanActivity.class, nextActivity(main)).setup().get();
        TabLayout tabs = bawahan.findViewById(R.id.tab_pegawai);
        assertEquals("Detail Pegawai", tabs.getTabAt(0).getText().toString());
        assertEquals("Absensi Pegawai", tabs.getTabAt(3).getText().toString());
        // Switches the home screen away from the subordinate list through the navigation drawer
        // while the subordinate activity stays open. Its detail tab is then checked independently.
        typeAndLeave(fragment(main, BawahanFragment.class).getView(), () -> click(main.findViewById(R.id.nav_beranda)));
        until(() -> bawahan.findViewById(R.id.txt_pang_gol) != null);
        assertEquals("Budi Santoso", text(bawahan, R.id.txt_nama_pegawai));
        assertEquals("Penata Muda / III/a", text(bawahan, R.id.txt_pang_gol));
        // When a supervisor views a subordinate's journal, the add button is hidden.
        assertEquals(View.GONE, fragment(bawahan, JurnalFragment.class).getView().findViewById(R.id.fab_jurnal).getVisibility());
    }

    @Test
    public void regentAndSchoolHeadSeeTheirSubordinates() throws Exception {
        // The regent and school-head homes are built directly from the intents returned by
        // login(), skipping the splash screen.
        MainBupatiActivity bupati = Robolectric.buildActivity(MainBupatiActivity.class, login("bupati", "bupati123")).setup().get();
        until(() -> pegawai(bupati) != null);
        assertEquals("Agus Wibowo, Siti Aminah", names(pegawai(bupati), 2));
        MainKepSekActivity kepSek = Robolectric.buildActivity(MainKepSekActivity.class, login("agus", "agus123")).setup().get();
        until(() -> pegawai(kepSek) != null);
        assertEquals("Dewi Lestari", names(pegawai(kepSek), 1));
        assertEquals("1", rowText(pegawai(kepSek), 0, R.id.badge_aktivitas));
        // The regent home is checked for both header buttons, and the school-head home is checked
        // only for logout.
        insideTheScreen(bupati, R.id.img_profil, R.id.img_logout);
        insideTheScreen(kepSek, R.id.img_logout);
    }

    /**
     * A button passes when its left edge in the window plus its width does not exceed the decor
     * width. For example, x 600 plus width 100 fits a 720-pixel screen, while x 680 plus width 100
     * does not.
     */
    private static void insideTheScreen(Activity home, int... buttons) {
        for (int button : buttons) {
            int[] at = new int[2];
            home.findViewById(button).getLocationInWindow(at);
            assertTrue(at[0] + home.findViewById(button).getWidth() <= home.getWindow().getDecorView().getWidth());
        }
    }

    /** The detail of that row of the subordinate's November journal, as the supervisor opens it. */
    private static DetailJurnalActivity detailOf(AktivitasBawahanActivity bawahan, int position) throws Exception {
        // Selects month position 10 and waits for its 10 entries before touching any row.
        JurnalFragment jurnal = fragment(bawahan, JurnalFragment.class);
        RecyclerView list = jurnal.getView().findViewById(R.id.rv_jurnal);
        selectIn(jurnal, 10);
        until(() -> list.getAdapter().getItemCount() == 10);
        // RecyclerView only binds rows near the viewport, so the list is scrolled to the row and
        // the test waits for a holder before clicking it.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_content));
        Intent toDetail = nextActivity(bawahan);
        // The "Atasan" extra must be true, because it opens the detail in supervisor mode, where
        // the verify button exists.
        assertTrue(toDetail.getBooleanExtra("Atasan", false));
        return Robolectric.buildActivity(DetailJurnalActivity.class, toDetail).setup().get();
    }

    private static Dialog verification(DetailJurnalActivity detail) throws Exception {
        click(detail.findViewById(R.id.btn_verifikasi));
        // Waits for a dialog that contains btn_kirim, so an older dialog still held by
        // ShadowDialog is never returned by mistake.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_kirim) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void approvesWithAVolumeAndRejectsWithARemark() throws Exception {
        AktivitasBawahanActivity bawahan = budiOfSiti();
        DetailJurnalActivity detail = detailOf(bawahan, 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_verifikasi).getVisibility());
        // Approves the first row with a volume of 2. The server record must then show the approved
        // status, the approved duration, the volume and the code of the approving supervisor.
        Dialog dialog = verification(detail);
        ((EditText) dialog.findViewById(R.id.txt_volume_kerja)).setText("2");
        click(dialog.findViewById(R.id.btn_kirim));
        click(dialogWith("Acc pegawai berhasil").findViewById(R.id.btn_positive));
        assertTrue(detail.isFinishing());
        JsonObject approved = TppServer.find(server.jurnal, "KodeAktivitas", "AKT-00012");
        assertEquals("DISETUJUI", TppServer.str(approved, "ACCAtasan"));
        assertEquals("40.0", TppServer.str(approved, "DurasiKerjaACC"));
        assertEquals(2, approved.get("Volume").getAsInt());
        assertEquals("PGW-002", TppServer.str(approved, "KodePegawaiAtasan"));

        // back in the list, the entry carries its verifier
        shadowOf(bawahan).receiveResult(shadowOf(bawahan).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // After the detail's result is delivered to the list activity, onResume is called by hand
        // so that the journal tab reloads. The test then waits until the reloaded data carries the
        // approver's name on entry AKT-00012.
        JurnalFragment jurnal = fragment(bawahan, JurnalFragment.class);
        jurnal.onResume();
        until(() -> ((Adapter<JurnalAktivitas, ?>) ((RecyclerView) jurnal.getView().findViewById(R.id.rv_jurnal)).getAdapter()).getmData().stream()
                .anyMatch(j -> j.getKodeAktivitas().equals("AKT-00012") && "Siti Aminah".equals(j.getNamaAtasan())));

        // The second row is rejected. The first send without a remark must stop at the field error
        // and leave the dialog open, and only the send with a remark reaches the server.
        DetailJurnalActivity second = detailOf(bawahan, 1);
        dialog = verification(second);
        ((RadioButton) dialog.findViewById(R.id.rb_ditolak)).setChecked(true);
        click(dialog.findViewById(R.id.btn_kirim));
        assertEquals("Keterangan harus diisi!", ((EditText) dialog.findViewById(R.id.txt_keterangan)).getError().toString());
        ((EditText) dialog.findViewById(R.id.txt_keterangan)).setText("Bukan tugas pokok");
        click(dialog.findViewById(R.id.btn_kirim));
        dialogWith("Acc pegawai berhasil");
        JsonObject rejected = TppServer.find(server.jurnal, "KodeAktivitas", "AKT-00011");
        assertEquals("DITOLAK", TppServer.str(rejected, "ACCAtasan"));
        assertEquals("Bukan tugas pokok", TppServer.str(rejected, "KeteranganACC"));
    }

    /** The detail of that entry of Budi, as his supervisor Siti opens it. */
    private DetailJurnalActivity detailForSiti(String kodeAktivitas) throws Exception {
        // Builds the entry from the server's own JSON with Gson instead of going through the list.
        // main() is called for its login, so the session belongs to the supervisor when the detail
        // opens with "Atasan" set.
        JurnalAktivitas entry = new com.google.gson.Gson().fromJson(TppServer.find(server.jurnal, "KodeAktivitas", kodeAktivitas), JurnalAktivitas.class);
        return Robolectric.buildActivity(DetailJurnalActivity.class, new Intent(main("siti", "siti123"), DetailJurnalActivity.class)
                .putExtra("JurnalAktivitas", entry).putExtra("Atasan", true)).setup().get();
    }

    @Test
    public void verificationSendsTheShownVolumeOrTheAdjustedDurationAndTellsOfAFailure() throws Exception {
        DetailJurnalActivity detail = detailForSiti("AKT-00015");
        Dialog dialog = verification(detail);
        // The dialog opens with the entry's current volume filled in, and sending it unchanged
        // keeps the volume at 1.
        assertEquals("1", ((EditText) dialog.findViewById(R.id.txt_volume_kerja)).getText().toString());
        View kirim = dialog.findViewById(R.id.btn_kirim);
        // The first send is refused with the failure text, and the retry must then succeed; the
        // check that follows confirms the retry was stored.
        refusedOnceThenAgain("UpdateAcc", () -> click(kirim), "Acc pegawai gagal!");
        dialogWith("Acc pegawai berhasil");
        JsonObject approved = TppServer.find(server.jurnal, "KodeAktivitas", "AKT-00015");
        assertEquals(1, approved.get("Volume").getAsInt());
        assertEquals("30.0", TppServer.str(approved, "DurasiKerjaACC"));

        // The second entry is sent as an adjustment with a remark and a typed duration. The stored
        // status must be PENYESUAIAN, with the duration asserted below.
        dialog = verification(detailForSiti("AKT-00014"));
        ((RadioButton) dialog.findViewById(R.id.rb_penyesuaian)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.txt_keterangan)).setText("Sebagian saja");
        ((EditText) dialog.findViewById(R.id.et_durasi_acc)).setText("10");
        click(dialog.findViewById(R.id.btn_kirim));
        dialogWith("Acc pegawai berhasil");
        JsonObject adjusted = TppServer.find(server.jurnal, "KodeAktivitas", "AKT-00014");
        assertEquals("PENYESUAIAN", TppServer.str(adjusted, "ACCAtasan"));
        assertEquals("40.0", TppServer.str(adjusted, "DurasiKerjaACC"));
    }

    @Test
    public void ownerObjectsOnceAndTheSupervisorReplies() throws Exception {
        // Starts from an entry the server already holds as rejected, so the owner's objection view
        // is expected to be visible.
        JsonObject ditolak = TppServer.find(server.jurnal, "KodeAktivitas", "AKT-00008");
        assertEquals("DITOLAK", TppServer.str(ditolak, "ACCAtasan"));
        MainActivity main = main("budi", "budi123");
        JurnalAktivitas entry = new com.google.gson.Gson().fromJson(ditolak, JurnalAktivitas.class);
        // Without the "Atasan" extra, the detail opens in owner mode, where an objection can be
        // written.
        DetailJurnalActivity own = Robolectric.buildActivity(DetailJurnalActivity.class,
                new Intent(main, DetailJurnalActivity.class).putExtra("JurnalAktivitas", entry)).setup().get();
        assertEquals(View.VISIBLE, own.findViewById(R.id.view_sanggahan).getVisibility());
        click(own.findViewById(R.id.btn_sangggahan));
        // An empty objection is refused with a field error before any request is made.
        assertEquals("Sanggahan harus diisi!", ((EditText) own.findViewById(R.id.txt_sanggahan)).getError().toString());
        ((EditText) own.findViewById(R.id.txt_sanggahan)).setText("Sudah sesuai uraian tugas");
        refusedOnceThenAgain("sanggahan", () -> click(own.findViewById(R.id.btn_sangggahan)), "Terjadi kesalahan\nMohon coba lagi.");
        click(dialogWith("Pesan berhasil dikirim.").findViewById(R.id.btn_positive));
        assertEquals("Sudah sesuai uraian tugas", TppServer.str(ditolak, "Sanggahan"));
        // After the owner's objection, the reply field stays JSON null until the supervisor
        // answers.
        assertTrue(ditolak.get("Balasan").isJsonNull());

        // the supervisor's Sanggahan tab lists the entries with an objection
        AktivitasBawahanActivity bawahan = budiOfSiti();
        ((ViewPager) bawahan.findViewById(R.id.pager_pegawai)).setCurrentItem(2);
        // Page 2 of the subordinate pager is the objection tab. It lists 2 entries, and the first
        // has the same activity name as the rejected entry.
        SanggahanFragment sanggahan = fragment(bawahan, SanggahanFragment.class);
        RecyclerView list = sanggahan.getView().findViewById(R.id.rv_jurnal);
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(entry.getNamaAktivitas(), rowText(list, 0, R.id.txt_judul_jurnal));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_content));
        DetailJurnalActivity reply = Robolectric.buildActivity(DetailJurnalActivity.class, nextActivity(bawahan)).setup().get();
        assertEquals("Sudah sesuai uraian tugas", text(reply, R.id.txt_sanggahan));
        ((EditText) reply.findViewById(R.id.txt_Balasan)).setText("Lengkapi dengan bukti");
        click(reply.findViewById(R.id.btn_sangggahan));
        dialogWith("Pesan berhasil dikirim.");
        assertEquals("Lengkapi dengan bukti", TppServer.str(ditolak, "Balasan"));
        // The supervisor's reply fills Balasan and leaves the owner's objection text unchanged.
        assertEquals("Sudah sesuai uraian tugas", TppServer.str(ditolak, "Sanggahan"));

        // With GetSanggahan failing with 500, a new search must show "Error\n500" and hide the
        // progress view rather than keep spinning.
        server.failing.put("GetSanggahan", 500);
        ((SearchView) sanggahan.getView().findViewById(R.id.searchview)).setQuery("uraian", false);
        until(() -> ((TextView) sanggahan.getView().findViewById(R.id.txt_data_kosong)).getText().toString().equals("Error\n500"));
        assertEquals(View.GONE, sanggahan.getView().findViewById(R.id.view_progress).getVisibility());
        // Finally the objection fragment is removed inside typeAndLeave.
        typeAndLeave(sanggahan.getView(), () -> bawahan.getSupportFragmentManager().beginTransaction().remove(sanggahan).commitNow());
    }

    @Test
    public void cancelsAndRestoresAnAttendanceDay() throws Exception {
        AktivitasBawahanActivity bawahan = budiOfSiti();
        ((ViewPager) bawahan.findViewById(R.id.pager_pegawai)).setCurrentItem(3);
        // Page 3 of the subordinate pager is the attendance tab, and month position 10 holds 7
        // rows.
        AbsensiFragment absensi = fragment(bawahan, AbsensiFragment.class);
        until(() -> absensi.getView() != null);
        RecyclerView list = absensi.getView().findViewById(R.id.rv_absen);
        selectIn(absensi, 10);
        until(() -> list.getAdapter().getItemCount() == 7 && list.findViewHolderForAdapterPosition(0) != null);
        JsonObject day = null;
        // Runs twice on the first row: round 0 cancels the day and round 1 restores it. The
        // confirmation text and the expected visibility of the cancelled label switch with the
        // round.
        for (int restore = 0; restore < 2; restore++) {
            click(list.findViewHolderForAdapterPosition(0).itemView);
            Intent toDetail = nextActivity(bawahan);
            DetailAbsensiActivity detail = Robolectric.buildActivity(DetailAbsensiActivity.class, toDetail).setup().get();
            click(detail.findViewById(R.id.btn_batalkan));
            click(dialogWith((restore == 0 ? "Apakah Anda yakin membatalkan" : "Apakah Anda yakin mengembalikan") + " absensi pegawai Budi Santoso").findViewById(R.id.btn_positive));
            click(dialogWith("Berhasil mengubah absen.").findViewById(R.id.btn_positive));
            assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
            // The result is passed back to the list activity by hand, so the list reloads and its
            // first row shows the new state.
            shadowOf(bawahan).receiveResult(toDetail, Activity.RESULT_OK, null);
            final int expected = restore == 0 ? View.VISIBLE : View.GONE;
            until(() -> list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_dibatalkan).getVisibility() == expected);
            // Looks up the changed day for PGW-001 by date in the server array. Its IsAktif value
            // must equal the round number: 0 after cancelling and 1 after restoring.
            for (com.google.gson.JsonElement e : server.absensi) {
                if (TppServer.str(e.getAsJsonObject(), "KodePegawai").equals("PGW-001") && TppServer.str(e.getAsJsonObject(), "Tanggal").equals("2026-11-10")) day = e.getAsJsonObject();
            }
            assertEquals(restore, day.get("IsAktif").getAsInt());
        }

        // A month that fails leaves no rows of the last one, and a network error no progress.
        server.failing.put("GetDataAbsen", 500);
        // Month position 9 fails with 500. After settling, the list must hold no child views left
        // over from month 10.
        selectIn(absensi, 9);
        settle();
        assertEquals(0, list.getChildCount());
        // Month position 8 then fails at the network level: the empty text must start with "Error"
        // and the progress view must be gone.
        offline();
        selectIn(absensi, 8);
        until(() -> ((TextView) absensi.getView().findViewById(R.id.txt_data_kosong)).getText().toString().startsWith("Error")
                && absensi.getView().findViewById(R.id.view_progress).getVisibility() == View.GONE);
    }
}
