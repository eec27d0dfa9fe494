/*
 * Stand-in for the app's backend (the reseller's payment server), which can't be had here. It is not
 * that server: it answers every path the app calls, in the JSON shapes the models read, from the
 * small data file stubs/server/data.json, kept in memory only.
 */
package com.zalrerio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on the loopback address. Every answer is HTTP 200 with
 * {status, error_code, description, result}; errors the request calls for (a wrong PIN, an empty
 * list) are status "error" with the code the app tests. A path it does not know gets a 404.
 */
public class BackendStub {

    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastExchangeNanos = System.nanoTime();
    private long nextTrxId = 770101;

    private BackendStub(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Reads stubs/server/data.json (relative to the working directory) and listens on the loopback
     * address at the port; 0 picks a free one.
     */
    public static BackendStub start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStub stub = new BackendStub(server, JsonParser.parseString(dates(text)).getAsJsonObject());
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    /** The address, ending in "/" (the app appends "link.php"). */
    public String url() {
        return base() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests being answered right now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** System.nanoTime() of the last finished answer (or of the start). */
    public long lastExchangeNanos() {
        return lastExchangeNanos;
    }

    /** Port from the first argument (default 0); runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 0));
        System.out.println("BackendStub listening on " + stub.url());
        Thread.currentThread().join();
    }

    private String base() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** %D-n% becomes the date n days before today, %M-n% the month n months back (MM/yyyy). */
    private static String dates(String text) {
        LocalDate today = LocalDate.now();
        StringBuffer out = new StringBuffer();
        Matcher matcher = Pattern.compile("%([DM])-(\\d+)%").matcher(text);
        while (matcher.find()) {
            int n = Integer.parseInt(matcher.group(2));
            String value = matcher.group(1).equals("D")
                    ? today.minusDays(n).toString()
                    : today.minusMonths(n).format(DateTimeFormatter.ofPattern("MM/yyyy"));
            matcher.appendReplacement(out, value);
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), query, body);
            byte[] bytes = (answer == null ? "{\"status\":\"error\",\"error_code\":404,\"description\":\"Not found\"}" : gson.toJson(answer))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
            lastExchangeNanos = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    private JsonObject answer(String request, Map<String, String> query, JsonObject body) {
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt()
                : query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1);
        switch (request) {
            case "GET /link.php":
                JsonObject prefix = data.getAsJsonObject("url_prefix").deepCopy();
                JsonArray urls = new JsonArray();
                urls.add(base());
                prefix.add("urlprefix", urls);
                return ok(prefix);
            case "GET /bantuan":
                return ok(data.get("bantuan"));
            case "GET /saldo":
                JsonObject saldo = reseller().deepCopy();
                saldo.remove("pin");
                saldo.remove("namapemilik");
                return ok(saldo);
            case "GET /menu":
                return ok(data.get("menu"));
            case "GET /notif":
                return ok(data.get("notifikasi"));
            case "GET /list-pengirim":
                return ok(data.get("pengirim"));
            case "POST /referrer":
                return ok(data.get("referrer"));
            case "POST /firebase":
                return ok(null);
            case "GET /berita":
            case "POST /berita":
                JsonObject berita = new JsonObject();
                berita.add("berita", filter("berita", "tipe", str(body, "tipe")));
                return ok(berita);
            case "GET /grup-produk":
                return ok(filter("grup_produk", "tipe", query.get("tipe")));
            case "GET /provider":
                return ok(data.get("provider"));
            case "POST /produk":
                return body.has("tujuan") ? ok(providers(str(body, "kode_grup_produk"), str(body, "tujuan"))) : produk(body, page);
            case "POST /harga-produk":
                return list(filter("produk", "kode_provider", str(body, "kode_provider")), "produk", page);
            case "POST /kolektif":
                String tipe = str(body, "tipe");
                return "GETPELANGGAN".equals(tipe) || "GETPELANGGANLAMA".equals(tipe) ? pelanggan(body, page) : kolektif(body, page);
            case "POST /transaksi":
                return transaksi(body);
            case "POST /struk":
                return struk(body);
            case "GET /downline":
            case "POST /downline":
                return downline(str(body, "kode_upline"), str(body, "search"), page);
            case "POST /markup":
                return markup(body);
            case "GET /bonus":
            case "POST /bonus":
                return bonus(body, page);
            case "POST /mutasi":
                JsonArray mutasi = new JsonArray();
                for (JsonElement item : data.getAsJsonArray("mutasi")) {
                    if (inDates(item, body) && found(item, str(body, "search"))) mutasi.add(item);
                }
                return list(mutasi, "mutasi", page);
            case "POST /riwayat-transaksi":
                return riwayatTransaksi(body, page);
            case "GET /transaksi-pending":
                return list(filter("transaksi", "status", "Pending"), "transaksi", page);
            case "POST /log-pelanggan":
                JsonArray log = new JsonArray();
                for (JsonElement item : filter("log_pelanggan", "kode_grup_produk", str(body, "kode_grup_produk"))) {
                    if (found(item, str(body, "search"))) log.add(item);
                }
                return list(log, "log", page);
            case "GET /tiket":
                if ("metode".equals(query.get("tipe"))) return ok(data.get("metode"));
                JsonArray tiket = new JsonArray();
                for (JsonElement item : filter("tiket", "tipe", query.get("metode"))) {
                    if (!"true".equals(query.get("aktif")) || str(item.getAsJsonObject(), "status").equals("Menunggu")) tiket.add(item);
                }
                return ok(tiket);
            case "POST /tiket":
                return tiket(body);
            default:
                return null;
        }
    }

    /** Providers of the group; one with number prefixes only when the number starts with one. */
    private JsonArray providers(String kodeGrupProduk, String tujuan) {
        JsonArray providers = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("provider")) {
            JsonObject provider = item.getAsJsonObject();
            if (kodeGrupProduk != null && !provider.getAsJsonArray("grup_produk").contains(new JsonPrimitive(kodeGrupProduk))) continue;
            boolean match = provider.getAsJsonArray("prefix").isEmpty() || tujuan == null;
            for (JsonElement start : provider.getAsJsonArray("prefix")) {
                if (tujuan != null && tujuan.startsWith(start.getAsString())) match = true;
            }
            if (match) providers.add(provider);
        }
        return providers;
    }

