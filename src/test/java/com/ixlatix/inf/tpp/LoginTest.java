/*
 * Tests of the login screen against the TppServer fake. login(user, password) returns the Intent
 * for the screen the app opens next, and its class shows which role screen a user gets. Stored
 * values are read through person(...) and also straight from the SharedPreferences files, whose
 * names end in ".inf". The remaining tests cover a server record without IsAtasan, a wrong
 * password, and the order of the empty-field errors.
 */
package com.ixlatix.inf.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonNull;

import com.ixlatix.inf.tpp.activities.MainActivity;
import com.ixlatix.inf.tpp.activities.MainBupatiActivity;
import com.ixlatix.inf.tpp.activities.MainKepSekActivity;
import com.ixlatix.inf.tpp.activities.UserLoginActivity;
import com.ixlatix.inf.tpp.configs.AppSharedPreff;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tppserver.TppServer;

/** Job 2: logging in. */
public class LoginTest extends AppTest {

    @Test
    public void rightCredentialsStoreThePersonEncodedAndOpenTheRoleScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), login("budi", "budi123").getComponent().getClassName());
        // The logged-in flag is read straight from the LOGINDATA file.
        assertEquals(AppSharedPreff.TRUE, RuntimeEnvironment.getApplication().getSharedPreferences(AppSharedPreff.LOGINDATA + ".inf", Context.MODE_PRIVATE).getString(AppSharedPreff.ISLOGGEDIN, null));
        assertEquals("PGW-001", person(AppSharedPreff.KODEPEGAWAI));
        assertEquals("Budi Santoso", person(AppSharedPreff.NAMAPEGAWAI));
        assertEquals("PGW-002", person(AppSharedPreff.KODEATASAN));
        // person(...) returns PGW-001 while the raw PERSONDATA value is different, so the code is
        // stored encoded and person decodes it.
        assertNotEquals("PGW-001", RuntimeEnvironment.getApplication().getSharedPreferences(AppSharedPreff.PERSONDATA + ".inf", Context.MODE_PRIVATE).getString(AppSharedPreff.KODEPEGAWAI, null));

        // Each of the three accounts opens its own role screen.
        assertEquals(MainKepSekActivity.class.getName(), login("agus", "agus123").getComponent().getClassName());
        assertEquals(MainBupatiActivity.class.getName(), login("bupati", "bupati123").getComponent().getClassName());
    }

    @Test
    public void aMissingSuperiorFlagOpensTheHomeWithoutTheSubordinates() throws Exception {
        // A JSON null IsAtasan in the server record must make the home screen hide
        // nav_confirm_jurnal.
        TppServer.find(server.pegawai, "KodePegawai", "PGW-001").add("IsAtasan", JsonNull.INSTANCE);
        MainActivity main = main("budi", "budi123");
        assertEquals(View.GONE, main.findViewById(R.id.nav_confirm_jurnal).getVisibility());
    }

    @Test
    public void wrongCredentialsShowGagalLogin() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_username)).setText("budi");
        ((EditText) login.findViewById(R.id.txt_password)).setText("salah");
        click(login.findViewById(R.id.btn_login));
        dialogWith("Gagal Login!");
        // A failed login stores no employee code.
        assertNull(person(AppSharedPreff.KODEPEGAWAI));
    }

    @Test
    public void emptyFieldShowsItsError() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        EditText username = login.findViewById(R.id.txt_username), password = login.findViewById(R.id.txt_password);
        // The errors come in order: the username error first, then the password error only once a
        // username has been typed.
        click(login.findViewById(R.id.btn_login));
        assertEquals("Username harus diisi!", username.getError().toString());
        username.setText("budi");
        click(login.findViewById(R.id.btn_login));
        assertEquals("Password harus diisi!", password.getError().toString());
    }
}
