package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's data: each data/NAME.json file is read once, on first use, and then kept
 * and changed in memory ("{base}" in it stands for this server's address, so "{base}files/x.png" is
 * the file data/files/x.png); uploads go to a temporary folder. Also the SMS codes and login seeds
 * given out in this run, and the device of each member's latest login.
 */
public class Store {
    private final File dir;
    private final File uploads;
    private final Map<String, JsonElement> tables = new HashMap<>();
    /** This server's address, e.g. http://127.0.0.1:8580/ */
    String base = "";
    /** Seeds given out by security/getSeed. */
    final Set<String> seeds = new HashSet<>();
    /** The last SMS code sent to each phone number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Each member's latest login: customer_id to {os_type, unique_identifier} of its device. */
    private final Map<String, String[]> logins = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(File dir) throws IOException {
        this.dir = dir;
        uploads = Files.createTempDirectory("pbook-uploads").toFile();
        uploads.deleteOnExit();
    }

    private synchronized JsonElement table(String name) {
        return tables.computeIfAbsent(name, n -> {
            try {
                String text = new String(Files.readAllBytes(new File(dir, n + ".json").toPath()), StandardCharsets.UTF_8);
                return JsonParser.parseString(text.replace("{base}", base));
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + n + ".json in " + dir.getAbsolutePath(), e);
            }
        });
    }

    /** The array of data/NAME.json. */
    public JsonArray list(String name) {
        return table(name).getAsJsonArray();
    }

    /** The object of data/NAME.json. */
    public JsonObject object(String name) {
        return table(name).getAsJsonObject();
    }

    /** The entries of data/NAME.json whose field has the given value (compared as text); waits while a route changes the data. */
    public synchronized List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        if (value == null) return found;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement v = o.get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) found.add(o);
        }
        return found;
    }

    public JsonObject find(String name, String field, String value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest number in the field over data/NAME.json. */
    public String nextId(String name, String field) {
        long max = 0;
        for (JsonElement e : list(name)) {
            try {
                max = Math.max(max, e.getAsJsonObject().get(field).getAsLong());
            } catch (RuntimeException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** A copy of the object without the named fields. */
    public static JsonObject without(JsonObject o, String... fields) {
        JsonObject copy = o.deepCopy();
        for (String f : fields) copy.remove(f);
        return copy;
    }

    /** A file of data/files, or one uploaded in this run; null when there is none. */
    public File file(String name) {
        for (File f : new File[]{new File(uploads, name), new File(dir, "files/" + name)}) {
            if (f.isFile()) return f;
        }
        return null;
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    public String saveUpload(String fileName, byte[] data) throws IOException {
        String name = System.nanoTime() + "_" + new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploads, name).toPath(), data);
        return name;
    }

    public synchronized String newSeed() {
        String seed = Long.toHexString(random.nextLong());
        seeds.add(seed);
        return seed;
    }

    /** Stands in for the SMS service: the code is printed on the console. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in SMS] code for " + phone + ": " + code);
        return code;
    }

    /** True once for the last code sent to the phone. */
    public synchronized boolean checkSms(String phone, String code) {
        boolean ok = code != null && code.equals(smsCodes.get(phone));
        if (ok) smsCodes.remove(phone);
        return ok;
    }

    /** Keeps the device of a member's login when the request names it (unique_identifier). */
    public synchronized void logIn(String member, Ask ask) {
        String device = ask.str("unique_identifier");
        if (member != null && device != null && !device.isEmpty()) {
            logins.put(member, new String[]{ask.str("os_type") == null ? "2" : ask.str("os_type"), device});
        }
    }

    /** The member's latest login {os_type, unique_identifier}, or null when none is known. */
    public synchronized String[] latestLogin(String member) {
        return member == null ? null : logins.get(member);
    }

    /** The app's password and key hash (app.util.HashUtil.hash): MD5, 32 lower-case hex digits. */
    public static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
