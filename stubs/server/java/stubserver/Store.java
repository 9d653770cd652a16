/*
 * Part of the stand-in API server (see ApiServer): the in-memory store. Tables of rows (each a
 * JSON-like map with an "id"), filled at start from the JSON files in stubs/server/seed, plus the tokens handed out at login,
 * the SMS codes that were "sent", and uploaded files (first the seed's pictures, stubs/server/seed/pictures).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** The seed folder, one JSON file per area; the setting stubserver.seed names another. */
    static final String SEED = System.getProperty("stubserver.seed", "stubs/server/seed");

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();
    private final Map<String, Integer> lastIds = new HashMap<String, Integer>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<String, Map<String, Object>>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    final List<byte[]> uploads = new ArrayList<byte[]>();
    /** This server's address, for the links to uploads. */
    String address = "";
    private final SecureRandom random = new SecureRandom();

    static Store seeded() throws IOException {
        Store store = new Store();
        List<Path> files = new ArrayList<Path>();
        DirectoryStream<Path> seeds = Files.newDirectoryStream(Paths.get(SEED), "*.json");
        try {
            for (Path file : seeds) {
                files.add(file);
            }
        } finally {
            seeds.close();
        }
        Collections.sort(files);
        for (Path file : files) {
            Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8);
            try {
                Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(reader,
                        new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
                for (Map.Entry<String, List<Map<String, Object>>> table : seed.entrySet()) {
                    for (Map<String, Object> row : table.getValue()) {
                        store.insert(table.getKey(), row);
                    }
                }
            } finally {
                reader.close();
            }
        }
        return store;
    }

    /** Back to the seed, as at start: the rows added or changed since, the logins, codes and uploads go. */
    public synchronized void reseed() throws IOException {
        Store seed = seeded();
        tables.clear();
        tables.putAll(seed.tables);
        lastIds.clear();
        lastIds.putAll(seed.lastIds);
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        seedPictures();
    }

    /** Gson reads JSON numbers as doubles; ids are ints. */
    static int id(Map<String, Object> row) {
        return ((Number) row.get("id")).intValue();
    }

    synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<Map<String, Object>>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds the row, giving it the next id of its table unless it has one. */
    synchronized Map<String, Object> insert(String tableName, Map<String, Object> row) {
        @SuppressWarnings("unchecked")
        Map<String, Object> copy = (Map<String, Object>) whole(row);
        Integer last = lastIds.get(tableName);
        int id = copy.get("id") instanceof Number ? ((Number) copy.get("id")).intValue() : (last == null ? 1 : last + 1);
        copy.put("id", id);
        lastIds.put(tableName, Math.max(id, last == null ? 0 : last));
        table(tableName).add(copy);
        return copy;
    }

    /** Gson reads every JSON number as a double: whole ones become ints again, as the app's models have them. */
    @SuppressWarnings("unchecked")
    static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).intValue();
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                copy.put(e.getKey(), whole(e.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<Object>();
            for (Object item : (List<Object>) value) {
                copy.add(whole(item));
            }
            return copy;
        }
        return value;
    }

    synchronized Map<String, Object> find(String tableName, int id) {
        for (Map<String, Object> row : table(tableName)) {
            if (id(row) == id) {
                return row;
            }
        }
        return null;
    }

    synchronized Map<String, Object> findBy(String tableName, String field, Object value) {
        for (Map<String, Object> row : table(tableName)) {
            if (value != null && value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }

    /** A fresh token for the user; earlier tokens of that user stop working. */
    synchronized String issueToken(Map<String, Object> user) {
        tokens.values().remove(user);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user);
        user.put("token", token);
        return token;
    }

    synchronized Map<String, Object> userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** "Sends" a four-digit code to the number (the app takes codes under six digits): it is kept here for regist and resetPwd. */
    synchronized String sendSmsCode(String mobileNo) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobileNo, code);
        return code;
    }

    /** The code last sent to that number, as a person would read it off the phone. */
    public synchronized String smsCode(String mobileNo) {
        return smsCodes.get(mobileNo);
    }

    /** The app sends the code MD5-hashed; a code is good once. */
    synchronized boolean useSmsCode(String mobileNo, String hashedCode) {
        String code = smsCodes.get(mobileNo);
        if (code == null || hashedCode == null || !Md5.hex(code).equalsIgnoreCase(hashedCode)) {
            return false;
        }
        smsCodes.remove(mobileNo);
        return true;
    }

    synchronized String saveUpload(byte[] content) {
        uploads.add(content);
        return address + "/uploads/" + uploads.size();
    }

    /**
     * Seed rows name their pictures by a file of the seed folder ("pictures/..."): once the address
     * is known, each file is kept as an upload and the rows hold its address.
     */
    synchronized void seedPictures() throws IOException {
        Map<String, String> kept = new HashMap<String, String>();
        for (List<Map<String, Object>> rows : tables.values()) {
            for (Map<String, Object> row : rows) {
                for (Map.Entry<String, Object> field : row.entrySet()) {
                    String value = String.valueOf(field.getValue());
                    if (value.startsWith("pictures/")) {
                        if (!kept.containsKey(value)) {
                            kept.put(value, saveUpload(Files.readAllBytes(Paths.get(SEED, value))));
                        }
                        field.setValue(kept.get(value));
                    }
                }
            }
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
