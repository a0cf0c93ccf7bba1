/*
 * Robolectric tests drive the journal screens against the TppServer fake and check what each
 * action leaves in its jurnal list and files map. Most tests start from novemberJournal, which
 * logs in, opens the journal tab and waits for a first page of ten rows. Rows are reached through
 * row, which waits for the RecyclerView to bind a holder. A screen opened by a click is built from
 * the Intent that nextActivity returns, and its result goes back through
 * shadowOf(...).receiveResult, so the steps must follow the order the app would use.
 * server.failing.put(name, 500) makes one named server call fail.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlatix.inf.tpp.activities.AddAktivitasActivity;
import com.ixlatix.inf.tpp.activities.AddJurnalActivity;
import com.ixlatix.inf.tpp.activities.AktivitasPgwActivity;
import com.ixlatix.inf.tpp.activities.DetailAktivitasActivity;
import com.ixlatix.inf.tpp.activities.DetailJurnalActivity;
import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.activities.PreviewPhotoActivity;
import com.ixlatix.inf.tpp.model.JurnalAktivitas;

import customview.CircularSeekBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tppserver.TppServer;

/** Jobs 11, 12, 13, 22 and 23: the own journal, adding, the detail and edit, and the screens without a photo. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JurnalTest extends AppTest {

    /**
     * The view is looked up again on each call, so it is null until the journal tab has been
     * shown; novemberJournal waits for that before using it.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_jurnal);
    }

    private static View row(Activity activity, int position) throws Exception {
        // A RecyclerView only holds view holders for positions it has laid out, so after a scroll
        // the holder can still be missing; without this wait the next line would throw a
        // NullPointerException.
        until(() -> list(activity).findViewHolderForAdapterPosition(position) != null);
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The journal of budi in November 2026. */
    private MainActivity novemberJournal() throws Exception {
        MainActivity main = main("budi", "budi123");
        click(main.findViewById(R.id.nav_jurnal));
        until(() -> list(main) != null);
        settle();
        // After select(main, 10), a count of exactly ten marks the first page as loaded. The tests
        // below rely on position 0 being a waiting entry and position 9 an approved one.
        select(main, 10);
        until(() -> list(main).getAdapter().getItemCount() == 10);
        return main;
    }

    private JsonObject entry(String kodeAktivitas) {
        // A null result means the server holds no entry with that KodeAktivitas, which is how the
        // delete tests prove removal.
        return TppServer.find(server.jurnal, "KodeAktivitas", kodeAktivitas);
    }

    @Test
    public void monthListSearchesPagesAndDeletesAWaitingEntry() throws Exception {
        MainActivity main = novemberJournal();
        // The status strip's colour shows the state: blue_pressed for a waiting entry and green
        // for an approved one. Its background is cast to ColorDrawable because it is a plain
        // colour.
        int pending = ContextCompat.getColor(main, R.color.blue_pressed), approved = ContextCompat.getColor(main, R.color.green);
        assertEquals(pending, ((ColorDrawable) row(main, 0).findViewById(R.id.view_status).getBackground()).getColor());
        // Only a waiting entry shows iv_delete; the approved row at position 9 has it GONE.
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.iv_delete).getVisibility());
        // Position 9 is not bound until the list scrolls there, so row(main, 9) would wait forever
        // without this scroll.
        list(main).scrollToPosition(9);
        assertEquals(approved, ((ColorDrawable) row(main, 9).findViewById(R.id.view_status).getBackground()).getColor());
        assertEquals(View.GONE, row(main, 9).findViewById(R.id.iv_delete).getVisibility());
        list(main).scrollToPosition(0);
        // The returned row is not used; the call is there for its wait, so position 0 is bound
        // again before the next scroll.
        row(main, 0);
        // Scrolling far past the end loads the next page, which raises the count from 10 to 12.
        list(main).scrollBy(0, 100000);
        until(() -> list(main).getAdapter().getItemCount() == 12);

        ((SearchView) main.findViewById(R.id.searchview)).setQuery("arsip", false);
        // The query "arsip" leaves a single row. Clearing it brings back a first page of ten, not
        // the twelve loaded before.
        until(() -> list(main).getAdapter().getItemCount() == 1);
        assertEquals("Mengarsipkan dokumen", ((TextView) row(main, 0).findViewById(R.id.txt_judul_jurnal)).getText().toString());
        ((SearchView) main.findViewById(R.id.searchview)).setQuery("", false);
        until(() -> list(main).getAdapter().getItemCount() == 10);

        String kode = "AKT-00012";
        // The date of AKT-00012 is read before the delete. Afterwards AKT-00011 must still hold
        // the previous day's date, so the delete removes only the chosen entry.
        assertEquals("2026-11-13", TppServer.str(entry(kode), "Tanggal"));
        click(row(main, 0).findViewById(R.id.iv_delete));
        // A delete takes two dialogs, a confirmation and then a success notice, each closed with
        // btn_positive.
        click(dialogWith("Apakah Anda yakin menghapus aktivitas ini?").findViewById(R.id.btn_positive));
        click(dialogWith("Hapus aktivitas berhasil.").findViewById(R.id.btn_positive));
        // Both conditions are needed: the entry must be gone on the server, and the list must be
        // refilled to ten from the next entries.
        until(() -> list(main).getAdapter().getItemCount() == 10 && entry(kode) == null);
        assertEquals("2026-11-12", TppServer.str(entry("AKT-00011"), "Tanggal"));
    }

    @Test
    public void deleteThatFailsKeepsTheEntryAndASearchLeftPendingStaysSilent() throws Exception {
        MainActivity main = novemberJournal();
        // With DeleteAktivitas failing, the confirmed delete must leave AKT-00012 on the server.
        server.failing.put("DeleteAktivitas", 500);
        click(row(main, 0).findViewById(R.id.iv_delete));
        android.app.Dialog confirm = dialogWith("Apakah Anda yakin menghapus aktivitas ini?");
        click(confirm.findViewById(R.id.btn_positive));
        // Waiting for the dialog to close and then settling lets the failed request finish before
        // the entry is checked.
        until(() -> !confirm.isShowing());
        settle();
        assertNotNull(entry("AKT-00012"));
        // typeAndLeave gets the root view and a step that switches to nav_beranda. As the test
        // name says, a search still pending when the screen is left must show nothing afterwards.
        typeAndLeave(list(main).getRootView(), () -> click(main.findViewById(R.id.nav_beranda)));
    }

    /** Picks the master activity found by that text in the picker that the screen opens. */
    private static void pick(Activity screen, int field, String search) throws Exception {
        click(screen.findViewById(field));
        Intent toPicker = nextActivity(screen);
        // The picker is built from the captured Intent, because Robolectric only records started
        // activities. Its list shows ten master activities before the search narrows it to one.
        AktivitasPgwActivity picker = Robolectric.buildActivity(AktivitasPgwActivity.class, toPicker).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv_aktivitas);
        until(() -> rv.getAdapter().getItemCount() == 10);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery(search, false);
        until(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        // A tap on the row's content must finish the picker. Its result Intent is then delivered
        // to the calling screen as RESULT_OK, which fills the field there.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Taps that item of the photo_menu popup that shows. */
    private static void menuItem(int position) throws Exception {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The ListView sits somewhere inside the popup's content view, so findList searches for
        // it.
        ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // A view built by the adapter's getView is passed with the position to imitate a tap on
        // that row. Position 1 is the one that leads to ACTION_PICK in the add test.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        // This is a depth-first search that returns the first ListView it meets, or null if there
        // is none. The instanceof check in the loop condition stops at once on a leaf view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static AddAktivitasActivity addScreen(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The camera feature and the camera and storage permissions are set before the activity is
        // built, so any checks it makes while being created already see them.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AddAktivitasActivity.class, intent).setup().get();
    }

    @Test
    public void addsAnActivityWithAGalleryPhotoAndRefusesMissingFields() throws Exception {
        MainActivity main = novemberJournal();
        click(main.findViewById(R.id.fab_jurnal));
        // fab_jurnal opens the add screen, which is built here from the Intent the click produced.
        AddAktivitasActivity add = addScreen(nextActivity(main));

        // Validation runs in a fixed order. Saving an empty form first reports the missing
        // duration. Picking a master activity fills the name and, as the saved 45.0 shows, also
        // the duration. Then the volume is required, and finally the description, which gets an
        // EditText error instead of a dialog.
        click(add.findViewById(R.id.btn_simpan));
        dialogWith("Anda belum menetapkan durasi kerja!").dismiss();
        pick(add, R.id.txt_nama_aktivitas, "rekap");
        assertEquals("Merekap data absensi", text(add, R.id.txt_nama_aktivitas));
        click(add.findViewById(R.id.btn_simpan));
        dialogWith("Anda belum menetapkan volume aktivitas!").dismiss();
        ((EditText) add.findViewById(R.id.txt_volume)).setText("2");
        click(add.findViewById(R.id.btn_simpan));
        assertEquals("Deskripsi harus diisi!", ((EditText) add.findViewById(R.id.txt_deskripsi)).getError().toString());

        click(add.findViewById(R.id.iv_Aktivitas));
        // Item 1 of the photo menu starts an ACTION_PICK intent. galleryImage(40, 30) then
        // supplies the picked image through the result.
        menuItem(1);
        Intent toGallery = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, toGallery.getAction());
        shadowOf(add).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(galleryImage(40, 30)));

        ((EditText) add.findViewById(R.id.txt_deskripsi)).setText("Rekap absensi bulan ini");
        click(add.findViewById(R.id.btn_simpan));
        // A successful save finishes the screen with RESULT_OK and shows a toast.
        until(add::isFinishing);
        assertEquals("proses simpan aktivitas berhasil", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The new entry is the last element of server.jurnal.
        JsonObject saved = server.jurnal.get(server.jurnal.size() - 1).getAsJsonObject();
        assertEquals("Merekap data absensi", TppServer.str(saved, "NamaAktivitas"));
        assertEquals("PGW-001", TppServer.str(saved, "KodePegawai"));
        assertEquals("PGW-002", TppServer.str(saved, "KodePegawaiAtasan"));
        // Tanggal is the run date in yyyy-MM-dd form, so the expected value is computed from new
        // Date() while the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), TppServer.str(saved, "Tanggal"));
        assertEquals(45.0, saved.get("DurasiKerja").getAsDouble(), 0);
        assertEquals(2, saved.get("Volume").getAsInt());
        assertTrue(saved.get("ACCAtasan").isJsonNull());
        // The uploaded photo is stored under "aktivitas/" followed by the name the entry keeps in
        // DokumenPendukung.
        assertNotNull(server.files.get("aktivitas/" + TppServer.str(saved, "DokumenPendukung")));
    }

    @Test
    public void detailOfAWaitingEntryEditsItAndPreviewsTheDocument() throws Exception {
        MainActivity main = novemberJournal();
        click(row(main, 0).findViewById(R.id.view_content));
        Intent toDetail = nextActivity(main);
        // The default given to getBooleanExtra is true, so this assertion also fails if the Atasan
        // extra is missing entirely.
        assertFalse(toDetail.getBooleanExtra("Atasan", true));
        DetailJurnalActivity detail = Robolectric.buildActivity(DetailJurnalActivity.class, toDetail).setup().get();
        assertEquals("Mengarsipkan dokumen", text(detail, R.id.txt_nama_aktivitas));
        assertEquals("20.0", text(detail, R.id.txt_total_durasi_kerja));
        // When the screen is opened by the owner, btn_verifikasi stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_verifikasi).getVisibility());

        click(detail.findViewById(R.id.btn_lihat_doc));
        Intent toPreview = nextActivity(detail);
        assertEquals(PreviewPhotoActivity.class.getName(), toPreview.getComponent().getClassName());
        assertTrue(toPreview.getStringExtra("Url").endsWith("/images/aktivitas/null"));
        // The preview is only built, which checks that it opens from this Intent without throwing.
        Robolectric.buildActivity(PreviewPhotoActivity.class, toPreview).setup();

        click(detail.findViewById(R.id.btn_edit));
        AddAktivitasActivity edit = addScreen(nextActivity(detail));
        // The edit screen opens with the entry's current volume of 1 already in the field.
        assertEquals("1", ((EditText) edit.findViewById(R.id.txt_volume)).getText().toString());
        ((EditText) edit.findViewById(R.id.txt_volume)).setText("3");
        ((EditText) edit.findViewById(R.id.txt_deskripsi)).setText("Konsep surat edaran");
        click(edit.findViewById(R.id.btn_simpan));
        until(edit::isFinishing);
        JsonObject edited = entry("AKT-00012");
        assertEquals(3, edited.get("Volume").getAsInt());
        assertEquals("Konsep surat edaran", TppServer.str(edited, "Deskripsi"));
        // After the edit, Volume and Deskripsi change on the server, but Tanggal keeps the entry's
        // original date.
        assertEquals("2026-11-13", TppServer.str(edited, "Tanggal"));

        // An approved entry is not the owner's to edit any more.
        Intent approved = new Intent(main, DetailJurnalActivity.class).putExtra("JurnalAktivitas",
                (JurnalAktivitas) ((com.ixlatix.inf.tpp.adapters.Adapter<?, ?>) list(main).getAdapter()).getmData().get(9));
        // The approved entry is taken straight from the adapter's getmData() at position 9, not
        // from a row, and passed as the JurnalAktivitas extra.
        assertEquals(View.GONE, Robolectric.buildActivity(DetailJurnalActivity.class, approved).setup().get().findViewById(R.id.btn_edit).getVisibility());
    }

    @Test
    public void journalWithoutPhotoIsAddedWithItsDurationAndEdited() throws Exception {
        login("budi", "budi123");
        // AddJurnalActivity is built directly after login, without going through the main screen.
        AddJurnalActivity add = Robolectric.buildActivity(AddJurnalActivity.class).setup().get();
        pick(add, R.id.txt_nama_aktivitas, "arsip");
        click(add.findViewById(R.id.txt_durasi_kerja));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.seekbar) != null);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbar)).setProgress(135);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        assertEquals("02 Jam\n15 Menit", text(add, R.id.textview));
        // Opened again, both bars start from the chosen 135 minutes.
        click(add.findViewById(R.id.txt_durasi_kerja));
        // The CircularSeekBar reads 135 as well, so the two bars agree when the dialog is opened
        // again.
        assertEquals(135, ((CircularSeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.circularSeekBar1)).getProgress());
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbar)).setProgress(90);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        // A progress of 90 is 1 hour and 30 minutes, shown as "01 Jam\n30 Menit".
        assertEquals("01 Jam\n30 Menit", text(add, R.id.textview));
        ((EditText) add.findViewById(R.id.txt_deskripsi)).setText("Arsip surat masuk");
        ((EditText) add.findViewById(R.id.txt_volume)).setText("4");
        // refusedOnceThenAgain gets the AddJurnal call name, the save click and the failure text;
        // the success dialog that follows must then be confirmed.
        refusedOnceThenAgain("AddJurnal", () -> click(add.findViewById(R.id.btn_simpan)), "Tambah jurnal kegiatan gagal");
        click(dialogWith("Tambah jurnal kegiatan berhasil").findViewById(R.id.btn_positive));
        assertTrue(add.isFinishing());
        JsonObject saved = server.jurnal.get(server.jurnal.size() - 1).getAsJsonObject();
        assertEquals("Mengarsipkan dokumen", TppServer.str(saved, "NamaAktivitas"));
        // DurasiKerja is 20.0, although 90 minutes were chosen last in the dialog. It matches the
        // duration the detail test shows for this same activity.
        assertEquals(20.0, saved.get("DurasiKerja").getAsDouble(), 0);
        assertEquals(4, saved.get("Volume").getAsInt());

        JurnalAktivitas stored = new com.google.gson.Gson().fromJson(saved, JurnalAktivitas.class);
        // The saved JSON is turned back into a JurnalAktivitas with Gson, and passing it as
        // DataEdit opens the screen in edit mode.
        AddJurnalActivity edit = Robolectric.buildActivity(AddJurnalActivity.class, new Intent().putExtra("DataEdit", stored)).setup().get();
        ((EditText) edit.findViewById(R.id.txt_volume)).setText("5");
        refusedOnceThenAgain("EditJurnal", () -> click(edit.findViewById(R.id.btn_simpan)), "Edit jurnal kegiatan gagal");
        dialogWith("Edit jurnal kegiatan berhasil");
        // saved is the JsonObject held in server.jurnal itself, so the edited volume shows up in
        // it without another lookup.
        assertEquals(5, saved.get("Volume").getAsInt());
    }

    @Test
    public void pickerSearchThatFailsLeavesNoStaleRows() throws Exception {
        login("budi", "budi123");
        AktivitasPgwActivity picker = Robolectric.buildActivity(AktivitasPgwActivity.class).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv_aktivitas);
        // Waiting for bound children as well as ten items means the later count of zero children
        // proves that rows were taken off the screen.
        until(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        server.failing.put("GetAktivitas", 500);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("rekap", false);
        // A failed search empties the adapter. After settle, no child views may remain, so no
        // stale rows are left.
        until(() -> rv.getAdapter().getItemCount() == 0);
        settle();
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void detailAktivitasOpensItsLayout() {
        Activity detail = Robolectric.buildActivity(DetailAktivitasActivity.class).setup().get();
        // The screen is built without extras, and the test checks only that its content frame
        // received a layout.
        assertNotNull(((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }
}
