// Stand-in for the timetable web service that the app calls at Config.URL (the real server can't be
// had). It keeps users, timetables, subjects, notes, question papers and events in memory and
// computes every answer from them. Start it alone with
//   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=timetableserver.TimetableServer -Dport=8080
package timetableserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class TimetableServer {
    static final List<String> SHORT = Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
    static final List<String> FULL = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");
    private static final String[] SETTING_STRINGS = {"title", "class_length", "no_of_class", "class_starts", "dayTimecolor",
            "classTimecolor", "highlight_color", "text_size", "wallpaper", "week_start", "week_end"};
    private static final String[] SETTING_INTS = {"show_in_classbox", "show_end_time", "show_start_time", "show_break",
            "period_from_zero", "classBoxTextSize", "dayTimeTextSize", "dividingLineTransparency", "showdividingLine"};

    private final HttpServer http;
    private final Random random = new Random();
    private int nextId = 1;
    final Map<Integer, JsonObject> users = new HashMap<>();
    final Map<Integer, JsonObject> timetables = new LinkedHashMap<>();
    final Map<Integer, JsonObject> subjects = new LinkedHashMap<>();
    final Map<Integer, JsonObject> notes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    final Map<Integer, JsonObject> requests = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public TimetableServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        TimetableServer server = new TimetableServer(Integer.parseInt(System.getProperty("port", "8080")));
        System.out.println("Timetable web service stand-in at " + server.url());
    }

    /** The address to put in Config.URL. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            body = files.get(path.substring(7));
            type = "application/octet-stream";
        } else {
            JsonObject answer;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonObject request = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
                answer = answer(path, query(exchange.getRequestURI().getRawQuery()), request, host);
            } catch (RuntimeException e) {
                answer = failure(400, "Bad request: " + e.getMessage());
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        return query;
    }

    /** Answers one call; the tests use it to set up what another user has stored. */
    public synchronized JsonObject answer(String path, Map<String, String> query, JsonObject body, String host) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        String name = parts[0];
        int id = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        switch (name) {
            case "list_timetable": return listTimetables(intOf(query, "user_id"), "1".equals(query.get("shared")));
            case "layout": return timetables.containsKey(id) ? layout(id, null) : missing("Timetable");
            case "dayview": return timetables.containsKey(id) ? layout(id, query.get("day")) : missing("Timetable");
            case "add_timetable": return addTimetable(body);
            case "edit_timetable": return editTimetable(id, body);
            case "delete_class": return timetables.containsKey(id) ? deleteClasses(id) : missing("Timetable");
            case "delete_timetable": return deleteTimetable(id);
            case "update_current": return updateCurrent(id);
            case "verifycode": return verifyCode(body);
            case "addsubject": return saveSubject(nextId++, body);
            case "editsubject": return subjects.containsKey(id) ? saveSubject(id, body) : missing("Subject");
            case "get_profile": return profile(id);
            case "updatefcmid": user(body.get("user_id").getAsInt()).addProperty("fcmid", str(body, "fcmid")); return ok();
            case "getnotes": return listPapers(notes, "notes_id", intOf(query, "user_id"), "1".equals(query.get("shared")));
            case "getnotesdetail": return paperDetail(notes, intOf(query, "notes_id"), "notes_id", host);
            case "getquestiondetail": return paperDetail(questions, intOf(query, "question_id"), "question_id", host);
            case "addnotes": return addPaper(notes, "notes", body);
            case "addquestion": return addPaper(questions, "questions", body);
            case "delete_notes": return remove(notes, id, "Note");
            case "delete_questions": return remove(questions, id, "Question paper");
            case "list_holiday": return listHolidays(intOf(query, "user_id"), query.get("month"));
            case "getReminder": case "getHomework": return eventDetail(id);
            case "delete_holidays": case "deleteReminder": case "delete_exam": case "deleteHomework": return remove(events, id, "Event");
            case "login": return login(body);
            case "update_profile": return updateProfile(body);
            case "getquestions": return listPapers(questions, "question_id", intOf(query, "user_id"), "1".equals(query.get("shared")));
            case "addevent": return saveEvent(nextId++, body);
            case "editevent": return events.containsKey(id) ? saveEvent(id, body) : missing("Event");
            case "update_status": return updateStatus(id, query.get("status"));
            case "list_events": return listEvents(intOf(query, "user_id"), host);
            case "friends": return friends(intOf(query, "user_id"));
            case "send_request": return sendRequest(num(body, "user_id"), str(body, "friend"));
            case "requests": return openRequests(intOf(query, "user_id"));
            case "respond_request": return respond(num(body, "request_id"), num(body, "accept") == 1);
            case "share": return share(body);
            default: return failure(404, "Unknown service " + name);
        }
    }

    // ---- answers --------------------------------------------------------------------------

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        return answer;
    }

    static JsonObject failure(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject missing(String what) {
        return failure(404, what + " not found");
    }

    private JsonObject remove(Map<Integer, JsonObject> table, int id, String what) {
        return table.remove(id) == null ? missing(what) : ok();
    }

    private static int intOf(Map<String, String> query, String key) {
        String value = query.get(key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A string member, "" when absent or null. */
    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int num(JsonObject object, String key) {
        String value = str(object, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    JsonObject user(int userId) {
        return users.computeIfAbsent(userId, k -> {
            JsonObject user = new JsonObject();
            for (String key : new String[]{"name", "email", "phone_number", "profile", "fcmid"}) {
                user.addProperty(key, "");
            }
            user.add("friends", new JsonArray());
            return user;
        });
    }

    // ---- timetables -----------------------------------------------------------------------

    private JsonObject listTimetables(int userId, boolean sharedOnly) {
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, JsonObject> entry : timetables.entrySet()) {
            JsonObject timetable = entry.getValue();
            boolean owned = num(timetable, "user_id") == userId;
            boolean joined = timetable.getAsJsonArray("members").contains(new JsonPrimitive(userId));
            if (sharedOnly ? joined : owned || joined) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(timetable, "title"));
                item.addProperty("timetable_id", entry.getKey());
                item.addProperty("shared", owned ? 0 : 1);
                item.addProperty("timetable_code", str(timetable, "code"));
                data.add(item);
            }
        }
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    private String newCode() {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
            if (timetables.values().stream().noneMatch(t -> str(t, "code").equalsIgnoreCase(code.toString()))) {
                return code.toString();
            }
        }
    }

    /** Copies the sent settings and breaks onto the stored timetable. */
    private static void storeSettings(JsonObject timetable, JsonObject body) {
        JsonObject sent = body.getAsJsonObject("timetable");
        for (String key : SETTING_STRINGS) {
            timetable.addProperty(key, str(sent, key));
        }
        for (String key : SETTING_INTS) {
            timetable.addProperty(key, num(sent, key));
        }
        String color = str(sent, "color");
        timetable.addProperty("color", !color.isEmpty() ? color : num(sent, "showdividingLine") == 2 ? "White" : "Black");
        JsonArray breaks = new JsonArray();
        if (body.has("breaks")) {
            for (JsonElement element : body.getAsJsonArray("breaks")) {
                JsonObject sentBreak = element.getAsJsonObject();
                JsonObject stored = new JsonObject();
                for (String key : new String[]{"title", "after", "duration"}) {
                    stored.addProperty(key, str(sentBreak, key));
                }
                breaks.add(stored);
            }
        }
        timetable.add("breaks", breaks);
    }

    private JsonObject addTimetable(JsonObject body) {
        int userId = body.getAsJsonObject("timetable").get("user_id").getAsInt();
        user(userId);
        JsonObject timetable = new JsonObject();
        timetable.addProperty("user_id", userId);
        timetable.addProperty("code", newCode());
        timetable.add("members", new JsonArray());
        storeSettings(timetable, body);
        int id = nextId++;
        timetables.put(id, timetable);
        JsonObject answer = ok();
        answer.addProperty("id", id);
        answer.addProperty("timetable_code", str(timetable, "code"));
        return answer;
    }

    private JsonObject editTimetable(int id, JsonObject body) {
        JsonObject timetable = timetables.get(id);
        if (timetable == null) {
            JsonObject answer = missing("Timetable");
            answer.addProperty("id", 0);
            return answer;
        }
        storeSettings(timetable, body);
        JsonObject answer = ok();
        answer.addProperty("id", id);
        return answer;
    }

    private JsonObject deleteClasses(int timetableId) {
        subjects.values().removeIf(subject -> num(subject, "timetable_id") == timetableId);
        return ok();
    }

    private JsonObject deleteTimetable(int id) {
        if (timetables.remove(id) == null) {
            return missing("Timetable");
        }
        return deleteClasses(id);
    }

    private JsonObject updateCurrent(int id) {
        JsonObject timetable = timetables.get(id);
        if (timetable == null) {
            return missing("Timetable");
        }
        for (JsonObject other : timetables.values()) {
            if (num(other, "user_id") == num(timetable, "user_id")) {
                other.addProperty("current", other == timetable ? 1 : 0);
            }
        }
        JsonObject answer = ok();
        answer.addProperty("message", "Current timetable updated");
        return answer;
    }

    private JsonObject verifyCode(JsonObject body) {
        int userId = num(body, "user_id");
        String code = str(body, "timetable_code");
        for (Map.Entry<Integer, JsonObject> entry : timetables.entrySet()) {
            JsonObject timetable = entry.getValue();
            if (str(timetable, "code").equalsIgnoreCase(code)) {
                user(userId);
                if (num(timetable, "user_id") != userId && !timetable.getAsJsonArray("members").contains(body.get("user_id"))) {
                    timetable.getAsJsonArray("members").add(userId);
                }
                JsonObject answer = ok();
                answer.addProperty("timetable_id", entry.getKey());
                return answer;
            }
        }
        return failure(404, "Invalid code");
    }

    // ---- the week grid --------------------------------------------------------------------

    private static int minutes(String time) {
        int hour = Integer.parseInt(time.substring(0, 2)) % 12;
        return (time.substring(5, 7).equalsIgnoreCase("PM") ? hour + 12 : hour) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    static String clock(int minutes) {
        int h24 = (minutes / 60) % 24;
        int h12 = h24 == 12 ? 12 : h24 % 12;
        return String.format(Locale.US, "%02d:%02d%s", h12, minutes % 60, h24 < 12 ? "AM" : "PM");
    }

    private static JsonObject cell(String period, int from, int to) {
        JsonObject cell = new JsonObject();
        cell.addProperty("period", period);
        cell.addProperty("from", clock(from));
        cell.addProperty("to", clock(to));
        for (String key : new String[]{"subject_title", "subject_shorttitle", "subject_id", "teacher_name", "subject_color", "room"}) {
            cell.addProperty(key, "");
        }
        return cell;
    }

    /** The week grid of a timetable, or with a day name that day's column alone (dayview). */
    JsonObject layout(int timetableId, String dayOnly) {
        JsonObject timetable = timetables.get(timetableId);
        int start = FULL.indexOf(str(timetable, "week_start"));
        int end = FULL.indexOf(str(timetable, "week_end"));
        List<String> days = new ArrayList<>();
        for (int k = 0; k <= Math.floorMod(end - start, 7); k++) {
            days.add(FULL.get((start + k) % 7));
        }
        if (dayOnly != null) {
            days.retainAll(Arrays.asList(dayOnly));
        }
        int first = num(timetable, "period_from_zero") == 0 ? 1 : 0;
        int length = num(timetable, "class_length");
        int time = minutes(str(timetable, "class_starts"));
        JsonArray periodsList = new JsonArray();
        JsonObject data = new JsonObject();
        for (int c = 1; c <= num(timetable, "no_of_class"); c++) {
            String label = String.valueOf(first + c - 1);
            JsonArray row = new JsonArray();
            for (String day : days) {
                JsonObject cell = cell(label, time, time + length);
                fillSlot(cell, timetableId, day, label);
                row.add(cell);
            }
            periodsList.add(label);
            data.add("'" + label + "'", row);
            time += length;
            for (JsonElement element : timetable.getAsJsonArray("breaks")) {
                JsonObject pause = element.getAsJsonObject();
                if (num(pause, "after") == c) {
                    JsonArray breakRow = new JsonArray();
                    for (String ignored : days) {
                        breakRow.add(cell(str(pause, "title"), time, time + num(pause, "duration")));
                    }
                    periodsList.add(str(pause, "title"));
                    data.add("'" + str(pause, "title") + "'", breakRow);
                    time += num(pause, "duration");
                }
            }
        }
        JsonObject settings = new JsonObject();
        for (String key : SETTING_STRINGS) {
            settings.addProperty(key, str(timetable, key));
        }
        for (String key : SETTING_INTS) {
            settings.addProperty(key, num(timetable, key));
        }
        settings.addProperty("color", str(timetable, "color"));
        settings.addProperty("timetable_code", str(timetable, "code"));
        JsonArray shortDays = new JsonArray();
        days.forEach(day -> shortDays.add(SHORT.get(FULL.indexOf(day))));
        JsonObject periods = new JsonObject();
        periods.add("data", data);
        JsonObject answer = ok();
        answer.add("days", shortDays);
        answer.add("periods_list", periodsList);
        answer.add("periods", periods);
        answer.add("settings", settings);
        answer.add("breaks", timetable.getAsJsonArray("breaks"));
        return answer;
    }

    private void fillSlot(JsonObject cell, int timetableId, String day, String period) {
        for (Map.Entry<Integer, JsonObject> entry : subjects.entrySet()) {
            JsonObject subject = entry.getValue();
            if (num(subject, "timetable_id") != timetableId) {
                continue;
            }
            for (JsonElement element : subject.getAsJsonArray("details")) {
                JsonObject slot = element.getAsJsonObject();
                if (str(slot, "day").equals(day) && str(slot, "period").equals(period)) {
                    cell.addProperty("subject_title", str(subject, "subject_name"));
                    cell.addProperty("subject_shorttitle", str(subject, "short_title"));
                    cell.addProperty("subject_id", entry.getKey());
                    cell.addProperty("teacher_name", str(subject, "teacher_name"));
                    cell.addProperty("subject_color", str(subject, "subject_color"));
                    cell.addProperty("room", str(slot, "room"));
                }
            }
        }
    }

    // ---- subjects -------------------------------------------------------------------------

    /** Stores a subject with its slots; a slot takes its day and period from any other subject. */
    private JsonObject saveSubject(int id, JsonObject body) {
        JsonObject subject = body.getAsJsonObject("subject").deepCopy();
        JsonArray details = body.has("details") ? body.getAsJsonArray("details") : new JsonArray();
        subject.add("details", details);
        for (JsonObject other : subjects.values()) {
            if (num(other, "timetable_id") != num(subject, "timetable_id")) {
                continue;
            }
            for (Iterator<JsonElement> taken = other.getAsJsonArray("details").iterator(); taken.hasNext(); ) {
                JsonObject slot = taken.next().getAsJsonObject();
                for (JsonElement sent : details) {
                    if (str(sent.getAsJsonObject(), "day").equals(str(slot, "day"))
                            && str(sent.getAsJsonObject(), "period").equals(str(slot, "period"))) {
                        taken.remove();
                        break;
                    }
                }
            }
        }
        subjects.put(id, subject);
        JsonObject answer = ok();
        answer.addProperty("subject_id", id);
        return answer;
    }

    private JsonObject profile(int userId) {
        JsonObject user = user(userId);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"name", "email", "phone_number", "profile"}) {
            data.addProperty(key, str(user, key));
        }
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    // ---- notes and question papers --------------------------------------------------------

    private boolean memberOf(int userId, int timetableId) {
        JsonObject timetable = timetables.get(timetableId);
        return timetable != null && (num(timetable, "user_id") == userId
                || timetable.getAsJsonArray("members").contains(new JsonPrimitive(userId)));
    }

    /** Own notes or question papers, or with shared those that others share with this user. */
    private JsonObject listPapers(Map<Integer, JsonObject> table, String idKey, int userId, boolean shared) {
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, JsonObject> entry : table.entrySet()) {
            JsonObject paper = entry.getValue();
            JsonObject subject = subjects.get(num(paper, "subject_id"));
            boolean visible = shared
                    ? num(paper, "user_id") != userId && (paper.getAsJsonArray("shared_with").contains(new JsonPrimitive(userId))
                    || num(paper, "share") == 1 && subject != null && memberOf(userId, num(subject, "timetable_id")))
                    : num(paper, "user_id") == userId;
            if (visible) {
                JsonObject item = new JsonObject();
                item.addProperty(idKey, entry.getKey());
                item.addProperty("title", str(paper, "title"));
                item.addProperty("description", str(paper, "description"));
                item.addProperty("subject_id", num(paper, "subject_id"));
                item.addProperty("subject_color", subject == null ? "" : str(subject, "subject_color"));
                data.add(item);
            }
        }
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    /** The file type of a document, told by its first bytes. */
    static String extension(byte[] file) {
        String head = new String(file, 0, Math.min(file.length, 4), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u00FF\u00D8\u00FF")) return "jpg";
        if (head.startsWith("\u0089PNG")) return "png";
        if (head.startsWith("%PDF")) return "pdf";
        if (head.startsWith("\u00D0\u00CF\u0011\u00E0")) return "doc";
        if (head.startsWith("PK\u0003\u0004")) return "docx";
        return "bin";
    }

    private JsonObject addPaper(Map<Integer, JsonObject> table, String folder, JsonObject body) {
        int id = nextId++;
        JsonObject paper = new JsonObject();
        for (String key : new String[]{"user_id", "subject_id", "title", "description", "share"}) {
            paper.addProperty(key, str(body, key));
        }
        paper.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        paper.add("documents", storeFiles(folder + "_" + id, body.getAsJsonArray("documents")));
        paper.add("shared_with", new JsonArray());
        table.put(id, paper);
        return ok();
    }

    /** Decodes base64 files and keeps them under names that tell their type. */
    private JsonArray storeFiles(String prefix, JsonArray encoded) {
        JsonArray names = new JsonArray();
        if (encoded != null) {
            for (JsonElement document : encoded) {
                byte[] file = Base64.getMimeDecoder().decode(document.getAsString());
                String name = prefix + "_" + (names.size() + 1) + "." + extension(file);
                files.put(name, file);
                names.add(name);
            }
        }
        return names;
    }

    private JsonObject paperDetail(Map<Integer, JsonObject> table, int id, String idKey, String host) {
        JsonObject paper = table.get(id);
        if (paper == null) {
            return missing("Document");
        }
        JsonObject data = new JsonObject();
        data.addProperty(idKey, id);
        data.addProperty("subject_id", num(paper, "subject_id"));
        for (String key : new String[]{"title", "description", "created_date"}) {
            data.addProperty(key, str(paper, key));
        }
        JsonArray urls = new JsonArray();
        paper.getAsJsonArray("documents").forEach(name -> urls.add(host + "/files/" + name.getAsString()));
        data.add("documents", urls);
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    // ---- events ---------------------------------------------------------------------------

    private JsonObject listHolidays(int userId, String month) {
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, JsonObject> entry : events.entrySet()) {
            JsonObject event = entry.getValue();
            if ("holiday".equals(str(event, "type")) && num(event, "user_id") == userId && touches(event, month)) {
                JsonObject item = new JsonObject();
                item.addProperty("holiday_id", String.valueOf(entry.getKey()));
                item.addProperty("holiday_title", str(event, "title"));
                item.addProperty("short_title", str(event, "short_title"));
                item.addProperty("start_date", str(event, "start_date"));
                // A holiday without an end date lasts one day.
                item.addProperty("end_date", str(event, "end_date").isEmpty() ? str(event, "start_date") : str(event, "end_date"));
                data.add(item);
            }
        }
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    /** Whether a holiday's yyyy-MM-dd date range includes a day of the named month, in any year. */
    private static boolean touches(JsonObject holiday, String month) {
        int wanted = Arrays.asList("January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December").indexOf(month) + 1;
        String from = str(holiday, "start_date");
        String to = str(holiday, "end_date").isEmpty() ? from : str(holiday, "end_date");
        int first = Integer.parseInt(from.substring(0, 4)) * 12 + Integer.parseInt(from.substring(5, 7));
        int last = Integer.parseInt(to.substring(0, 4)) * 12 + Integer.parseInt(to.substring(5, 7));
        for (int m = first; m <= last; m++) {
            if ((m - 1) % 12 + 1 == wanted) {
                return true;
            }
        }
        return false;
    }

    private JsonObject eventDetail(int id) {
        JsonObject event = events.get(id);
        if (event == null) {
            return missing("Event");
        }
        String date = str(event, "date");
        JsonObject data = new JsonObject();
        data.addProperty("reminder_id", id);
        data.addProperty("title", str(event, "title"));
        data.addProperty("date", date.length() == 10 ? date.substring(8) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4) : date);
        data.addProperty("detail", str(event, "detail"));
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    /** An edit changes only the fields that it sends; the others keep their stored values. */
    private JsonObject saveEvent(int id, JsonObject body) {
        JsonObject event = events.getOrDefault(id, new JsonObject());
        for (String key : new String[]{"user_id", "type", "title", "sub_title", "subject", "subject_id", "date", "start_time",
                "end_time", "detail", "status", "color", "start_date", "end_date"}) {
            if (body.has(key) || !event.has(key)) {
                event.addProperty(key, str(body, key));
            }
        }
        event.add("images", storeFiles("events_" + id, body.getAsJsonArray("images")));
        events.put(id, event);
        JsonObject answer = ok();
        answer.addProperty("id", id);
        return answer;
    }

    private JsonObject updateStatus(int id, String status) {
        JsonObject event = events.get(id);
        if (event == null) {
            return missing("Event");
        }
        event.addProperty("status", status == null ? "" : status);
        return ok();
    }

    private JsonObject listEvents(int userId, String host) {
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, JsonObject> entry : events.entrySet()) {
            if (num(entry.getValue(), "user_id") == userId) {
                JsonObject item = entry.getValue().deepCopy();
                item.addProperty("id", entry.getKey());
                JsonArray urls = new JsonArray();
                item.getAsJsonArray("images").forEach(name -> urls.add(host + "/files/" + name.getAsString()));
                item.add("images", urls);
                data.add(item);
            }
        }
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    // ---- users and friends ----------------------------------------------------------------

    /** Signs a user in: the email or phone number finds a known user, else a new one is made. */
    private JsonObject login(JsonObject body) {
        String email = str(body, "email");
        String phone = str(body, "phone_number");
        if (email.isEmpty() && phone.isEmpty()) {
            return failure(400, "Enter your email or phone number");
        }
        for (Map.Entry<Integer, JsonObject> entry : users.entrySet()) {
            JsonObject known = entry.getValue();
            if (!email.isEmpty() && email.equalsIgnoreCase(str(known, "email")) || !phone.isEmpty() && phone.equals(str(known, "phone_number"))) {
                JsonObject answer = ok();
                answer.addProperty("user_id", entry.getKey());
                answer.addProperty("new_user", false);
                return answer;
            }
        }
        int id = nextId++;
        JsonObject user = user(id);
        for (String key : new String[]{"name", "email", "phone_number", "country"}) {
            user.addProperty(key, str(body, key));
        }
        JsonObject answer = ok();
        answer.addProperty("user_id", id);
        answer.addProperty("new_user", true);
        return answer;
    }

    private JsonObject updateProfile(JsonObject body) {
        JsonObject user = user(num(body, "user_id"));
        for (String key : new String[]{"name", "email", "phone_number"}) {
            user.addProperty(key, str(body, key));
        }
        return ok();
    }

    private JsonObject person(int userId) {
        JsonObject user = user(userId);
        JsonObject item = new JsonObject();
        item.addProperty("user_id", userId);
        for (String key : new String[]{"name", "email", "phone_number"}) {
            item.addProperty(key, str(user, key));
        }
        return item;
    }

    private JsonObject friends(int userId) {
        JsonArray data = new JsonArray();
        user(userId).getAsJsonArray("friends").forEach(friend -> data.add(person(friend.getAsInt())));
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    private JsonObject sendRequest(int userId, String friend) {
        for (Map.Entry<Integer, JsonObject> entry : users.entrySet()) {
            JsonObject other = entry.getValue();
            if (entry.getKey() != userId && !friend.isEmpty()
                    && (friend.equalsIgnoreCase(str(other, "email")) || friend.equals(str(other, "phone_number")))) {
                JsonObject request = new JsonObject();
                request.addProperty("from", userId);
                request.addProperty("to", entry.getKey());
                requests.put(nextId++, request);
                JsonObject answer = ok();
                answer.addProperty("message", "Request sent");
                return answer;
            }
        }
        return failure(404, "No user with that email or phone");
    }

    private JsonObject openRequests(int userId) {
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, JsonObject> entry : requests.entrySet()) {
            if (num(entry.getValue(), "to") == userId) {
                JsonObject item = person(num(entry.getValue(), "from"));
                item.addProperty("request_id", entry.getKey());
                data.add(item);
            }
        }
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    private JsonObject respond(int requestId, boolean accept) {
        JsonObject request = requests.remove(requestId);
        if (request == null) {
            return missing("Request");
        }
        if (accept) {
            user(num(request, "from")).getAsJsonArray("friends").add(num(request, "to"));
            user(num(request, "to")).getAsJsonArray("friends").add(num(request, "from"));
        }
        JsonObject answer = ok();
        answer.addProperty("message", accept ? "Friend request accepted" : "Friend request declined");
        return answer;
    }

    /** Lets a friend see a timetable (as a member), a note or a question paper. */
    private JsonObject share(JsonObject body) {
        int friendId = num(body, "friend_id");
        int id = num(body, "id");
        String type = str(body, "type");
        JsonObject item = "timetable".equals(type) ? timetables.get(id) : "notes".equals(type) ? notes.get(id) : questions.get(id);
        if (item == null) {
            return missing("Shared item");
        }
        JsonArray with = item.getAsJsonArray("timetable".equals(type) ? "members" : "shared_with");
        if (!with.contains(new JsonPrimitive(friendId))) {
            with.add(friendId);
        }
        JsonObject answer = ok();
        answer.addProperty("message", "Shared");
        return answer;
    }
}
