package clubs.zerotwo.com.miclubapp.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the club web service (not part of the app): an HTTP server on 127.0.0.1 that
 * answers the service's actions from a data file (default stubs/club.json) in the envelope
 * {"status", "message", "data"} that ClubServerResponse reads. Changes stay in memory.
 * - gettoken (Usuario, Clave = the data file's token user and password) issues a token; every
 *   other request without a valid TokenID gets status false "No autorizado".
 * - getsocio finds a member of "members" by the posted data (Correo or Accion), with TipoApp
 *   Empleado only those whose TipoSocio is Empleado; getinfosocio by the Base64-encoded IDSocio;
 *   the member goes out as Base64 of its JSON (as SCManager decodes).
 * - Any other GET answers actions.<action>: a list keeps the records whose fields that share a
 *   name with a non-empty request parameter equal its value, and for a request that names its user
 *   by IDSocio or IDEmpleado, no record of a user named by the other key; anything else goes out
 *   as it is.
 * - Posts run POSTS.get(action); else, when the data file's "posts" maps the action to a get
 *   action, the posted fields are added as a record of that action.
 * - When the data file's "wraps" maps a get action to a field name, its kept records go out as
 *   {"field": [records]}.
 * - GETS.get(action), when set, first narrows a copy of the action's list (e.g. by a date range).
 * A module's post handlers sit in a static block beside POSTS:
 * POSTS.put("setaction", (data, form) -> { change data; return "message"; }) (throw to refuse).
 * Settings: system properties club.stub.port (0 = any free port) and club.stub.data, or main args.
 */
public class ClubServerStub {

    /** Changes the stored data for a posted form and returns the reply's message. */
    public interface PostHandler {
        String handle(ObjectNode data, Map<String, String> form);
    }

    public static final Map<String, PostHandler> POSTS = new HashMap<>();

    static {
        // Turn raffle: the element records hold the member's turn. A turn on an available element
        // gets the next number of its service and date and becomes a reservation of the member;
        // deleting the member's reservation frees the element again.
        POSTS.put("setsorteoservicio", (data, form) -> {
            ObjectNode element = null;
            for (JsonNode record : records(data, "getelementofechasorteoturnos")) {
                if (same(record, form, "IDServicio", "Fecha", "IDElemento")) element = (ObjectNode) record;
            }
            if (element == null || !"S".equals(element.path("Disponible").asText())) throw new IllegalStateException("El elemento no esta disponible");
            if (element.path("PosicionTurno").asInt() != 0) throw new IllegalStateException("Ya tiene un turno en este elemento");
            ArrayNode reservations = records(data, "getmisreservasorteoturnos");
            int turn = 1;
            for (JsonNode reservation : reservations) if (same(reservation, form, "IDServicio", "Fecha")) turn++;
            String service = "";
            for (JsonNode record : records(data, "getserviciossorteoturnos")) {
                if (same(record, form, "IDServicio")) service = record.path("Nombre").asText();
            }
            String id = UUID.randomUUID().toString();
            element.put("PosicionTurno", turn).put("IDReserva", id);
            reservations.addObject().put("IDReserva", id).put("IDSocio", form.get("IDSocio"))
                    .put("IDServicio", form.get("IDServicio")).put("Fecha", form.get("Fecha")).put("IDElemento", form.get("IDElemento"))
                    .put("Icono", "").put("NombreServicio", service)
                    .put("ElementoFormato", element.path("NombreElemento").asText() + ", " + form.get("Fecha") + ", turno " + turn);
            return "Turno " + turn + " asignado";
        });
        POSTS.put("eliminarsorteoreserva", (data, form) -> {
            boolean found = false;
            for (Iterator<JsonNode> reservations = records(data, "getmisreservasorteoturnos").elements(); reservations.hasNext(); ) {
                if (same(reservations.next(), form, "IDReserva", "IDSocio")) {
                    reservations.remove();
                    found = true;
                }
            }
            if (!found) throw new IllegalStateException("La reserva no existe");
            for (JsonNode element : records(data, "getelementofechasorteoturnos")) {
                if (same(element, form, "IDReserva")) ((ObjectNode) element).put("PosicionTurno", 0).remove("IDReserva");
            }
            return "Reserva eliminada";
        });
        POSTS.put("setsolicitudtalega", (data, form) -> bagRequest(data, form, true));
        POSTS.put("setcancelarsolicitudtalega", (data, form) -> bagRequest(data, form, false));
    }

    static {
        // Caddie requests: a request on a free element becomes the member's newest request, waiting
        // for a caddie; cancelling drops a request and paying confirms it. The member's state is the
        // state of the member's newest request.
        POSTS.put("setsolicitarcaddierappi", (data, form) -> {
            JsonNode element = null;
            for (JsonNode record : records(data, "getdisponibilidadelementoserviciocaddie")) {
                if (same(record, form, "IDServicio", "Fecha", "Hora", "IDElemento")) element = record;
            }
            if (element == null) throw new IllegalStateException("El elemento no esta disponible");
            String club = "", service = "";
            for (JsonNode record : records(data, "getclubescaddies")) {
                if (record.path("IDClubSeleccionado").asText().equals(form.get("IDClubSeleccion"))) club = record.path("Nombre").asText();
            }
            for (JsonNode record : records(data, "getservicioscaddies")) {
                if (same(record, form, "IDServicio")) service = record.path("Nombre").asText();
            }
            records(data, "getmisreservascaddiessocio").insertObject(0).put("IDReserva", UUID.randomUUID().toString())
                    .put("IDSocio", form.get("IDSocio")).put("Estado", "EsperandoCaddie").put("EstadoTexto", "Esperando caddie")
                    .put("NombreClub", club).put("NombreServicio", service).put("NombreElemento", element.path("NombreElemento").asText())
                    .put("Fecha", form.get("Fecha")).put("Hora", form.get("Hora")).put("IDElemento", form.get("IDElemento"))
                    .put("TipoCaddie", form.get("TipoCaddie")).put("OpcionesCaddies", form.get("OpcionesCaddies"))
                    .put("IDCategoria", form.get("IDCategoria"));
            caddieState(data, form);
            return "Solicitud enviada";
        });
        POSTS.put("seteliminarcaddiereserva", (data, form) -> {
            boolean found = false;
            for (Iterator<JsonNode> requests = records(data, "getmisreservascaddiessocio").elements(); requests.hasNext(); ) {
                if (same(requests.next(), form, "IDReserva", "IDSocio")) {
                    requests.remove();
                    found = true;
                }
            }
            if (!found) throw new IllegalStateException("La solicitud no existe");
            caddieState(data, form);
            return "Solicitud cancelada";
        });
        POSTS.put("settipopagocaddiereserva", (data, form) -> {
            for (JsonNode request : records(data, "getmisreservascaddiessocio")) {
                if (same(request, form, "IDReserva", "IDSocio")) {
                    ((ObjectNode) request).put("Estado", "Confirmada").put("EstadoTexto", "Confirmada");
                    caddieState(data, form);
                    return "Pago registrado";
                }
            }
            throw new IllegalStateException("La solicitud no existe");
        });
    }

    /** Sets the posting member's caddie state to the state of the member's newest request. */
    static void caddieState(ObjectNode data, Map<String, String> form) {
        ArrayNode states = records(data, "getestadosolicitudcaddierappi");
        for (Iterator<JsonNode> it = states.elements(); it.hasNext(); ) {
            if (same(it.next(), form, "IDSocio")) it.remove();
        }
        for (JsonNode request : records(data, "getmisreservascaddiessocio")) {
            if (same(request, form, "IDSocio")) {
                states.addObject().put("IDSocio", form.get("IDSocio")).put("Estado", request.path("Estado").asText())
                        .put("EstadoTexto", request.path("EstadoTexto").asText());
                return;
            }
        }
    }

    /** Whether the record's fields equal the form's values under the given names. */
    static boolean same(JsonNode record, Map<String, String> form, String... names) {
        for (String name : names) if (!record.path(name).asText().equals(form.get(name))) return false;
        return true;
    }

    /**
     * Bags: a request sends the member's bag to the posted place with the posted counts (Objetos,
     * a JSON list of IDObjeto and Cantidad); a cancel brings it back to the store. Both add to its
     * history, whose records hold the bag's id under Fecha, the name the history call sends it by.
     */
    static String bagRequest(ObjectNode data, Map<String, String> form, boolean request) {
        ObjectNode bag = null;
        for (JsonNode stored : records(data, "getmistalegas")) {
            if (same(stored, form, "IDTalega", "IDSocio")) bag = (ObjectNode) stored;
        }
        if (bag == null) throw new IllegalArgumentException("Talega no encontrada");
        String place = "Bodega";
        for (JsonNode stored : records(data, "getlugarestalegas")) {
            if (same(stored, form, "IDLugar")) place = stored.path("Nombre").asText();
        }
        Map<String, Integer> counts = new HashMap<>();
        try {
            for (JsonNode item : new ObjectMapper().readTree(form.getOrDefault("Objetos", "[]"))) {
                counts.put(item.path("IDObjeto").asText(), item.path("Cantidad").asInt());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Objetos mal formados");
        }
        for (JsonNode item : bag.path("Inventario")) {
            ((ObjectNode) item).put("CantidadSolicitada", request ? counts.getOrDefault(item.path("IDObjeto").asText(), 0) : 0);
        }
        bag.put("Estado", request ? "Solicitada" : "En bodega").put("NombreLugar", place)
                .put("PermiteCrearSolicitud", request ? "N" : "S").put("PermiteCancelarSolicitud", request ? "S" : "N");
        records(data, "gethistorialtalega").addObject().put("IDSocio", form.get("IDSocio"))
                .put("Fecha", form.get("IDTalega")).put("FechaMovimiento", java.time.LocalDate.now().toString())
                .put("Descripcion", bag.path("Nombre").asText() + (request ? " solicitada a " : " devuelta a ") + place);
        return request ? "Solicitud enviada" : "Solicitud cancelada";
    }

    /** Narrows a copy of a get action's stored list for the request, before the generic filter. */
    public interface GetHandler {
        void narrow(ArrayNode records, Map<String, String> params);
    }

    public static final Map<String, GetHandler> GETS = new HashMap<>();

    static {
        // billings: only those dated within FechaInicio..FechaFin (an empty bound is open); emptied categories go
        GETS.put("getfactura", (records, params) -> {
            String from = params.getOrDefault("FechaInicio", ""), to = params.getOrDefault("FechaFin", "");
            for (JsonNode record : records) {
                for (Iterator<JsonNode> categories = record.path("Categorias").elements(); categories.hasNext(); ) {
                    JsonNode category = categories.next();
                    for (Iterator<JsonNode> billings = category.path("Facturas").elements(); billings.hasNext(); ) {
                        String date = billings.next().path("Fecha").asText();
                        if (!from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) billings.remove();
                    }
                    if (category.path("Facturas").isEmpty()) categories.remove();
                }
            }
        });
        // events: FechaInicio keeps that day's; the events call sends its text search as FechaFin,
        // which keeps those whose title holds it (any case)
        GETS.put("geteventosempleados", (records, params) -> GETS.get("geteventos").narrow(records, params));
        GETS.put("geteventos", (records, params) -> {
            String day = params.getOrDefault("FechaInicio", ""), text = params.getOrDefault("FechaFin", "").toLowerCase();
            for (Iterator<JsonNode> events = records.elements(); events.hasNext(); ) {
                JsonNode event = events.next();
                if (!event.path("Fecha").asText().startsWith(day) || !event.path("Titulo").asText().toLowerCase().contains(text)) events.remove();
            }
        });
    }

    /** Request fields every call carries: not stored by the generic post handler. */
    static final List<String> COMMON = Arrays.asList("action", "TokenID", "AppVersion", "Dispositivo", "TipoApp", "LANG");
    /** The request fields that name the user: a member's, an employee's. */
    static final List<String> USER_KEYS = Arrays.asList("IDSocio", "IDEmpleado");

    static {
        // Labor check-in: an entry leaves only the exit open and an exit only the entry; the posted
        // check is kept in the member's "Registros".
        POSTS.put("setcheckinglaboral", (data, form) -> {
            ObjectNode state = (ObjectNode) data.path("actions").path("getmicheckinglaboral");
            boolean entry = "S".equals(form.get("EsEntrada"));
            if (!"S".equals(state.path(entry ? "EntradaActiva" : "SalidaActiva").asText())) {
                throw new IllegalStateException(entry ? "La entrada ya esta registrada" : "No hay una entrada abierta");
            }
            state.put("EntradaActiva", entry ? "N" : "S").put("SalidaActiva", entry ? "S" : "N");
            ObjectNode record = state.withArray("Registros").addObject();
            form.forEach((key, value) -> { if (!COMMON.contains(key)) record.put(key, value); });
            return entry ? "Entrada registrada" : "Salida registrada";
        });
    }

    static {
        // Vaccination: each post changes the member's record (getinformacionvacunacionv2, by
        // IDSocio); the posted form (Campos, a JSON list of IDCampo and Valor) is kept as its values'
        // text. A registered dose must be the record's next one; the configuration's dose after it
        // becomes the next.
        POSTS.put("setvacunacionv2", (data, form) -> {
            ObjectNode info = vaccineInfo(data, form);
            if (!info.path("IDDosisSiguiente").asText().equals(form.get("IDDosis"))) {
                throw new IllegalStateException("No es la dosis siguiente");
            }
            JsonNode doses = records(data, "getconfiguracionvacunacionv2").path(0).path("Dosis");
            String name = "", next = "";
            for (int i = 0; i < doses.size(); i++) {
                if (same(doses.get(i), form, "IDDosis")) {
                    name = doses.get(i).path("Nombre").asText();
                    next = doses.path(i + 1).path("IDDosis").asText();
                }
            }
            info.withArray("Dosis").addObject().put("IDDosis", form.get("IDDosis")).put("Nombre", name)
                    .put("Marca", vaccineBrand(data, form)).put("Detalle", formValues(form));
            info.put("IDDosisSiguiente", next);
            return "Dosis registrada";
        });
        POSTS.put("editavacunacionv2", (data, form) -> {
            for (JsonNode dose : vaccineInfo(data, form).path("Dosis")) {
                if (same(dose, form, "IDDosis")) {
                    ((ObjectNode) dose).put("Marca", vaccineBrand(data, form)).put("Detalle", formValues(form));
                    return "Dosis actualizada";
                }
            }
            throw new IllegalStateException("La dosis no existe");
        });
        POSTS.put("setcitavacunacionv2", (data, form) -> {
            vaccineInfo(data, form).put("CitaVacunacion", formValues(form));
            return "Cita registrada";
        });
        POSTS.put("setcarnegobierno", (data, form) -> {
            vaccineInfo(data, form).put("CertificadoDigital", formValues(form));
            return "Certificado registrado";
        });
        POSTS.put("setvacunadov2", (data, form) -> {
            vaccineInfo(data, form).put("Vacunado", "S");
            return "Registro guardado";
        });
        POSTS.put("eliminartodasdosisvacunacionv2", (data, form) -> {
            ObjectNode info = vaccineInfo(data, form);
            info.putArray("Dosis");
            info.put("IDDosisSiguiente", records(data, "getconfiguracionvacunacionv2").path(0).path("Dosis").path(0).path("IDDosis").asText());
            return "Dosis eliminadas";
        });
    }

    static ObjectNode vaccineInfo(ObjectNode data, Map<String, String> form) {
        for (JsonNode info : records(data, "getinformacionvacunacionv2")) {
            if (same(info, form, "IDSocio")) return (ObjectNode) info;
        }
        throw new IllegalArgumentException("Socio sin registro de vacunacion");
    }

    static String vaccineBrand(ObjectNode data, Map<String, String> form) {
        for (JsonNode brand : records(data, "getvacunasv2")) if (same(brand, form, "IDMarca")) return brand.path("Nombre").asText();
        return "";
    }

    /** The posted form's non-empty values, joined with ", ". */
    static String formValues(Map<String, String> form) {
        StringBuilder text = new StringBuilder();
        try {
            for (JsonNode field : new ObjectMapper().readTree(form.getOrDefault("Campos", "[]"))) {
                if (field.path("Valor").asText().isEmpty()) continue;
                if (text.length() > 0) text.append(", ");
                text.append(field.path("Valor").asText());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Campos mal formados");
        }
        return text.toString();
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private ObjectNode data;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("club.stub.port", "0"));
        ClubServerStub stub = new ClubServerStub();
        stub.start(port, args.length > 1 ? new File(args[1]) : dataFile());
        System.out.println("Club service stand-in at " + stub.getUrl());
    }

    /** The data file named by the club.stub.data setting. */
    public static File dataFile() {
        return new File(System.getProperty("club.stub.data", "stubs/club.json"));
    }

    public void start(int port, File dataFile) throws IOException {
        data = (ObjectNode) mapper.readTree(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The stored data, as the posts so far left it. */
    public ObjectNode getData() {
        return data;
    }

    /** The fields of the last request of the action, or null when none came. */
    public Map<String, String> received(String action) {
        return received.get(action);
    }

    /** How many requests of the action came. */
    public int count(String action) {
        return counts.getOrDefault(action, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
        if (post) parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String action = params.getOrDefault("action", "");
        received.put(action, params);
        counts.merge(action, 1, Integer::sum);
        ObjectNode reply;
        synchronized (this) {
            reply = answer(action, params, post);
        }
        byte[] body = mapper.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private ObjectNode answer(String action, Map<String, String> params, boolean post) {
        if (action.equals("gettoken")) {
            JsonNode token = data.path("token");
            if (!token.path("user").asText().equals(params.get("Usuario"))
                    || !token.path("password").asText().equals(params.get("Clave"))) {
                return reply(false, "No autorizado", null);
            }
            String value = UUID.randomUUID().toString();
            tokens.add(value);
            return reply(true, "", mapper.createArrayNode().add(mapper.createObjectNode().put("token", value)));
        }
        if (!tokens.contains(params.getOrDefault("TokenID", ""))) return reply(false, "No autorizado", null);
        if (action.equals("getsocio") || action.equals("getinfosocio")) {
            String value = params.getOrDefault("data", "");
            boolean employee = "Empleado".equalsIgnoreCase(params.get("TipoApp"));
            if (action.equals("getinfosocio")) value = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            for (JsonNode member : data.path("members")) {
                boolean found = action.equals("getsocio")
                        ? (value.equalsIgnoreCase(member.path("Correo").asText()) || value.equals(member.path("Accion").asText()))
                                && (!employee || "Empleado".equals(member.path("TipoSocio").asText()))
                        : value.equals(member.path("IDSocio").asText());
                if (found) {
                    String json = member.toString();
                    return reply(true, "", mapper.getNodeFactory().textNode(
                            Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
                }
            }
            return reply(false, "El usuario no se encuentra registrado", null);
        }
        if (post) {
            PostHandler handler = POSTS.get(action);
            String target = data.path("posts").path(action).asText(null);
            if (handler == null && target != null) handler = (stored, form) -> {
                ObjectNode record = records(stored, target).addObject();
                form.forEach((key, value) -> { if (!COMMON.contains(key)) record.put(key, value); });
                return "Registro guardado";
            };
            if (handler == null) return reply(false, "Accion desconocida: " + action, null);
            try {
                return reply(true, handler.handle(data, params), null);
            } catch (RuntimeException e) {
                return reply(false, e.getMessage(), null);
            }
        }
        JsonNode stored = data.path("actions").get(action);
        if (stored == null) return reply(false, "Accion desconocida: " + action, null);
        if (!stored.isArray()) return reply(true, "", stored);
        if (GETS.containsKey(action)) {
            stored = stored.deepCopy();
            GETS.get(action).narrow((ArrayNode) stored, params);
        }
        boolean namesUser = params.keySet().stream().anyMatch(USER_KEYS::contains);
        ArrayNode kept = mapper.createArrayNode();
        for (JsonNode record : stored) {
            boolean keep = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                JsonNode field = record.get(param.getKey());
                if (field != null && !param.getValue().isEmpty() && !field.asText().equals(param.getValue())) keep = false;
            }
            for (String key : USER_KEYS) {
                if (namesUser && record.has(key) && !params.containsKey(key)) keep = false;
            }
            if (keep) kept.add(record);
        }
        String wrap = data.path("wraps").path(action).asText(null);
        return reply(true, "", wrap == null ? kept : mapper.createObjectNode().set(wrap, kept));
    }

    /** The stored records of a get action, created empty when missing. */
    public static ArrayNode records(ObjectNode data, String action) {
        ObjectNode actions = data.has("actions") ? (ObjectNode) data.get("actions") : data.putObject("actions");
        return actions.has(action) ? (ArrayNode) actions.get(action) : actions.putArray(action);
    }

    private ObjectNode reply(boolean status, String message, JsonNode payload) {
        ObjectNode reply = mapper.createObjectNode().put("status", status).put("message", message);
        reply.set("data", payload);
        return reply;
    }

    /** Adds the fields of a query string or form body; a repeated key keeps its first value. */
    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