    private JsonObject produk(JsonObject body, int page) {
        JsonArray produk = new JsonArray();
        for (JsonElement item : filter("produk", "kode_grup_produk", str(body, "kode_grup_produk"))) {
            String kodeProvider = str(body, "kode_provider");
            if ((kodeProvider == null || kodeProvider.equals(str(item.getAsJsonObject(), "kode_provider"))) && found(item, str(body, "search"))) {
                produk.add(item);
            }
        }
        return list(produk, "produk", page);
    }

    /** GETPELANGGAN: the collective's customers in the status; GETPELANGGANLAMA: those paid in the month. */
    private JsonObject pelanggan(JsonObject body, int page) {
        boolean lama = "GETPELANGGANLAMA".equals(str(body, "tipe"));
        String status = lama ? "Lunas" : str(body, "status");
        JsonArray pelanggan = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("pelanggan")) {
            JsonObject item = element.getAsJsonObject();
            if (same(item, "kolektif", str(body, "nama")) && same(item, "kode_grup_produk", str(body, "kode_grup_produk"))
                    && same(item, "status", status) && (!lama || same(item, "bulan", str(body, "bulan")))
                    && found(item, str(body, "search"))) {
                pelanggan.add(item);
            }
        }
        long saldo = reseller().get("saldo").getAsLong();
        JsonObject answer;
        if (pelanggan.isEmpty()) {
            answer = error(242, "Data pelanggan tidak ditemukan");
        } else {
            answer = list(pelanggan, "pelanggan", page);
            answer.getAsJsonObject("result").addProperty("saldo", saldo);
        }
        answer.addProperty("saldo", saldo);
        return answer;
    }

    /** The collectives, with the number of customers in each. */
    private JsonObject kolektif(JsonObject body, int page) {
        JsonArray kolektif = new JsonArray();
        for (JsonElement element : filter("kolektif", "kode_grup_produk", str(body, "kode_grup_produk"))) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonArray grupProduk = body.has("grup_produk") ? body.getAsJsonArray("grup_produk") : null;
            if (grupProduk != null && !grupProduk.isEmpty() && !grupProduk.contains(item.get("kode_grup_produk"))
                    && !grupProduk.contains(item.get("grup_produk"))) continue;
            if (!found(item, str(body, "search"))) continue;
            int jumlah = 0;
            for (JsonElement pelanggan : data.getAsJsonArray("pelanggan")) {
                if (same(pelanggan.getAsJsonObject(), "kolektif", str(item, "nama"))) jumlah++;
            }
            item.addProperty("jumlah_pelanggan", String.valueOf(jumlah));
            kolektif.add(item);
        }
        return list(kolektif, "kolektif", page);
    }

    /**
     * Bill check or payment of the posted customers: a Gagal one becomes Sukses (bill checked), a
     * Sukses one is paid (balance lowered by its modal) and becomes Lunas with a new trx_id. A bill
     * check without the right PIN answers ok with the refid and no infos, so the app asks for it.
     */
    private JsonObject transaksi(JsonObject body) {
        if (!pinOk(body)) {
            if (!posted(body, "Gagal")) return error(203, "PIN Anda salah.");
            JsonObject result = new JsonObject();
            result.addProperty("description", "PIN Anda salah.");
            return withRefid(ok(result), body);
        }
        JsonArray infos = new JsonArray();
        JsonObject reseller = reseller();
        for (JsonElement datum : body.has("data") ? body.getAsJsonArray("data") : new JsonArray()) {
            for (JsonElement element : data.getAsJsonArray("pelanggan")) {
                JsonObject item = element.getAsJsonObject();
                if (!same(item, "id", str(datum.getAsJsonObject(), "id")) || !same(item, "kode_produk", str(datum.getAsJsonObject(), "kode_produk"))) continue;
                if (str(item, "status").equals("Gagal")) {
                    item.addProperty("status", "Sukses");
                } else if (str(item, "status").equals("Sukses")) {
                    reseller.addProperty("saldo", reseller.get("saldo").getAsLong() - item.get("modal").getAsLong());
                    item.addProperty("status", "Lunas");
                    item.addProperty("trx_id", nextTrxId++);
                }
                JsonObject info = new JsonObject();
                info.addProperty("ID Pelanggan", str(item, "id"));
                info.addProperty("Nama", str(item, "nama"));
                info.addProperty("Produk", str(item, "kode_produk"));
                info.addProperty("Periode", str(item, "bulan"));
                info.addProperty("Tagihan", rupiah(item.get("tagihan").getAsLong()));
                info.addProperty("Status", str(item, "status"));
                infos.add(info);
            }
        }
        JsonObject result = new JsonObject();
        if (infos.isEmpty()) {
            result.addProperty("description", "Data pelanggan tidak ditemukan");
            JsonObject answer = error(207, "Data pelanggan tidak ditemukan");
            answer.add("result", result);
            return answer;
        }
        result.addProperty("description", "Transaksi " + infos.size() + " pelanggan berhasil diproses");
        result.add("infos", infos);
        return withRefid(ok(result), body);
    }

    private static JsonObject withRefid(JsonObject answer, JsonObject body) {
        String refid = str(body, "refid");
        if (refid != null && refid.matches("\\d+")) answer.addProperty("refid", Long.parseLong(refid));
        return answer;
    }

    /** True when a posted customer has the status. */
    private boolean posted(JsonObject body, String status) {
        for (JsonElement datum : body.has("data") ? body.getAsJsonArray("data") : new JsonArray()) {
            for (JsonElement element : filter("pelanggan", "id", str(datum.getAsJsonObject(), "id"))) {
                if (str(element.getAsJsonObject(), "status").equals(status)) return true;
            }
        }
        return false;
    }

    /** One receipt per posted transaction code: a transaction's kode or a paid customer's trx_id. */
    private JsonObject struk(JsonObject body) {
        JsonArray infos = new JsonArray();
        for (JsonElement kode : body.getAsJsonArray("kode_transaksi")) {
            JsonObject info = new JsonObject();
            info.addProperty("Kode Transaksi", kode.getAsString());
            for (JsonElement element : data.getAsJsonArray("transaksi")) {
                JsonObject item = element.getAsJsonObject();
                if (!same(item, "kode", kode.getAsString())) continue;
                info.addProperty("Tanggal", str(item, "tanggal"));
                info.addProperty("Produk", str(item, "kode_produk"));
                info.addProperty("Tujuan", str(item, "tujuan"));
                info.addProperty("Harga", rupiah(item.get("harga").getAsLong()));
                info.addProperty("Keterangan", str(item, "keterangan"));
                info.addProperty("Status", str(item, "status"));
            }
            for (JsonElement element : data.getAsJsonArray("pelanggan")) {
                JsonObject item = element.getAsJsonObject();
                if (!same(item, "trx_id", kode.getAsString())) continue;
                info.addProperty("ID Pelanggan", str(item, "id"));
                info.addProperty("Nama", str(item, "nama"));
                info.addProperty("Produk", str(item, "kode_produk"));
                info.addProperty("Periode", str(item, "bulan"));
                info.addProperty("Tagihan", rupiah(item.get("tagihan").getAsLong()));
                info.addProperty("Status", str(item, "status"));
            }
            if (!info.has("Status")) info.addProperty("Status", "Tidak ditemukan");
            infos.add(info);
        }
        JsonObject result = new JsonObject();
        result.addProperty("description", "Struk " + infos.size() + " transaksi");
        result.add("infos", infos);
        JsonObject answer = ok(result);
        if (body.has("refid")) answer.add("refid", body.get("refid"));
        return answer;
    }

    /** The upline's (default: the reseller's) own downline, each with its number of downline. */
    private JsonObject downline(String kodeUpline, String search, int page) {
        String upline = kodeUpline == null || kodeUpline.isEmpty() ? str(reseller(), "kodereseller") : kodeUpline;
        JsonArray downline = new JsonArray();
        for (JsonElement element : filter("downline", "upline", upline)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (!found(item, search)) continue;
            item.addProperty("jumlah_downline", filter("downline", "upline", str(item, "kode")).size());
            downline.add(item);
        }
        JsonObject answer = downline.isEmpty() ? error(230, "Data downline tidak ditemukan") : list(downline, "downline", page);
        if (answer.has("result")) answer.getAsJsonObject("result").add("komisi", reseller().get("komisi"));
        answer.add("komisi", reseller().get("komisi"));
        return answer;
    }

    private JsonObject markup(JsonObject body) {
        for (JsonElement element : filter("downline", "kode", str(body, "kode_downline"))) {
            element.getAsJsonObject().addProperty("markup", body.get("markup").getAsFloat());
            JsonObject result = new JsonObject();
            result.addProperty("kode_downline", str(body, "kode_downline"));
            result.addProperty("description", "Markup berhasil diubah");
            result.addProperty("markup", (long) body.get("markup").getAsFloat());
            return ok(result);
        }
        return error(232, "Downline tidak ditemukan");
    }

    private JsonObject bonus(JsonObject body, int page) {
        JsonArray bonus = new JsonArray();
        long total = 0;
        for (JsonElement item : data.getAsJsonArray("bonus")) {
            if (!inDates(item, body)) continue;
            bonus.add(item);
            total += item.getAsJsonObject().get("jumlah").getAsLong();
        }
        JsonObject answer = list(bonus, "bonus", page);
        if (answer.has("result")) {
            answer.getAsJsonObject("result").addProperty("total_transaksi", bonus.size());
            answer.getAsJsonObject("result").addProperty("total_bonus", total);
        }
        return answer;
    }

    /** Transactions in the dates, search and groups; the counts and totals per status cover all of them. */
    private JsonObject riwayatTransaksi(JsonObject body, int page) {
        JsonArray grupProduk = body.has("grup_produk") ? body.getAsJsonArray("grup_produk") : new JsonArray();
        String status = str(body, "status");
        JsonArray transaksi = new JsonArray();
        Map<String, long[]> perStatus = new HashMap<>();
        for (String name : new String[]{"Pending", "Sukses", "Gagal"}) perStatus.put(name, new long[2]);
        for (JsonElement element : data.getAsJsonArray("transaksi")) {
            JsonObject item = element.getAsJsonObject();
            if (!inDates(item, body) || !found(item, str(body, "search"))) continue;
            if (!grupProduk.isEmpty() && !grupProduk.contains(item.get("kode_grup_produk")) && !grupProduk.contains(item.get("grup_produk"))) continue;
            long[] count = perStatus.get(str(item, "status"));
            count[0]++;
            count[1] += item.get("harga").getAsLong();
            if (status == null || status.isEmpty() || status.equalsIgnoreCase("Semua") || status.equalsIgnoreCase(str(item, "status"))) transaksi.add(item);
        }
        JsonObject answer = list(transaksi, "transaksi", page);
        if (answer.has("result")) {
            for (String name : perStatus.keySet()) {
                answer.getAsJsonObject("result").addProperty(name.toLowerCase(), (int) perStatus.get(name)[0]);
                answer.getAsJsonObject("result").addProperty("total_" + name.toLowerCase(), perStatus.get(name)[1]);
            }
        }
        return answer;
    }

    /** A top-up ticket: bank transfer answers the accounts, a virtual account or shop a payment code. */
    private JsonObject tiket(JsonObject body) {
        if (!pinOk(body)) return error(203, "PIN Anda salah.");
        long jumlah = (long) body.get("jumlah").getAsFloat();
        for (JsonElement element : filter("metode", "kode", str(body, "jenis"))) {
            JsonObject metode = element.getAsJsonObject();
            JsonObject result = new JsonObject();
            result.addProperty("nominal", jumlah);
            if (str(metode, "tipe").equals("Transfer")) {
                result.addProperty("description", "Transfer " + rupiah(jumlah) + " ke salah satu rekening " + str(metode, "nama"));
                result.add("rekening", metode.get("rekening"));
            } else {
                result.addProperty("kode_bayar", "8808" + String.format("%08d", jumlah));
                result.add("rincian", metode.get("rincian"));
            }
            return ok(result);
        }
        return error(110, "Metode pembayaran tidak ditemukan");
    }

    private JsonObject reseller() {
        return data.getAsJsonObject("reseller");
    }

    private boolean pinOk(JsonObject body) {
        return str(reseller(), "pin").equals(str(body, "pin"));
    }

    /** One page of the list under key, or error 230 when the list is empty. */
    private static JsonObject list(JsonArray items, String key, int page) {
        if (items.isEmpty()) return error(230, "Data tidak ditemukan");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) rows.add(items.get(i));
        JsonObject result = new JsonObject();
        result.add(key, rows);
        result.addProperty("page", page);
        result.addProperty("total_page", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return ok(result);
    }

    /** The items of the data list whose field equals the value (all of them when the value is empty). */
    private JsonArray filter(String list, String field, String value) {
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (same(item.getAsJsonObject(), field, value)) items.add(item);
        }
        return items;
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value == null || value.isEmpty() || value.equals(str(item, field));
    }

    /** True when the text is empty or a value of the item contains it, ignoring case. */
    private static boolean found(JsonElement item, String text) {
        if (text == null || text.isEmpty()) return true;
        for (Map.Entry<String, JsonElement> entry : item.getAsJsonObject().entrySet()) {
            if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsString().toLowerCase().contains(text.toLowerCase())) return true;
        }
        return false;
    }

    /** The item's tanggal within the body's tanggal_mulai and tanggal_akhir (either may be absent). */
    private static boolean inDates(JsonElement item, JsonObject body) {
        String day = str(item.getAsJsonObject(), "tanggal").substring(0, 10);
        String from = day(str(body, "tanggal_mulai"));
        String to = day(str(body, "tanggal_akhir"));
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    /** yyyy-MM-dd from "yyyy-MM-dd…", "dd-MM-yyyy" or "dd/MM/yyyy"; null when empty. */
    private static String day(String date) {
        if (date == null || date.isEmpty()) return null;
        if (date.matches("\\d{2}[-/]\\d{2}[-/]\\d{4}.*")) return date.substring(6, 10) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String rupiah(long amount) {
        return "Rp " + String.format(Locale.ROOT, "%,d", amount).replace(',', '.');
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.addProperty("error_code", 0);
        answer.addProperty("description", "Sukses");
        if (result != null) answer.add("result", result);
        return answer;
    }

    private static JsonObject error(int code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error_code", code);
        answer.addProperty("description", description);
        return answer;
    }
}
