/*
 * Tests of the position history, the profile edit and view, and the profile photo against the
 * TppServer fake. The photo tests stand in for the camera, gallery and crop screens by capturing
 * each started Intent and delivering its result with receiveResult. DecodingMedia replaces
 * MediaStore's bitmap loading so the cropped file is really decoded. Uploads are checked in
 * server.files, and saved fields in server.pegawai.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixlatix.inf.tpp.activities.EditProfilActivity;
import com.ixlatix.inf.tpp.activities.FotoProfilActivity;
import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.activities.ProfileActivity;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;


import customview.cropper.CropImageActivity;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tppserver.TppServer;

/** Jobs 18 to 21: position history, profile edit and view, profile photo. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    @Test
    public void historyListsThePositionsWithTheCurrentOneOpen() throws Exception {
        MainActivity main = main("budi", "budi123");
        click(main.findViewById(R.id.nav_history_jabatan));
        until(() -> main.findViewById(R.id.rv_history) != null);
        RecyclerView list = main.findViewById(R.id.rv_history);
        // The history has two entries. Position 0 is the current one, whose end date is shown as
        // "~".
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View current = list.findViewHolderForAdapterPosition(0).itemView, earlier = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Pengadministrasi Umum", ((TextView) current.findViewById(R.id.txt_nama_jabatan)).getText().toString());
        assertEquals("~", ((TextView) current.findViewById(R.id.txt_tgl_sampai)).getText().toString());
        assertEquals("800/12/2010", ((TextView) earlier.findViewById(R.id.txt_no_sk)).getText().toString());

        // When History fails with 500, txt_error shows "Error\n500" and the progress view is
        // hidden.
        server.failing.put("History", 500);
        click(main.findViewById(R.id.nav_history_jabatan));
        until(() -> text(main, R.id.txt_error).equals("Error\n500"));
        assertEquals(View.GONE, main.findViewById(R.id.view_progress).getVisibility());
    }

    @Test
    public void editsTheProfileAfterCheckingTheOldPassword() throws Exception {
        MainActivity main = main("budi", "budi123");
        click(main.findViewById(R.id.nav_profil));
        Intent toEdit = nextActivity(main);
        // READ_EXTERNAL_STORAGE is granted before the edit screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditProfilActivity edit = Robolectric.buildActivity(EditProfilActivity.class, toEdit).setup().get();
        // The name and the username load separately, so the wait needs both.
        until(() -> text(edit, R.id.txt_nama_pegawai).equals("Budi Santoso") && text(edit, R.id.txt_username).equals("budi"));
        assertEquals("Penata Muda", text(edit, R.id.txt_pangkat));
        ((ToggleButton) edit.findViewById(R.id.toggle_edit)).setChecked(true);
        ((EditText) edit.findViewById(R.id.txt_nama_pegawai)).setText("Budi Santoso, S.Kom");
        ((EditText) edit.findViewById(R.id.txt_password)).setText("rahasia9");
        // Saving asks for the old password in a dialog before anything is sent.
        click(edit.findViewById(R.id.btn_simpan));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_password_lama) != null);
        Dialog oldPassword = ShadowDialog.getLatestDialog();
        EditText lama = oldPassword.findViewById(R.id.txt_password_lama);
        lama.setText("salah");
        click(oldPassword.findViewById(R.id.btn_positive));
        // A wrong old password puts an error on the field and leaves the dialog open for another
        // try.
        assertEquals("Kata sandi tidak cocok!", lama.getError().toString());
        lama.setText("budi123");
        click(oldPassword.findViewById(R.id.btn_positive));
        until(edit::isFinishing);
        assertEquals("proses edit profil berhasil", ShadowToast.getTextOfLatestToast());
        // The new password is stored locally.
        assertEquals("rahasia9", person(AppSharedPreff.PASSWORD));

        // Delivering RESULT_OK to the main screen refreshes the name it shows.
        shadowOf(main).receiveResult(toEdit, Activity.RESULT_OK, null);
        assertEquals("Budi Santoso, S.Kom", text(main, R.id.txt_nama_pegawai));
        assertEquals("Budi Santoso, S.Kom", TppServer.str(TppServer.find(server.pegawai, "KodePegawai", "PGW-001"), "NamaPegawai"));
        // The new password now works for a fresh login.
        assertEquals(MainActivity.class.getName(), login("budi", "rahasia9").getComponent().getClassName());
    }

    @Test
    public void profileShowsTheStoredPersonAndTogglesThePassword() throws Exception {
        login("rudi", "rudi123");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        until(() -> text(profile, R.id.txt_nama_pegawai).equals("Rudi Hartono"));
        assertEquals("rudi", text(profile, R.id.txt_username));
        // This account has an acting position, so view_plt is visible and view_wilker is hidden.
        assertEquals("Plt. Bendahara", text(profile, R.id.txt_nama_jabatan_plt));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.view_plt).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.view_wilker).getVisibility());
        TextView password = profile.findViewById(R.id.txt_password);
        ToggleButton toggle = profile.findViewById(R.id.toggle_password);
        // Checking the toggle removes the transformation and shows the password as plain text.
        // Unchecking it restores PasswordTransformationMethod.
        toggle.setChecked(true);
        assertNull(password.getTransformationMethod());
        toggle.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void cameraPhotoGoesToTheCropFromTheFileTheCameraWrote() throws Exception {
        login("budi", "budi123");
        // As on a device, the public Pictures folder lies in external storage; Robolectric splits them.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FotoProfilActivity foto = Robolectric.buildActivity(FotoProfilActivity.class).setup().get();
        click(foto.findViewById(R.id.btn_ubah_myphoto));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_default) != null);
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.list_default);
        // Item 1 of the source list is the camera and starts ACTION_IMAGE_CAPTURE with an
        // EXTRA_OUTPUT uri.
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        Intent toCamera = shadowOf(foto).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The camera's result carries no data, since the picture goes to the EXTRA_OUTPUT uri. The
        // crop screen must therefore get that uri as its source.
        shadowOf(foto).receiveResult(toCamera, Activity.RESULT_OK, null);
        assertEquals(output, nextActivity(foto).getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE"));
    }

    /** MediaStore reads the cropped file as a device does; Robolectric's own answer is a blank 100x100. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is opened from the resolver and closed by try-with-resources.
            // decodeStream returns null when the bytes are not an image.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void photoFromTheGalleryIsCroppedSquareAndUploaded() throws Exception {
        login("budi", "budi123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FotoProfilActivity foto = Robolectric.buildActivity(FotoProfilActivity.class).setup().get();
        click(foto.findViewById(R.id.btn_ubah_myphoto));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_default) != null);
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.list_default);
        assertEquals("Galeri", ((TextView) sources.getAdapter().getView(0, null, sources).findViewById(R.id.item_text_1)).getText().toString());
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        Intent toGallery = shadowOf(foto).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, toGallery.getAction());

        // galleryImage(60, 40) supplies a picked image 60 wide and 40 high.
        shadowOf(foto).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(galleryImage(60, 40)));

        Intent toCrop = nextActivity(foto);
        assertEquals(CropImageActivity.class.getName(), toCrop.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(crop.isFinishing());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getData().getPath());
        // The square crop takes the shorter side, so a 60 by 40 image becomes 40 by 40.
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        shadowOf(foto).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(View.VISIBLE, foto.findViewById(R.id.btn_simpan_myphoto).getVisibility());

        click(foto.findViewById(R.id.btn_simpan_myphoto));
        until(() -> "Foto profil berhasil diunggah.".equals(ShadowToast.getTextOfLatestToast()));
        String name = TppServer.str(TppServer.find(server.pegawai, "KodePegawai", "PGW-001"), "FotoProfil");
        byte[] uploaded = server.files.get("profil/" + name);
        assertNotNull(uploaded);
        Bitmap square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(40, square.getWidth());
        assertEquals(40, square.getHeight());
        // The centre pixel at (20, 20) is checked against a fixed colour value, so the uploaded
        // square holds image content and not a blank bitmap.
        assertEquals(0xFF336699, square.getPixel(20, 20));
        assertEquals(View.GONE, foto.findViewById(R.id.btn_simpan_myphoto).getVisibility());
        // The placeholder gives way to the uploaded picture, fetched back from the server.
        ImageView shown = foto.findViewById(R.id.iv_myphoto);
        // The wait ends when the shown bitmap has the 40-pixel width of the upload.
        until(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == square.getWidth());
    }
}
