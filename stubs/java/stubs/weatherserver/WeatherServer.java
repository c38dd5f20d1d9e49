// Stand-in for the weather servers the app calls: the AccuWeather-style API (locations, current
// conditions, daily and hourly forecasts, alerts, IP lookup) and the WAQI air-quality feed
// (feed/geo:{lat};{lng}/), plus a plain IP echo (getip.aspx). A small HTTP server on 127.0.0.1
// answering from a JSON data file of cities (see stubs/data/weather.json). Every answer is computed
// from that file: name search and autocomplete by case-insensitive match, the city nearest to a
// coordinate, the requested number of hours or days (the file's lists repeat as needed, stamped
// from the current hour and day in the city's time zone), metric or imperial values. Requests are
// accepted with or without apikey/token. Usage: WeatherServer DATA_FILE [PORT] (0 = any free port).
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

    public static WeatherServer start(InputStream data, int port) throws IOException {
        return new WeatherServer(data, port);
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

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WeatherServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Weather stand-in serving " + args[0] + " on " + s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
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
                body = location(cities.get(0));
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
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.addProperty("Reference", ex.getRequestURI().getPath());
        send(ex, status, "application/json", GSON.toJson(o));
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
        for (JsonObject c : list) {
            a.add(location(c));
        }
        return a;
    }

    private static JsonObject location(JsonObject c) {
        JsonObject o = autocomplete(c);
        o.addProperty("EnglishName", str(c, "englishName") != null ? str(c, "englishName") : str(c, "name"));
        o.addProperty("PrimaryPostalCode", str(c, "postalCode"));
        o.addProperty("IsAlias", false);
        JsonObject region = c.getAsJsonObject("region");
        if (region != null) {
            o.add("Region", named(region));
        }
        JsonObject tz = c.getAsJsonObject("timeZone");
        JsonObject t = new JsonObject();
        t.addProperty("Code", str(tz, "code"));
        t.addProperty("Name", str(tz, "name"));
        t.addProperty("GmtOffset", ZonedDateTime.now(zone(c)).getOffset().getTotalSeconds() / 3600f);
        t.addProperty("IsDaylightSaving", zone(c).getRules().isDaylightSavings(java.time.Instant.now()));
        o.add("TimeZone", t);
        JsonObject geo = new JsonObject();
        geo.add("Latitude", c.get("lat"));
        geo.add("Longitude", c.get("lng"));
        o.add("GeoPosition", geo);
        return o;
    }

    /** The short form the autocomplete answers with. */
    private static JsonObject autocomplete(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("Version", 1);
        o.addProperty("Key", str(c, "key"));
        o.addProperty("Type", str(c, "type") != null ? str(c, "type") : "City");
        o.add("Rank", c.get("rank"));
        o.addProperty("LocalizedName", str(c, "name"));
        o.add("Country", named(c.getAsJsonObject("country")));
        JsonObject admin = named(c.getAsJsonObject("admin"));
        admin.addProperty("CountryID", str(c.getAsJsonObject("country"), "id"));
        JsonObject a = c.getAsJsonObject("admin");
        if (a.has("level")) {
            admin.add("Level", a.get("level"));
        }
        admin.addProperty("LocalizedType", str(a, "type"));
        admin.addProperty("EnglishType", str(a, "type"));
        o.add("AdministrativeArea", admin);
        return o;
    }

    private static JsonObject named(JsonObject from) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", str(from, "id"));
        o.addProperty("LocalizedName", str(from, "name"));
        o.addProperty("EnglishName", str(from, "name"));
        return o;
    }

    // ---- weather

    private static JsonObject current(JsonObject c) {
        JsonObject w = c.getAsJsonObject("current");
        ZonedDateTime now = ZonedDateTime.now(zone(c)).truncatedTo(ChronoUnit.MINUTES);
        JsonObject o = new JsonObject();
        o.addProperty("LocalObservationDateTime", ISO.format(now));
        o.addProperty("EpochTime", now.toEpochSecond());
        o.addProperty("WeatherText", str(w, "text"));
        o.add("WeatherIcon", w.get("icon"));
        o.add("IsDayTime", w.get("isDay"));
        o.add("Temperature", both(w, "temp", "C"));
        o.add("RealFeelTemperature", both(w, "realFeel", "C"));
        o.add("RealFeelTemperatureShade", both(w, "realFeelShade", "C"));
        o.add("RelativeHumidity", w.get("humidity"));
        o.add("DewPoint", both(w, "dewPoint", "C"));
        JsonObject wind = direction(w);
        wind.add("Speed", both(w, "windSpeed", "km/h"));
        o.add("Wind", wind);
        JsonObject gust = new JsonObject();
        gust.add("Speed", both(w, "windGust", "km/h"));
        o.add("WindGust", gust);
        o.add("UVIndex", w.get("uv"));
        o.addProperty("UVIndexText", str(w, "uvText"));
        o.add("Visibility", both(w, "visibility", "km"));
        o.add("CloudCover", w.get("cloudCover"));
        o.add("Ceiling", both(w, "ceiling", "m"));
        o.add("Pressure", both(w, "pressure", "mb"));
        JsonObject tendency = new JsonObject();
        tendency.addProperty("LocalizedText", str(w, "pressureTendency"));
        tendency.addProperty("Code", str(w, "pressureTendency") == null ? null : str(w, "pressureTendency").substring(0, 1));
        o.add("PressureTendency", tendency);
        o.add("WetBulbTemperature", both(w, "wetBulb", "C"));
        o.add("Precip1hr", both(w, "precip1hr", "mm"));
        JsonObject summary = new JsonObject();
        summary.add("Precipitation", both(w, "precip1hr", "mm"));
        summary.add("PastHour", both(w, "precip1hr", "mm"));
        summary.add("Past24Hours", both(w, "precip24h", "mm"));
        o.add("PrecipitationSummary", summary);
        return o;
    }

    private static JsonArray hourly(JsonObject c, int num, boolean metric) {
        JsonArray hours = c.getAsJsonArray("hours");
        ZonedDateTime start = ZonedDateTime.now(zone(c)).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        JsonArray list = new JsonArray();
        for (int i = 0; i < num; i++) {
            JsonObject h = hours.get(i % hours.size()).getAsJsonObject();
            ZonedDateTime time = start.plusHours(i);
            JsonObject o = new JsonObject();
            o.addProperty("DateTime", ISO.format(time));
            o.addProperty("EpochDateTime", time.toEpochSecond());
            o.add("WeatherIcon", h.get("icon"));
            o.addProperty("IconPhrase", str(h, "text"));
            o.addProperty("IsDaylight", time.getHour() >= 6 && time.getHour() < 20);
            o.add("Temperature", value(h, "temp", "C", metric));
            o.add("RealFeelTemperature", value(h, "realFeel", "C", metric));
            o.add("WetBulbTemperature", value(h, "temp", "C", metric));
            o.add("DewPoint", value(h, "dewPoint", "C", metric));
            JsonObject wind = direction(h);
            wind.add("Speed", value(h, "windSpeed", "km/h", metric));
            o.add("Wind", wind);
            JsonObject gust = direction(h);
            gust.add("Speed", value(h, "windGust", "km/h", metric));
            o.add("WindGust", gust);
            o.add("RelativeHumidity", h.get("humidity"));
            o.add("Visibility", value(h, "visibility", "km", metric));
            o.add("Ceiling", value(h, "ceiling", "m", metric));
            o.add("UVIndex", h.get("uv"));
            o.addProperty("UVIndexText", str(h, "uvText"));
            o.add("PrecipitationProbability", h.get("precipProb"));
            o.add("RainProbability", h.get("precipProb"));
            o.addProperty("SnowProbability", 0);
            o.addProperty("IceProbability", 0);
            o.add("TotalLiquid", value(h, "rain", "mm", metric));
            o.add("Rain", value(h, "rain", "mm", metric));
            o.add("Snow", value(h, "snow", "cm", metric));
            o.add("Ice", value(h, "ice", "mm", metric));
            o.add("CloudCover", h.get("cloudCover"));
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
            JsonObject o = new JsonObject();
            o.addProperty("Date", ISO.format(seven));
            o.addProperty("EpochDate", seven.toEpochSecond());
            o.add("Sun", riseSet(date, zone, str(d, "sunrise"), str(d, "sunset"), null, 0));
            o.add("Moon", riseSet(date, zone, str(d, "moonrise"), str(d, "moonset"), str(d, "moonPhase"),
                    d.has("moonAge") ? d.get("moonAge").getAsInt() : 0));
            o.add("Temperature", range(d, "min", "max", metric));
            o.add("RealFeelTemperature", range(d, "realFeelMin", "realFeelMax", metric));
            o.add("RealFeelTemperatureShade", range(d, "realFeelMin", "realFeelMax", metric));
            o.add("HoursOfSun", d.get("hoursOfSun"));
            o.add("Day", dayPart(d, "icon", "text", metric));
            o.add("Night", dayPart(d, "nightIcon", "nightText", metric));
            JsonArray air = new JsonArray();
            air.add(pollen("AirQuality", d.get("aqi"), str(d, "aqiCategory")));
            air.add(pollen("UVIndex", d.get("uv"), str(d, "uvText")));
            o.add("AirAndPollen", air);
            list.add(o);
        }
        JsonObject head = new JsonObject();
        ZonedDateTime start = today.atTime(7, 0).atZone(zone);
        JsonObject first = days.get(0).getAsJsonObject();
        head.addProperty("EffectiveDate", ISO.format(start));
        head.addProperty("EffectiveEpochDate", start.toEpochSecond());
        head.addProperty("Severity", 4);
        head.addProperty("Text", str(first, "text"));
        head.addProperty("Category", "");
        head.addProperty("EndDate", ISO.format(start.plusDays(1)));
        head.addProperty("EndEpochDate", start.plusDays(1).toEpochSecond());
        JsonObject o = new JsonObject();
        o.add("Headline", head);
        o.add("DailyForecasts", list);
        return o;
    }

    private static JsonObject dayPart(JsonObject d, String icon, String text, boolean metric) {
        JsonObject o = new JsonObject();
        o.add("Icon", d.get(icon));
        o.addProperty("IconPhrase", str(d, text));
        o.addProperty("ShortPhrase", str(d, text));
        o.addProperty("LongPhrase", str(d, text));
        o.add("PrecipitationProbability", d.get("precipProb"));
        o.addProperty("ThunderstormProbability", 0);
        o.add("RainProbability", d.get("precipProb"));
        o.addProperty("SnowProbability", 0);
        o.addProperty("IceProbability", 0);
        JsonObject wind = direction(d);
        wind.add("Speed", value(d, "windSpeed", "km/h", metric));
        o.add("Wind", wind);
        JsonObject gust = direction(d);
        gust.add("Speed", value(d, "windGust", "km/h", metric));
        o.add("WindGust", gust);
        o.add("TotalLiquid", value(d, "rain", "mm", metric));
        o.add("Rain", value(d, "rain", "mm", metric));
        o.add("Snow", value(d, "snow", "cm", metric));
        o.add("Ice", value(d, "ice", "mm", metric));
        o.addProperty("HoursOfPrecipitation", 0f);
        o.addProperty("HoursOfRain", 0f);
        o.addProperty("HoursOfSnow", 0f);
        o.addProperty("HoursOfIce", 0f);
        o.add("CloudCover", d.get("cloudCover"));
        return o;
    }

    private static JsonObject riseSet(LocalDate date, ZoneId zone, String rise, String set, String phase, int age) {
        JsonObject o = new JsonObject();
        if (rise != null) {
            ZonedDateTime r = date.atTime(LocalTime.parse(rise)).atZone(zone);
            o.addProperty("Rise", ISO.format(r));
            o.addProperty("EpochRise", r.toEpochSecond());
        }
        if (set != null) {
            ZonedDateTime s = date.atTime(LocalTime.parse(set)).atZone(zone);
            o.addProperty("Set", ISO.format(s));
            o.addProperty("EpochSet", s.toEpochSecond());
        }
        o.addProperty("Phase", phase);
        o.addProperty("Age", age);
        return o;
    }

    private static JsonObject pollen(String name, JsonElement value, String category) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.add("Value", value);
        o.addProperty("Category", category);
        o.addProperty("CategoryValue", 1);
        return o;
    }

    private static JsonArray alerts(JsonObject c) {
        JsonArray list = new JsonArray();
        if (!c.has("alerts")) {
            return list;
        }
        for (JsonElement e : c.getAsJsonArray("alerts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("AlertID", a.get("id"));
            JsonObject description = new JsonObject();
            description.addProperty("Localized", str(a, "text"));
            description.addProperty("English", str(a, "text"));
            o.add("Description", description);
            JsonObject color = new JsonObject();
            color.addProperty("Name", str(a, "color"));
            color.addProperty("Hex", str(a, "color"));
            o.add("Color", color);
            JsonObject area = new JsonObject();
            area.addProperty("Name", str(c, "name"));
            area.addProperty("Summary", str(a, "summary"));
            area.addProperty("Text", str(a, "detail"));
            JsonArray areas = new JsonArray();
            areas.add(area);
            o.add("Area", areas);
            list.add(o);
        }
        return list;
    }

    /** The WAQI feed answer: {"status": "ok", "data": {"aqi", "city", "iaqi": {"pm25": {"v"}, ...}}}. */
    private static JsonObject aqi(JsonObject c) {
        JsonObject a = c.getAsJsonObject("airQuality");
        JsonObject data = new JsonObject();
        data.add("aqi", a.get("aqi"));
        data.addProperty("idx", c.get("key").getAsString().hashCode() & 0xffff);
        JsonObject city = new JsonObject();
        city.addProperty("name", str(c, "name"));
        JsonArray geo = new JsonArray();
        geo.add(c.get("lat"));
        geo.add(c.get("lng"));
        city.add("geo", geo);
        data.add("city", city);
        JsonObject iaqi = new JsonObject();
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            if (!e.getKey().equals("aqi")) {
                JsonObject v = new JsonObject();
                v.add("v", e.getValue());
                iaqi.add(e.getKey(), v);
            }
        }
        data.add("iaqi", iaqi);
        JsonObject time = new JsonObject();
        time.addProperty("s", ISO.format(ZonedDateTime.now(zone(c)).truncatedTo(ChronoUnit.HOURS)));
        data.add("time", time);
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.add("data", data);
        return o;
    }

    // ---- values and units

    private static JsonObject direction(JsonObject from) {
        int degrees = from.has("windDir") ? from.get("windDir").getAsInt() : 0;
        JsonObject dir = new JsonObject();
        dir.addProperty("Degrees", degrees);
        String name = COMPASS[Math.round(((degrees % 360 + 360) % 360) / 22.5f) % 16];
        dir.addProperty("Localized", name);
        dir.addProperty("English", name);
        JsonObject o = new JsonObject();
        o.add("Direction", dir);
        return o;
    }

    private static JsonObject range(JsonObject d, String min, String max, boolean metric) {
        JsonObject o = new JsonObject();
        o.add("Minimum", value(d, min, "C", metric));
        o.add("Maximum", value(d, max, "C", metric));
        return o;
    }

    private static JsonObject both(JsonObject from, String field, String unit) {
        if (!from.has(field)) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.add("Metric", value(from, field, unit, true));
        o.add("Imperial", value(from, field, unit, false));
        return o;
    }

    /** {"Value", "Unit", "UnitType"} of a metric figure of the data file, converted when imperial. */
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
        JsonObject o = new JsonObject();
        o.addProperty("Value", Math.round(v * 100) / 100.0);
        o.addProperty("Unit", u);
        o.addProperty("UnitType", type);
        return o;
    }

    private static ZoneId zone(JsonObject c) {
        return ZoneId.of(str(c.getAsJsonObject("timeZone"), "name"));
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }
}
