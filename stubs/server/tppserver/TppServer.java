/*
 * Stand-in for the app's backend (the PHP scripts under AppUrl.ROOT_URL, which can't be had here).
 * A small HTTP server on 127.0.0.1 that keeps employees, positions, journal entries, master
 * activities, attendance and position history in memory, loaded from seed.json beside this file,
 * and answers the requests of the app with figures computed from that data.
 *
 * Rules of the stand-in (the app itself only shows what it gets):
 * - Lists are paged by offset (Index / index), PAGE rows a page.
 * - A journal entry is waiting while ACCAtasan is empty (null); only a waiting entry can be edited or
 *   deleted by its owner; a waiting or DITOLAK entry can be verified. A DITOLAK entry takes one
 *   Sanggahan from its owner, then one Balasan.
 * - Subordinates of an employee are those whose KodeAtasan is the employee; JmlAktivitas counts
 *   their waiting entries.
 * - TPP, from the employee's PokokTPP (P): 40 % discipline, 60 % performance.
 *   Discipline = 0.4 P x (100 - deductions) %, where the month's active attendance rows give the
 *   deductions: 1 % a missed apel, 1 % a full hour of late minutes, 3 % an alpha day (absent, not
 *   on duty, not SAKIT or CUTI); duty days (dinas luar) cost nothing. At most 100 %.
 *   Performance = 0.6 P x (50 % ProsenAktivitas + 20 % PersenSKP + 20 % SAKIP category
 *   + 10 % NRA category), where ProsenAktivitas = approved journal minutes of the month / TARGET,
 *   at most 100 %, and the categories come from the OPD's quarter (see kinerja below).
 *   Received = discipline + performance; a punishment covering the month takes (100 - Persen) %
 *   of it (HukumanDisiplin); the rest less the employee's PPH % is TppAkhir.
 * - Produktivitas: PokokTPP 0.4 P; PersenHadir = days present or on duty / active days;
 *   PersenTPP = PersenHadir less the deductions; PPh 21 %.
 * - Uang makan: the employee's UangMakan a day present; PPh 21 %.
 * - Kinerja (quarter of the OPD): a category from RealisasiAnggaran and NilaiOutputKegiatan
 *   (>= 90: 1, >= 75: 0.8, >= 50: 0.6, else 0.4) and from EvalusasiSAKIP (AA 1, A 0.9, BB 0.8,
 *   B 0.7, CC 0.6, C 0.5, else 0.4), weighted 30 / 30 / 40; TPPKinerja = 0.6 P x the sum;
 *   PPh at the employee's PPH %.
 * - Graph of a year: the month's produktivitas net, uang makan net, or kinerja net of its quarter.
 * - Month 0, which the screens send first, matches no data: an empty month.
 */
package tppserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TppServer {
    public static final int PAGE = 10;
    public static final double TARGET = 6000;
    static final String SEED = "stubs/server/seed.json";

    public final JsonArray pegawai, history, aktivitas, jurnal, absensi, kinerja;
    public final Map<String, byte[]> files = new HashMap<>();
    /** Actions that answer with this HTTP status and change nothing, as a failing backend does. */
    public final Map<String, Integer> failing = new HashMap<>();
    private final HttpServer http;
    private int nextKode = 1;

    public TppServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        pegawai = seed.getAsJsonArray("pegawai");
        history = seed.getAsJsonArray("history");
        aktivitas = seed.getAsJsonArray("aktivitas");
        jurnal = seed.getAsJsonArray("jurnal");
        absensi = seed.getAsJsonArray("absensi");
        kinerja = seed.getAsJsonArray("kinerja");
        nextKode = jurnal.size() + 1;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/android/", this::handle);
        http.start();
    }

    /** The base URL for tpp.root_url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/android/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        TppServer server = new TppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("TPP stand-in server at " + server.url());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> fileParts = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, fileParts);
        else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), p);
        String script = ex.getRequestURI().getPath().substring("/android/".length());
        Object reply;
        if (failing.containsKey(p.get("action"))) {
            send(ex, failing.get(p.get("action")), "text/plain", "error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            reply = route(script, p, fileParts);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = response(500);
        }
        if (reply instanceof byte[]) {
            send(ex, 200, "image/png", (byte[]) reply);
        } else if (reply == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json", new Gson().toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String script, Map<String, String> p, Map<String, byte[]> fileParts) {
        String action = p.getOrDefault("action", "");
        switch (script) {
            case "User.php":
                switch (action) {
                    case "UserLogin": return userLogin(p);
                    case "History": return page(sorted(filter(history, "KodePegawai", p.get("KodePegawai")), "-TanggalPengangkatan"), p.get("index"));
                    case "token": return token(p.get("KodePegawai"), p.get("Token"));
                    case "hapustoken": return token(p.get("KodePegawai"), null);
                    case "multipart": return uploadFoto(p, fileParts.get("photo"));
                    case "TampilFoto": return foto(p.get("KodePegawai"));
                }
                return null;
            case "EditProfil.php": return editProfil(p, fileParts.get("photo"), p.get("photo"));
            case "UploadJurnalGambar.php": return uploadJurnal(p, fileParts.get("photo"), p.get("photo"));
            case "Jurnal.php":
                switch (action) {
                    case "GetDataJurnal": return getDataJurnal(p);
                    case "GetSanggahan": return getSanggahan(p);
                    case "GetAktivitas": return getAktivitas(p);
                    case "PegawaiBawahan": return bawahan(p);
                    case "DeleteAktivitas": return deleteAktivitas(p);
                    case "UpdateAcc": return updateAcc(p);
                    case "sanggahan": return sanggahan(p);
                    case "AddJurnal": return addJurnal(p);
                    case "EditJurnal": return editJurnal(p);
                }
                return null;
            case "AbsensiPegawai.php":
                if (action.equals("GetDataAbsen")) return sorted(month(filter(absensi, "KodePegawai", p.get("KodePegawai")), p.get("Bulan"), p.get("Tahun")), "-Tanggal");
                if (action.equals("UpdateIsAktif")) return updateIsAktif(p);
                return null;
            case "Tpp.php":
                switch (action) {
                    case "Dashboard": return dashboard(find(pegawai, "KodePegawai", p.get("KodePegawai")), num(p.get("Bulan")), num(p.get("Tahun")));
                    case "TppProduktivitas": return list(produktivitas(find(pegawai, "KodePegawai", p.get("KodePegawai")), num(p.get("Bulan")), num(p.get("Tahun"))));
                    case "TppUangMakan": return list(uangMakan(find(pegawai, "KodePegawai", p.get("KodePegawai")), num(p.get("Bulan")), num(p.get("Tahun"))));
                    case "TppKinerja": return list(kinerjaOf(find(pegawai, "KodePegawai", p.get("KodePegawai")), num(p.get("Triwulan")), num(p.get("Tahun"))));
                    case "GrafikProduktivitas":
                    case "GrafikUangMakan":
                    case "GrafikKinerja": return grafik(action, find(pegawai, "KodePegawai", p.get("KodePegawai")), num(p.get("Tahun")));
                }
                return null;
        }
        return null;
    }

    // ---- users ----

    private JsonObject userLogin(Map<String, String> p) {
        for (JsonElement e : pegawai) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "Username").equals(p.get("Username")) && str(u, "Password").equals(p.get("Password"))) {
                JsonObject r = response(200);
                r.add("DataUser", u.deepCopy());
                return r;
            }
        }
        return response(401);
    }

    private JsonObject token(String kodePegawai, String token) {
        JsonObject u = find(pegawai, "KodePegawai", kodePegawai);
        if (u == null) return response(404);
        u.add("Token", token == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(token));
        return response(200);
    }

    private JsonObject uploadFoto(Map<String, String> p, byte[] photo) {
        JsonObject u = find(pegawai, "KodePegawai", p.get("KodePegawai"));
        JsonObject r = new JsonObject();
        r.addProperty("success", u != null && photo != null && photo.length > 0);
        if (r.get("success").getAsBoolean()) {
            String name = p.get("KodePegawai") + "_" + files.size() + ".png";
            files.put("profil/" + name, photo);
            u.addProperty("FotoProfil", name);
            r.addProperty("message", "Foto profil berhasil diunggah.");
        } else {
            r.addProperty("message", "Foto profil gagal diunggah.");
        }
        return r;
    }

    private byte[] foto(String kodePegawai) {
        JsonObject u = find(pegawai, "KodePegawai", kodePegawai);
        return u == null ? null : files.get("profil/" + str(u, "FotoProfil"));
    }

    private JsonObject editProfil(Map<String, String> p, byte[] photo, String photoName) {
        JsonObject u = find(pegawai, "KodePegawai", p.get("KodePegawai"));
        JsonObject other = find(pegawai, "Username", p.get("Username"));
        JsonObject r = new JsonObject();
        boolean ok = u != null && !blank(p.get("NamaPegawai")) && !blank(p.get("Username")) && !blank(p.get("Password"))
                && (other == null || other == u);
        r.addProperty("status", ok);
        if (!ok) return r;
        u.addProperty("NamaPegawai", p.get("NamaPegawai"));
        u.addProperty("Username", p.get("Username"));
        u.addProperty("Password", p.get("Password"));
        if (photo != null) {
            String name = p.get("KodePegawai") + "_" + photoName;
            files.put("profil/" + name, photo);
            u.addProperty("FotoProfil", name);
        }
        r.addProperty("foto", str(u, "FotoProfil"));
        return r;
    }

    // ---- journal ----

    private JsonArray getDataJurnal(Map<String, String> p) {
        JsonArray rows = search(month(filter(jurnal, "KodePegawai", p.get("KodePegawai")), p.get("Bulan"), p.get("Tahun")), p.get("Value"), "NamaAktivitas", "Deskripsi");
        return withAtasan(page(sorted(rows, "-Tanggal", "-KodeAktivitas"), p.get("Index")));
    }

    private JsonArray getSanggahan(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : filter(jurnal, "KodePegawai", p.get("KodePegawai"))) {
            JsonObject j = e.getAsJsonObject();
            if ("DITOLAK".equalsIgnoreCase(str(j, "ACCAtasan")) && (num(p.get("Atasan")) == 0 || !j.get("Sanggahan").isJsonNull())) rows.add(j);
        }
        return withAtasan(page(sorted(search(rows, p.get("Value"), "NamaAktivitas", "Deskripsi"), "-Tanggal", "-KodeAktivitas"), p.get("Index")));
    }

    private JsonArray withAtasan(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            JsonObject atasan = find(pegawai, "KodePegawai", str(j, "KodePegawaiAtasan"));
            j.add("NamaAtasan", atasan == null ? JsonNull.INSTANCE : atasan.get("NamaPegawai"));
            out.add(j);
        }
        return out;
    }

    private JsonArray getAktivitas(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : aktivitas) {
            String tipe = str(e.getAsJsonObject(), "TipeJabatan");
            if (tipe.isEmpty() || tipe.equals(p.get("TipeJabatan"))) rows.add(e);
        }
        return page(search(rows, p.get("Value"), "NamaAktivitas"), p.get("Index"));
    }

    private JsonArray bawahan(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : search(filter(pegawai, "KodeAtasan", p.get("KodePegawai")), p.get("Value"), "NamaPegawai", "NIP")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            int waiting = 0;
            for (JsonElement j : filter(jurnal, "KodePegawai", str(b, "KodePegawai"))) if (str(j.getAsJsonObject(), "ACCAtasan").isEmpty()) waiting++;
            b.addProperty("JmlAktivitas", waiting);
            rows.add(b);
        }
        return page(sorted(rows, "NamaPegawai"), p.get("Index"));
    }

    /** The waiting entry of that owner, or null. */
    private JsonObject waiting(String kodeAktivitas, String kodePegawai) {
        JsonObject j = find(jurnal, "KodeAktivitas", kodeAktivitas);
        return j != null && str(j, "KodePegawai").equals(kodePegawai) && str(j, "ACCAtasan").isEmpty() ? j : null;
    }

    private JsonObject deleteAktivitas(Map<String, String> p) {
        JsonObject j = waiting(p.get("KodeAktivitas"), p.get("KodePegawai"));
        if (j == null) return response(404);
        jurnal.remove(j);
        return response(200);
    }

    private JsonObject updateAcc(Map<String, String> p) {
        JsonObject j = find(jurnal, "KodeAktivitas", p.get("KodeAktivitas"));
        String acc = p.getOrDefault("ACCAtasan", "");
        boolean open = j != null && (str(j, "ACCAtasan").isEmpty() || str(j, "ACCAtasan").equals("DITOLAK"));
        boolean valid = acc.equals("DISETUJUI") ? num(p.get("Volume")) > 0 : (acc.equals("PENYESUAIAN") || acc.equals("DITOLAK")) && !blank(p.get("KeteranganACC"));
        if (!open || !valid || find(pegawai, "KodePegawai", p.get("KodePegawaiAtasan")) == null) return response(400);
        j.addProperty("ACCAtasan", acc);
        j.addProperty("KeteranganACC", p.get("KeteranganACC"));
        j.addProperty("DurasiKerjaACC", p.get("DurasiKerjaACC"));
        j.addProperty("Volume", num(p.get("Volume")));
        j.addProperty("KodePegawaiAtasan", p.get("KodePegawaiAtasan"));
        return response(200);
    }

    private JsonObject sanggahan(Map<String, String> p) {
        JsonObject j = find(jurnal, "KodeAktivitas", p.get("KodeAktivitas"));
        if (j == null || !str(j, "ACCAtasan").equals("DITOLAK")) return response(400);
        boolean noSanggahan = j.get("Sanggahan").isJsonNull(), noBalasan = j.get("Balasan").isJsonNull();
        if (!blank(p.get("Sanggahan")) && noSanggahan) j.addProperty("Sanggahan", p.get("Sanggahan"));
        else if (!blank(p.get("Balasan")) && !noSanggahan && noBalasan) j.addProperty("Balasan", p.get("Balasan"));
        else return response(400);
        return response(200);
    }

    private JsonObject addJurnal(Map<String, String> p) {
        String error = check(p);
        if (error != null) return response(400);
        jurnal.add(newEntry(p, ""));
        return response(200);
    }

    private JsonObject editJurnal(Map<String, String> p) {
        JsonObject j = waiting(p.get("KodeAktivitas"), p.get("KodePegawai"));
        if (j == null || num(p.get("Volume")) <= 0 || dbl(p.get("DurasiKerja")) <= 0) return response(400);
        edit(j, p);
        return response(200);
    }

    private JsonObject uploadJurnal(Map<String, String> p, byte[] photo, String photoName) {
        JsonObject r = new JsonObject();
        boolean isNew = blank(p.get("KodeAktivitas"));
        JsonObject j = isNew ? null : waiting(p.get("KodeAktivitas"), p.get("KodePegawai"));
        String error = !isNew && j == null ? "Aktivitas tidak ditemukan atau sudah diverifikasi." : check(p);
        r.addProperty("status", error == null);
        if (error != null) {
            r.addProperty("msg", error);
            return r;
        }
        if (isNew) {
            j = newEntry(p, p.get("JenisAktivitas"));
            jurnal.add(j);
        } else {
            edit(j, p);
            j.addProperty("JenisAktivitas", p.get("JenisAktivitas"));
        }
        if (photo != null) {
            String name = str(j, "KodeAktivitas") + "_" + photoName;
            files.put("aktivitas/" + name, photo);
            j.addProperty("DokumenPendukung", name);
        }
        r.addProperty("msg", "Aktivitas tersimpan.");
        return r;
    }

    /** Why an entry can't be saved, or null. */
    private String check(Map<String, String> p) {
        if (find(pegawai, "KodePegawai", p.get("KodePegawai")) == null) return "Pegawai tidak dikenal.";
        if (blank(p.get("NamaAktivitas"))) return "Aktivitas harus dipilih.";
        if (blank(p.get("Deskripsi"))) return "Deskripsi harus diisi.";
        if (dbl(p.get("DurasiKerja")) <= 0) return "Durasi kerja harus lebih dari 0.";
        if (num(p.get("Volume")) <= 0) return "Volume harus lebih dari 0.";
        if (p.get("Tanggal") == null || !p.get("Tanggal").matches("\\d{4}-\\d{2}-\\d{2}")) return "Tanggal tidak valid.";
        return null;
    }

    private JsonObject newEntry(Map<String, String> p, String jenis) {
        JsonObject j = new JsonObject();
        j.addProperty("KodeAktivitas", String.format(Locale.ROOT, "AKT-%05d", nextKode++));
        j.addProperty("KodePegawai", p.get("KodePegawai"));
        j.addProperty("KodePegawaiAtasan", p.get("KodePegawaiAtasan"));
        j.addProperty("Tanggal", p.get("Tanggal"));
        j.addProperty("JenisAktivitas", jenis);
        j.addProperty("IsAktif", 1);
        for (String k : new String[]{"ACCAtasan", "DokumenPendukung", "KeteranganACC", "DurasiKerjaACC", "Sanggahan", "Balasan"}) j.add(k, JsonNull.INSTANCE);
        edit(j, p);
        return j;
    }

    private void edit(JsonObject j, Map<String, String> p) {
        j.addProperty("NamaAktivitas", p.get("NamaAktivitas"));
        j.addProperty("Deskripsi", p.get("Deskripsi"));
        j.addProperty("DurasiKerja", dbl(p.get("DurasiKerja")));
        j.addProperty("Volume", num(p.get("Volume")));
    }

    private JsonObject updateIsAktif(Map<String, String> p) {
        for (JsonElement e : filter(absensi, "KodePegawai", p.get("KodePegawai"))) {
            if (str(e.getAsJsonObject(), "Tanggal").equals(p.get("Tanggal"))) {
                e.getAsJsonObject().addProperty("IsAktif", num(p.get("IsAktif")) > 0 ? 1 : 0);
                return response(200);
            }
        }
        return response(404);
    }

    // ---- TPP ----

    /** Counts of the month's active attendance: [days, present or on duty, present, duty, missed apel, late minutes, alpha, sick]. */
    private int[] attendance(JsonObject u, int bulan, int tahun) {
        int[] c = new int[8];
        for (JsonElement e : month(filter(absensi, "KodePegawai", str(u, "KodePegawai")), "" + bulan, "" + tahun)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("IsAktif").getAsInt() <= 0) continue;
            boolean hadir = a.get("IsHadir").getAsInt() > 0, dinas = a.get("IsDinasLuar").getAsInt() > 0;
            String ket = str(a, "KetTidakHadir");
            c[0]++;
            if (hadir || dinas) c[1]++;
            if (hadir) c[2]++;
            if (dinas) c[3]++;
            if (a.get("IsApel").getAsInt() > 0) c[4]++;
            c[5] += a.get("MenitPelanggaran").getAsInt();
            if (!hadir && !dinas && !ket.equals("SAKIT") && !ket.equals("CUTI")) c[6]++;
            if (ket.equals("SAKIT")) c[7]++;
        }
        return c;
    }

    private static double deductions(int[] c) {
        return Math.min(100, c[4] + c[5] / 60 + 3 * c[6]);
    }

    private JsonObject dashboard(JsonObject u, int bulan, int tahun) {
        if (u == null) return response(404);
        double pokok = dbl(str(u, "PokokTPP")), pph = u.get("PPH").getAsDouble();
        double acc = 0, tolak = 0, menunggu = 0;
        for (JsonElement e : month(filter(jurnal, "KodePegawai", str(u, "KodePegawai")), "" + bulan, "" + tahun)) {
            JsonObject j = e.getAsJsonObject();
            String status = str(j, "ACCAtasan");
            if (status.equals("DISETUJUI")) acc += dbl(str(j, "DurasiKerjaACC"));
            else if (status.isEmpty()) menunggu += j.get("DurasiKerja").getAsDouble() * j.get("Volume").getAsInt();
            else tolak += j.get("DurasiKerja").getAsDouble() * j.get("Volume").getAsInt();
        }
        int[] c = attendance(u, bulan, tahun);
        double disiplin = 0.4 * pokok * (100 - deductions(c)) / 100;
        double prosen = prosenAktivitas(acc);
        double bawahan = 0;
        JsonArray subs = filter(pegawai, "KodeAtasan", str(u, "KodePegawai"));
        for (JsonElement s : subs) bawahan += prosenAktivitas(approved(str(s.getAsJsonObject(), "KodePegawai"), bulan, tahun));
        JsonObject k = kinerjaOf(u, (bulan + 2) / 3, tahun);
        double sakip = k == null ? 0 : k.get("NilaiKategoriSAKIP").getAsDouble(), nra = k == null ? 0 : k.get("NilaiKategoriNRA").getAsDouble();
        double skp = u.get("PersenSKP").getAsDouble();
        double tAktivitas = 0.6 * pokok * 0.5 * prosen / 100, tSkp = 0.6 * pokok * 0.2 * skp / 100;
        double tSakip = 0.6 * pokok * 0.2 * sakip, tKeuangan = 0.6 * pokok * 0.1 * nra;
        double kinerjaNetto = tAktivitas + tSkp + tSakip + tKeuangan, diterima = disiplin + kinerjaNetto;
        JsonObject hukuman = u.has("Hukuman") ? u.getAsJsonObject("Hukuman") : null;
        String bulanIni = String.format(Locale.ROOT, "%04d-%02d", tahun, bulan);
        boolean dihukum = hukuman != null && bulan > 0 && str(hukuman, "Mulai").substring(0, 7).compareTo(bulanIni) <= 0
                && str(hukuman, "Selesai").substring(0, 7).compareTo(bulanIni) >= 0;
        double potongan = dihukum ? diterima * (100 - hukuman.get("Persen").getAsDouble()) / 100 : 0;
        JsonObject r = new JsonObject();
        r.addProperty("DurasiKerjaACC", Math.round(acc));
        r.addProperty("DurasiKerjaDitolak", Math.round(tolak));
        r.addProperty("DurasiKerjaMenunggu", Math.round(menunggu));
        r.addProperty("PokokTPP", Math.round(pokok));
        r.addProperty("TppKedisiplinanNetto", Math.round(disiplin));
        r.addProperty("JmlDinas", c[3]);
        r.addProperty("PenguranganDinas", 0);
        r.addProperty("JmlApel", c[4]);
        r.addProperty("PenguranganApel", c[4]);
        r.addProperty("JmlMenitPelanggaran", c[5]);
        r.addProperty("PenguranganMenit", c[5] / 60);
        r.addProperty("JmlAlpha", c[6]);
        r.addProperty("JmlSakit", c[7]);
        r.addProperty("PenguranganAlpha", 3 * c[6]);
        r.addProperty("ProsenAktivitas", round2(prosen));
        r.addProperty("JumlahPoinAktivitas", prosen > 50 ? Math.round(acc) : 0);
        r.addProperty("NilaiAktivitasBawahan", round2(subs.size() == 0 ? 0 : bawahan / subs.size()));
        r.addProperty("TppAktivitasNetto", Math.round(tAktivitas));
        r.addProperty("PersenSKP", round2(skp));
        r.addProperty("TppSkpNetto", Math.round(tSkp));
        r.addProperty("NilaiKategoriSAKIP", sakip);
        r.addProperty("EvalusasiSAKIP", k == null ? "" : str(k, "EvalusasiSAKIP"));
        r.addProperty("TppSakipNetto", Math.round(tSakip));
        r.addProperty("NilaiKategoriNRA", round2(nra * 100));
        r.addProperty("TppKeuanganNetto", Math.round(tKeuangan));
        r.addProperty("TppKinerjaNetto", Math.round(kinerjaNetto));
        r.addProperty("TppDiterimaNetto", Math.round(diterima));
        r.addProperty("IsDihukum", dihukum ? 1 : 0);
        r.addProperty("TanggalMulaiHukuman", hukuman == null ? "" : str(hukuman, "Mulai"));
        r.addProperty("TanggalSelesaiHukuman", hukuman == null ? "" : str(hukuman, "Selesai"));
        r.add("Persen", hukuman == null ? new com.google.gson.JsonPrimitive(100) : hukuman.get("Persen"));
        r.addProperty("HukumanDisiplin", Math.round(potongan));
        r.addProperty("PPH", pph);
        r.addProperty("TppAkhir", Math.round((diterima - potongan) * (100 - pph) / 100));
        return r;
    }

    private double approved(String kodePegawai, int bulan, int tahun) {
        double acc = 0;
        for (JsonElement e : month(filter(jurnal, "KodePegawai", kodePegawai), "" + bulan, "" + tahun)) {
            if (str(e.getAsJsonObject(), "ACCAtasan").equals("DISETUJUI")) acc += dbl(str(e.getAsJsonObject(), "DurasiKerjaACC"));
        }
        return acc;
    }

    private static double prosenAktivitas(double approvedMinutes) {
        return Math.min(100, 100 * approvedMinutes / TARGET);
    }

    private JsonObject produktivitas(JsonObject u, int bulan, int tahun) {
        int[] c = u == null ? new int[8] : attendance(u, bulan, tahun);
        if (c[0] == 0) return null;
        double pokok = 0.4 * dbl(str(u, "PokokTPP"));
        double hadir = 100.0 * c[1] / c[0], persen = Math.max(0, hadir - deductions(c));
        double tpp = pokok * persen / 100, pph = tpp * 0.21;
        JsonObject r = new JsonObject();
        r.addProperty("PokokTPP", Math.round(pokok));
        r.addProperty("PersenHadir", round2(hadir));
        r.addProperty("PersenTPP", round2(persen));
        r.addProperty("TppProduktivitas", Math.round(tpp));
        r.addProperty("PPNTPP", Math.round(pph));
        r.addProperty("TotalTPPBersih", Math.round(tpp - pph));
        return r;
    }

    private JsonObject uangMakan(JsonObject u, int bulan, int tahun) {
        int[] c = u == null ? new int[8] : attendance(u, bulan, tahun);
        if (c[0] == 0) return null;
        double harian = u.get("UangMakan").getAsDouble(), bulanan = harian * c[2], pph = bulanan * 0.21;
        JsonObject r = new JsonObject();
        r.addProperty("JmlHadir", c[2]);
        r.addProperty("PokokUangMakan", Math.round(harian));
        r.addProperty("JmlUangMakan", Math.round(bulanan));
        r.addProperty("PotonganPPH", Math.round(pph));
        r.addProperty("TppDiterima", Math.round(bulanan - pph));
        return r;
    }

    private JsonObject kinerjaOf(JsonObject u, int triwulan, int tahun) {
        if (u == null) return null;
        for (JsonElement e : filter(kinerja, "KodeOPD", str(u, "KodeOPD"))) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("Tahun").getAsInt() != tahun || k.get("Triwulan").getAsInt() != triwulan) continue;
            double anggaran = k.get("RealisasiAnggaran").getAsDouble(), output = k.get("NilaiOutputKegiatan").getAsDouble();
            double nra = kategori(anggaran), nok = kategori(output), sakip = sakip(str(k, "EvalusasiSAKIP"));
            double pokok = 0.6 * dbl(str(u, "PokokTPP")), tpp = pokok * (30 * nra + 30 * nok + 40 * sakip) / 100;
            double pph = tpp * u.get("PPH").getAsDouble() / 100;
            JsonObject r = new JsonObject();
            r.addProperty("RealisasiAnggaran", anggaran);
            r.addProperty("NilaiKategoriNRA", nra);
            r.addProperty("NRABobot", round2(30 * nra));
            r.addProperty("NilaiOutputKegiatan", output);
            r.addProperty("NilaiKategoriNOK", nok);
            r.addProperty("NOKBobot", round2(30 * nok));
            r.addProperty("EvalusasiSAKIP", str(k, "EvalusasiSAKIP"));
            r.addProperty("NilaiKategoriSAKIP", sakip);
            r.addProperty("SAKIPBobot", round2(40 * sakip));
            r.addProperty("PokokTPP", Math.round(pokok));
            r.addProperty("TPPKinerja", Math.round(tpp));
            r.addProperty("PotonganPPH", Math.round(pph));
            r.addProperty("TppDiterima", Math.round(tpp - pph));
            return r;
        }
        return null;
    }

    private static double kategori(double persen) {
        return persen >= 90 ? 1 : persen >= 75 ? 0.8 : persen >= 50 ? 0.6 : 0.4;
    }

    private static double sakip(String nilai) {
        int i = java.util.Arrays.asList("AA", "A", "BB", "B", "CC", "C").indexOf(nilai);
        return i < 0 ? 0.4 : new double[]{1, 0.9, 0.8, 0.7, 0.6, 0.5}[i];
    }

    private JsonArray grafik(String action, JsonObject u, int tahun) {
        JsonArray rows = new JsonArray();
        for (int bulan = 1; bulan <= 12; bulan++) {
            JsonObject figure = action.equals("GrafikUangMakan") ? uangMakan(u, bulan, tahun)
                    : action.equals("GrafikKinerja") ? kinerjaOf(u, (bulan + 2) / 3, tahun) : produktivitas(u, bulan, tahun);
            String key = action.equals("GrafikProduktivitas") ? "TotalTPPBersih" : "TppDiterima";
            double jumlah = figure == null ? 0 : figure.get(key).getAsDouble();
            // A quarter's kinerja is paid over its three months.
            if (action.equals("GrafikKinerja")) jumlah = Math.round(jumlah / 3);
            JsonObject r = new JsonObject();
            r.addProperty("Bulan", bulan);
            r.addProperty("Jumlah", jumlah);
            rows.add(r);
        }
        return rows;
    }

    // ---- helpers ----

    static JsonObject response(int code) {
        JsonObject r = new JsonObject();
        r.addProperty("response", code);
        return r;
    }

    private static JsonArray list(JsonObject o) {
        JsonArray a = new JsonArray();
        if (o != null) a.add(o);
        return a;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) if (value != null && str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray filter(JsonArray rows, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    /** Rows whose Tanggal lies in that month; month 0 matches none. */
    static JsonArray month(JsonArray rows, String bulan, String tahun) {
        String prefix = String.format(Locale.ROOT, "%04d-%02d-", num(tahun), num(bulan));
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), "Tanggal").startsWith(prefix)) out.add(e);
        return out;
    }

    static JsonArray search(JsonArray rows, String text, String... keys) {
        if (blank(text)) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            for (String k : keys) {
                if (str(e.getAsJsonObject(), k).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** Sorted by the keys, a "-" before a key for descending. */
    static JsonArray sorted(JsonArray rows, String... keys) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        Comparator<JsonElement> c = (a, b) -> 0;
        for (String k : keys) {
            String key = k.replace("-", "");
            Comparator<JsonElement> one = Comparator.comparing(e -> str(e.getAsJsonObject(), key));
            c = c.thenComparing(k.startsWith("-") ? one.reversed() : one);
        }
        list.sort(c);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static JsonArray page(JsonArray rows, String offset) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, num(offset)); i < rows.size() && out.size() < PAGE; i++) out.add(rows.get(i));
        return out;
    }

    static int num(String s) {
        return (int) dbl(s);
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> p) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            try {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Text parts go to p; a part with a filename goes to files, and its filename to p. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String value = part.substring(end + 4, part.length() - 2);
            if (file.find()) {
                files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                p.put(name.group(1), file.group(1));
            } else {
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
