// Stand-in for the weather servers the app calls: the AccuWeather-style API (locations, current
// conditions, daily and hourly forecasts, alerts, IP lookup) and the WAQI air-quality feed
// (feed/geo:{lat};{lng}/), plus a plain IP echo (getip.aspx: the caller's address). A small HTTP
// server on 127.0.0.1 answering from a JSON data file of cities (see stubs/data/weather.json). Every
// answer is computed from that file: name search and autocomplete by case-insensitive match, the IP
// lookup by the city's "address" (an address no city has gets the API's error answer), the city
// nearest to a coordinate, the requested number of hours or days (the file's lists repeat as needed,
// stamped from the current hour and day in the city's time zone), metric or imperial values. Requests
// are accepted with or without apikey/token. Usage: WeatherServer DATA_FILE [PORT] (0 = any free port).
package stubs.weatherserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W",
            "WNW", "NW", "NNW"};
    private static final Pattern LOCATION = Pattern.compile("/locations/v1/([^/]+)\\.json");
    private static final Pattern TOP = Pattern.compile("/locations/v1/topcities/(\\d+)\\.json");
    private static final Pattern CURRENT = Pattern.compile("/currentconditions/v1/([^/]+)\\.json");
    private static final Pattern DAILY = Pattern.compile("/forecasts/v1/daily/(\\d+)day/([^/]+)\\.json");
    private static final Pattern HOURLY = Pattern.compile("/forecasts/v1/hourly/(\\d+)hour/([^/]+)\\.json");
    private static final Pattern ALERTS = Pattern.compile("/alerts/v1/([^/]+)\\.json");
    private static final Pattern AQI = Pattern.compile("/feed/geo:([-\\d.]+);([-\\d.]+)/?");

    private final List<JsonObject> cities = new ArrayList<>();
    private final HttpServer server;

    private WeatherServer(InputStream data, int port) throws IOException {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement city : root.getAsJsonArray("cities")) {
            cities.add(city.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static WeatherServer start(File data, int port) throws IOException {
        try (InputStream in = new FileInputStream(data)) {
            return new WeatherServer(in, port);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/, the base URL for both services. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        WeatherServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Weather stand-in serving " + args[0] + " on " + s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        // Only metric is read from the query, and details and language are ignored, so the
        // detailed fields come back on every request, while the API adds them only when
        // details=true.
        boolean metric = "true".equalsIgnoreCase(q.get("metric"));
        Object body;
        Matcher m;
        try {
            if (path.equals("/getip.aspx")) {
                send(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress());
                return;
            } else if (path.equals("/locations/v1/cities/geoposition/search.json")) {
                String[] ll = q.getOrDefault("q", "").split(",");
                body = location(nearest(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())));
            } else if (path.equals("/locations/v1/cities/ipaddress")) {
                String address = q.getOrDefault("q", "");
                body = location(cities.stream().filter(c -> address.equals(str(c, "address"))).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("No city has the IP address " + address)));
            } else if (path.equals("/locations/v1/search")) {
                body = locations(match(q.get("q"), false));
            } else if (path.equals("/locations/v1/cities/autocomplete")) {
                JsonArray list = new JsonArray();
                for (JsonObject c : match(q.get("q"), true)) {
                    list.add(autocomplete(c));
                }
                body = list;
            } else if ((m = TOP.matcher(path)).matches()) {
                List<JsonObject> sorted = new ArrayList<>(cities);
                sorted.sort(Comparator.comparingInt(c -> c.get("rank").getAsInt()));
                body = locations(sorted.subList(0, Math.min(sorted.size(), Integer.parseInt(m.group(1)))));
            } else if ((m = LOCATION.matcher(path)).matches()) {
                body = location(city(m.group(1)));
            } else if ((m = CURRENT.matcher(path)).matches()) {
                JsonArray list = new JsonArray();
                list.add(current(city(m.group(1))));
                body = list;
            } else if ((m = DAILY.matcher(path)).matches()) {
                body = daily(city(m.group(2)), Integer.parseInt(m.group(1)), metric);
            } else if ((m = HOURLY.matcher(path)).matches()) {
                body = hourly(city(m.group(2)), Integer.parseInt(m.group(1)), metric);
            } else if ((m = ALERTS.matcher(path)).matches()) {
                body = alerts(city(m.group(1)));
            } else if ((m = AQI.matcher(path)).matches()) {
                body = aqi(nearest(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))));
            } else {
                error(ex, 404, "ResourceNotFound", "Api resource not found: " + path);
                return;
            }
        } catch (UnknownKey e) {
            error(ex, 400, "400", "Invalid location key: " + e.getMessage());
            return;
        } catch (RuntimeException e) {
            error(ex, 400, "400", "Bad request: " + e);
            return;
        }
        send(ex, 200, "application/json", GSON.toJson(body));
    }

    private static final class UnknownKey extends RuntimeException {
        UnknownKey(String key) {
            super(key);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        send(ex, status, "application/json", GSON.toJson(obj("Code", code, "Message", message, "Reference", ex.getRequestURI().getPath())));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    // ---- choosing cities

    private JsonObject city(String key) {
        for (JsonObject c : cities) {
            if (c.get("key").getAsString().equals(key)) {
                return c;
            }
        }
        throw new UnknownKey(key);
    }

    private JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject c : cities) {
            double dLat = Math.toRadians(c.get("lat").getAsDouble() - lat);
            double dLng = Math.toRadians(c.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLng * dLng;
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    /** Cities whose name (or English name) starts with (prefix) or contains the text, ignoring case. */
    private List<JsonObject> match(String text, boolean prefix) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : cities) {
            for (String name : new String[]{str(c, "name"), str(c, "englishName")}) {
                String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
                if (!t.isEmpty() && (prefix ? n.startsWith(t) : n.contains(t))) {
                    found.add(c);
                    break;
                }
            }
        }
        return found;
    }

    // ---- locations

    private static JsonArray locations(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(c -> a.add(location(c)));
        return a;
    }

    private static JsonObject location(JsonObject c) {
        JsonObject o = autocomplete(c);
        ZoneId zone = zone(c);
        o.add("EnglishName", c.has("englishName") ? c.get("englishName") : c.get("name"));
        o.add("PrimaryPostalCode", c.get("postalCode"));
        // Always false here, while the API sets IsAlias to true for results found through an alias
        // name.
        o.addProperty("IsAlias", false);
        o.add("Region", c.has("region") ? named(c.getAsJsonObject("region")) : null);
        o.add("TimeZone", obj("Code", str(c.getAsJsonObject("timeZone"), "code"), "Name", zone.getId(),
                "GmtOffset", ZonedDateTime.now(zone).getOffset().getTotalSeconds() / 3600f,
                "IsDaylightSaving", zone.getRules().isDaylightSavings(Instant.now())));
        o.add("GeoPosition", obj("Latitude", c.get("lat"), "Longitude", c.get("lng")));
        return o;
    }

    /** The short form the autocomplete answers with. */
    private static JsonObject autocomplete(JsonObject c) {
        JsonObject a = c.getAsJsonObject("admin");
        JsonObject admin = named(a);
        admin.add("Level", a.get("level"));
        admin.add("LocalizedType", a.get("type"));
        admin.add("EnglishType", a.get("type"));
        admin.add("CountryID", c.getAsJsonObject("country").get("id"));
        return obj("Version", 1, "Key", c.get("key"), "Type", c.has("type") ? c.get("type") : "City", "Rank", c.get("rank"),
                "LocalizedName", c.get("name"), "Country", named(c.getAsJsonObject("country")), "AdministrativeArea", admin);
    }

    private static JsonObject named(JsonObject from) {
        return obj("ID", from.get("id"), "LocalizedName", from.get("name"), "EnglishName", from.get("name"));
    }

    // ---- weather

    private static JsonObject current(JsonObject c) {
        JsonObject w = c.getAsJsonObject("current");
        ZonedDateTime now = ZonedDateTime.now(zone(c)).truncatedTo(ChronoUnit.MINUTES);
        String tendency = str(w, "pressureTendency");
        JsonObject wind = direction(w);
        wind.add("Speed", both(w, "windSpeed", "km/h"));
        return obj("LocalObservationDateTime", ISO.format(now), "EpochTime", now.toEpochSecond(),
                "WeatherText", w.get("text"), "WeatherIcon", w.get("icon"), "IsDayTime", w.get("isDay"),
                "Temperature", both(w, "temp", "C"), "RealFeelTemperature", both(w, "realFeel", "C"),
                "RealFeelTemperatureShade", both(w, "realFeelShade", "C"), "RelativeHumidity", w.get("humidity"),
                "DewPoint", both(w, "dewPoint", "C"), "Wind", wind, "WindGust", obj("Speed", both(w, "windGust", "km/h")),
                "UVIndex", w.get("uv"), "UVIndexText", w.get("uvText"), "Visibility", both(w, "visibility", "km"),
                "CloudCover", w.get("cloudCover"), "Ceiling", both(w, "ceiling", "m"), "Pressure", both(w, "pressure", "mb"),
                "PressureTendency", obj("LocalizedText", tendency, "Code", tendency == null ? null : tendency.substring(0, 1)),
                "WetBulbTemperature", both(w, "wetBulb", "C"), "Precip1hr", both(w, "precip1hr", "mm"),
                "PrecipitationSummary", obj("Precipitation", both(w, "precip1hr", "mm"), "PastHour", both(w, "precip1hr", "mm"),
                        "Past24Hours", both(w, "precip24h", "mm")));
    }

    private static JsonArray hourly(JsonObject c, int num, boolean metric) {
        JsonArray hours = c.getAsJsonArray("hours");
        JsonArray days = c.getAsJsonArray("days");
        ZonedDateTime now = ZonedDateTime.now(zone(c));
        ZonedDateTime start = now.truncatedTo(ChronoUnit.HOURS).plusHours(1);
        JsonArray list = new JsonArray();
        for (int i = 0; i < num; i++) {
            JsonObject h = hours.get(i % hours.size()).getAsJsonObject();
            ZonedDateTime time = start.plusHours(i);
            // daylight between the sunrise and sunset of the hour's day, which daily() gives the same data
            JsonObject d = days.get((int) (ChronoUnit.DAYS.between(now.toLocalDate(), time.toLocalDate()) % days.size())).getAsJsonObject();
            LocalTime t = time.toLocalTime();
            // WetBulbTemperature repeats the air temperature, RainProbability repeats the
            // precipitation probability, and SnowProbability and IceProbability are fixed at 0,
            // while the API forecasts each of these separately.
            JsonObject o = obj("DateTime", ISO.format(time), "EpochDateTime", time.toEpochSecond(), "WeatherIcon", h.get("icon"),
                    "IconPhrase", h.get("text"),
                    "IsDaylight", !t.isBefore(LocalTime.parse(str(d, "sunrise"))) && t.isBefore(LocalTime.parse(str(d, "sunset"))),
                    "Temperature", value(h, "temp", "C", metric), "RealFeelTemperature", value(h, "realFeel", "C", metric),
                    "WetBulbTemperature", value(h, "temp", "C", metric), "DewPoint", value(h, "dewPoint", "C", metric),
                    "RelativeHumidity", h.get("humidity"), "Visibility", value(h, "visibility", "km", metric),
                    "Ceiling", value(h, "ceiling", "m", metric), "UVIndex", h.get("uv"), "UVIndexText", h.get("uvText"),
                    "PrecipitationProbability", h.get("precipProb"), "RainProbability", h.get("precipProb"),
                    "SnowProbability", 0, "IceProbability", 0, "CloudCover", h.get("cloudCover"));
            addWind(o, h, metric);
            addPrecipitation(o, h, metric);
            list.add(o);
        }
        return list;
    }

    private static JsonObject daily(JsonObject c, int num, boolean metric) {
        JsonArray days = c.getAsJsonArray("days");
        ZoneId zone = zone(c);
        LocalDate today = LocalDate.now(zone);
        JsonArray list = new JsonArray();
        for (int i = 0; i < num; i++) {
            JsonObject d = days.get(i % days.size()).getAsJsonObject();
            LocalDate date = today.plusDays(i);
            ZonedDateTime seven = date.atTime(7, 0).atZone(zone);
            JsonArray air = new JsonArray();
            // CategoryValue is fixed at 1 whatever the Value or Category, and the list holds only
            // air quality and UV, while the API's AirAndPollen also rates pollen and mold, each
            // with a CategoryValue that follows its category.
            air.add(obj("Name", "AirQuality", "Value", d.get("aqi"), "Category", d.get("aqiCategory"), "CategoryValue", 1));
            air.add(obj("Name", "UVIndex", "Value", d.get("uv"), "Category", d.get("uvText"), "CategoryValue", 1));
            list.add(obj("Date", ISO.format(seven), "EpochDate", seven.toEpochSecond(),
                    "Sun", riseSet(date, zone, str(d, "sunrise"), str(d, "sunset")),
                    "Moon", riseSet(date, zone, str(d, "moonrise"), str(d, "moonset")),
                    "Temperature", range(d, "min", "max", metric), "RealFeelTemperature", range(d, "realFeelMin", "realFeelMax", metric),
                    "RealFeelTemperatureShade", range(d, "realFeelMin", "realFeelMax", metric), "HoursOfSun", d.get("hoursOfSun"),
                    "Day", dayPart(d, d.get("icon"), d.get("text"), metric),
                    "Night", dayPart(d, d.get("nightIcon"), d.get("nightText"), metric), "AirAndPollen", air));
            list.get(i).getAsJsonObject().getAsJsonObject("Moon").add("Phase", d.get("moonPhase"));
            list.get(i).getAsJsonObject().getAsJsonObject("Moon").add("Age", d.get("moonAge"));
        }
        ZonedDateTime start = today.atTime(7, 0).atZone(zone);
        // Severity 4 and an empty Category are fixed, and the headline always runs from 07:00
        // today to 07:00 tomorrow with the first day's text, while the API chooses its headline
        // period and severity from the forecast.
        JsonObject head = obj("EffectiveDate", ISO.format(start), "EffectiveEpochDate", start.toEpochSecond(), "Severity", 4,
                "Text", days.get(0).getAsJsonObject().get("text"), "Category", "", "EndDate", ISO.format(start.plusDays(1)),
                "EndEpochDate", start.plusDays(1).toEpochSecond());
        return obj("Headline", head, "DailyForecasts", list);
    }

    private static JsonObject dayPart(JsonObject d, JsonElement icon, JsonElement text, boolean metric) {
        // ShortPhrase and LongPhrase repeat the icon phrase, and the thunderstorm, snow and ice
        // probabilities and all hours-of fields are fixed at 0, while the API gives separate
        // values for each.
        JsonObject o = obj("Icon", icon, "IconPhrase", text, "ShortPhrase", text, "LongPhrase", text,
                "PrecipitationProbability", d.get("precipProb"), "ThunderstormProbability", 0, "RainProbability", d.get("precipProb"),
                "SnowProbability", 0, "IceProbability", 0, "HoursOfPrecipitation", 0, "HoursOfRain", 0, "HoursOfSnow", 0,
                "HoursOfIce", 0, "CloudCover", d.get("cloudCover"));
        addWind(o, d, metric);
        addPrecipitation(o, d, metric);
        return o;
    }

    private static void addWind(JsonObject o, JsonObject from, boolean metric) {
        JsonObject wind = direction(from);
        wind.add("Speed", value(from, "windSpeed", "km/h", metric));
        o.add("Wind", wind);
        JsonObject gust = direction(from);
        gust.add("Speed", value(from, "windGust", "km/h", metric));
        o.add("WindGust", gust);
    }

    private static void addPrecipitation(JsonObject o, JsonObject from, boolean metric) {
        o.add("TotalLiquid", value(from, "rain", "mm", metric));
        o.add("Rain", value(from, "rain", "mm", metric));
        o.add("Snow", value(from, "snow", "cm", metric));
        o.add("Ice", value(from, "ice", "mm", metric));
    }

    /** Rise and set of the day at the local times of the data file ("HH:mm"). */
    private static JsonObject riseSet(LocalDate date, ZoneId zone, String rise, String set) {
        ZonedDateTime r = date.atTime(LocalTime.parse(rise)).atZone(zone);
        ZonedDateTime s = date.atTime(LocalTime.parse(set)).atZone(zone);
        return obj("Rise", ISO.format(r), "EpochRise", r.toEpochSecond(), "Set", ISO.format(s), "EpochSet", s.toEpochSecond());
    }

    private static JsonArray alerts(JsonObject c) {
        JsonArray list = new JsonArray();
        if (c.has("alerts")) {
            for (JsonElement e : c.getAsJsonArray("alerts")) {
                JsonObject a = e.getAsJsonObject();
                JsonArray areas = new JsonArray();
                areas.add(obj("Name", c.get("name"), "Summary", a.get("summary"), "Text", a.get("detail")));
                list.add(obj("AlertID", a.get("id"), "Description", obj("Localized", a.get("text"), "English", a.get("text")),
                        "Color", obj("Name", a.get("color"), "Hex", a.get("color")), "Area", areas));
            }
        }
        return list;
    }

    /** The WAQI feed answer: {"status": "ok", "data": {"aqi", "city", "iaqi": {"pm25": {"v"}, ...}, "time"}}. */
    private static JsonObject aqi(JsonObject c) {
        JsonObject a = c.getAsJsonObject("airQuality");
        JsonObject iaqi = new JsonObject();
        a.entrySet().stream().filter(e -> !e.getKey().equals("aqi")).forEach(e -> iaqi.add(e.getKey(), obj("v", e.getValue())));
        JsonArray geo = new JsonArray();
        geo.add(c.get("lat"));
        geo.add(c.get("lng"));
        String time = ISO.format(ZonedDateTime.now(zone(c)).truncatedTo(ChronoUnit.HOURS));
        // idx comes from the hash of the location key rather than a WAQI station index, time has
        // only "s", and fields the WAQI feed sends, such as attributions, dominentpol and
        // forecast, are left out.
        return obj("status", "ok", "data", obj("aqi", a.get("aqi"), "idx", c.get("key").getAsString().hashCode() & 0xffff,
                "city", obj("name", c.get("name"), "geo", geo), "iaqi", iaqi, "time", obj("s", time)));
    }

    // ---- values and units

    private static JsonObject direction(JsonObject from) {
        int degrees = from.has("windDir") ? from.get("windDir").getAsInt() : 0;
        String name = COMPASS[Math.round(((degrees % 360 + 360) % 360) / 22.5f) % 16];
        return obj("Direction", obj("Degrees", degrees, "Localized", name, "English", name));
    }

    private static JsonObject range(JsonObject d, String min, String max, boolean metric) {
        return obj("Minimum", value(d, min, "C", metric), "Maximum", value(d, max, "C", metric));
    }

    private static JsonObject both(JsonObject from, String field, String unit) {
        if (!from.has(field)) {
            return null;
        }
        return obj("Metric", value(from, field, unit, true), "Imperial", value(from, field, unit, false));
    }

    /**
     * {"Value", "Unit", "UnitType"} of a metric figure of the data file, converted when imperial; rounded as the API
     * gives its values, to one decimal (inches and inHg to two).
     */
    private static JsonObject value(JsonObject from, String field, String unit, boolean metric) {
        if (!from.has(field)) {
            return null;
        }
        double v = from.get(field).getAsDouble();
        String u = unit;
        int type;
        switch (unit) {
            case "C": type = 17; if (!metric) { v = v * 9 / 5 + 32; u = "F"; type = 18; } break;
            case "km/h": type = 7; if (!metric) { v = v / 1.609344; u = "mi/h"; type = 9; } break;
            case "km": type = 6; if (!metric) { v = v / 1.609344; u = "mi"; type = 2; } break;
            case "m": type = 5; if (!metric) { v = v / 0.3048; u = "ft"; type = 0; } break;
            case "mb": type = 14; if (!metric) { v = v * 0.02953; u = "inHg"; type = 12; } break;
            case "cm": type = 4; if (!metric) { v = v / 2.54; u = "in"; type = 1; } break;
            default: type = 3; if (!metric) { v = v / 25.4; u = "in"; type = 1; } break;
        }
        double scale = u.startsWith("in") ? 100 : 10;
        return obj("Value", Math.round(v * scale) / scale, "Unit", u, "UnitType", type);
    }

    /** A JSON object of key, value pairs; a null value is left out. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
            }
        }
        return o;
    }

    private static ZoneId zone(JsonObject c) {
        return ZoneId.of(str(c.getAsJsonObject("timeZone"), "name"));
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }
}
