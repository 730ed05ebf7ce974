// Part of the backend stand-in for local runs and tests: JSON, date, time and distance helpers.
package com.alrovik.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Locale;

final class Util {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final DateTimeFormatter ZULU =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);

    private Util() {
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) {
            return;
        }
        o.add(key, el(v));
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    static String s(JsonObject o, String k) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k), 0);
    }

    static int i(JsonObject o, String k) {
        return (int) Math.round(d(o, k));
    }

    static boolean yes(JsonObject o, String k) {
        String v = s(o, k);
        return v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("y") || v.equalsIgnoreCase("true") || v.equals("1");
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static double num(String v, double def) {
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int intOf(String v, int def) {
        double d = num(v, Double.NaN);
        return Double.isNaN(d) ? def : (int) d;
    }

    static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String zulu(Instant t) {
        return ZULU.format(t);
    }

    static String stamp() {
        return zulu(Instant.now());
    }

    static String dayName(DayOfWeek d) {
        return d.name().toLowerCase(Locale.US);
    }

    static String titleDay(DayOfWeek d) {
        String n = dayName(d);
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }

    /** Accepts yyyy-MM-dd, yyyy-M-d, dd-MM-yyyy and dd/MM/yyyy; null when unreadable. */
    static LocalDate parseDate(String v) {
        if (v == null) {
            return null;
        }
        String[] p = v.trim().split("[-/]");
        if (p.length != 3) {
            return null;
        }
        try {
            if (p[0].length() == 4) {
                return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].substring(0, Math.min(2, p[2].length()))));
            }
            return LocalDate.of(Integer.parseInt(p[2].substring(0, Math.min(4, p[2].length()))), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Minutes after midnight for "hh:mm a", "HH:mm" or "EEE hh:mm a"; -1 when unreadable. */
    static int parseTime(String v) {
        if (v == null) {
            return -1;
        }
        String t = v.trim().toUpperCase(Locale.US);
        if (t.length() > 4 && Character.isLetter(t.charAt(0)) && t.indexOf(' ') == 3) {
            t = t.substring(4).trim();
        }
        boolean pm = t.endsWith("PM");
        boolean am = t.endsWith("AM");
        if (pm || am) {
            t = t.substring(0, t.length() - 2).trim();
        }
        String[] p = t.split(":");
        if (p.length < 2) {
            return -1;
        }
        try {
            int h = Integer.parseInt(p[0].trim());
            int m = Integer.parseInt(p[1].trim().substring(0, 2));
            if (pm && h < 12) {
                h += 12;
            }
            if (am && h == 12) {
                h = 0;
            }
            return h < 24 && m < 60 ? h * 60 + m : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** "hh:mm a" as the app parses slot strings, e.g. 1110 -> "06:30 PM". */
    static String fmtTime(int minutes) {
        int h = minutes / 60;
        int m = minutes % 60;
        int h12 = h % 12 == 0 ? 12 : h % 12;
        return String.format(Locale.US, "%02d:%02d %s", h12, m, h < 12 ? "AM" : "PM");
    }

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static boolean isEmail(String v) {
        return v != null && v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Digits of a phone number with a UK "+44"/"44" prefix read as a leading 0. */
    static String phoneKey(String v) {
        String digits = v == null ? "" : v.replaceAll("[^0-9]", "");
        if (digits.startsWith("44") && digits.length() > 10) {
            digits = "0" + digits.substring(2);
        }
        return digits;
    }

    /** A copy without the stand-in's own bookkeeping keys (those starting with "_"). */
    static JsonObject clean(JsonObject o) {
        JsonObject c = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return c;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }
}
