/*
 * Stand-in for the bank's REST backend (not served): the route table of the working replacement
 * server. Paths, methods and bodies follow the app's Retrofit interfaces; field names follow its
 * DTOs (Gson). Every answer is computed from the request and from the state in Bank.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.bank.Bank.Account;
import stubs.bank.Bank.Card;
import stubs.bank.Bank.Contact;
import stubs.bank.Bank.Movement;
import stubs.bank.Bank.Order;
import stubs.bank.Bank.Pending;
import stubs.bank.Bank.QuickOp;
import stubs.bank.BankServer.Access;
import stubs.bank.BankServer.ApiError;
import stubs.bank.BankServer.Reply;
import stubs.bank.BankServer.Req;

import static stubs.bank.Bank.importo;
import static stubs.bank.Bank.money;
import static stubs.bank.Bank.o;

final class Api {

    private Api() {
    }

    static final Access PUBLIC = Access.PUBLIC;
    static final Access SESSION = Access.SESSION;
    static final Access STRONG = Access.STRONG;

    static void register(BankServer s) {
        session(s);
        user(s);
        accounts(s);
        cards(s);
        orders(s);
        transfers(s);
        giroconto(s);
        addressBook(s);
        payments(s);
        topUps(s);
        quickOps(s);
        profile(s);
        investments(s);
        branches(s);
        Bundles.register(s);
    }

    // ---- shared helpers --------------------------------------------------------------------

    static ApiError bad(String code, String message) {
        return new ApiError(400, code, message);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "GEN404", what + " non trovato");
    }

    static Account account(Req r, String param) {
        Account a = r.bank.accountByAny(r.p(param));
        if (a == null) {
            throw notFound("Rapporto " + r.p(param));
        }
        return a;
    }

    static Card card(Req r, String param) {
        Card c = r.bank.cardByAny(r.p(param));
        if (c == null) {
            throw notFound("Carta " + r.p(param));
        }
        return c;
    }

    /** The code typed by the user, from any of the confirmation shapes the app sends. */
    static String code(Req r) {
        for (String path : new String[] {"codiceConfermaSms.value", "codiceConfermaOtp.value", "codiceConferma.value",
                "codiceConfermaOtp", "codiceConfermaSms", "codiceConferma", "otp", "value"}) {
            JsonElement e = r.at(path);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return null;
    }

    static void checkOtp(Req r) {
        String typed = code(r);
        if (typed == null || !typed.trim().equals(r.bank.user.otp)) {
            throw new ApiError(400, "SEC306", "Codice di conferma non valido");
        }
    }

    static Pending pending(Req r, String param, String kind) {
        Pending p = r.bank.pending.get(r.p(param));
        if (p == null || (kind != null && !kind.equals(p.kind))) {
            throw new ApiError(404, "TRX404", "Transazione non trovata o gia' confermata");
        }
        return p;
    }

    /** What a verification answers: the transaction id and the channel the code is sent on. */
    static Map<String, Object> challenge(Bank b, Pending p) {
        Map<String, Object> m = o("idTransazione", p.id);
        if ("VASCO".equals(b.user.modAuth)) {
            m.put("autenticazioneOtp", o("uriVasco", "scrignoid://ro?transazione=" + p.id));
        } else {
            m.put("autenticazioneSms", o("numeroIdentitel", "+39 " + Bank.mask(b.user.telefono)));
        }
        return m;
    }

    static BigDecimal positiveAmount(Object value) {
        BigDecimal amount = money(value);
        if (amount == null || amount.signum() <= 0) {
            throw bad("IMP001", "Importo non valido");
        }
        return amount;
    }

    static void checkFunds(Account a, BigDecimal total) {
        if (a.balance.compareTo(total) < 0) {
            throw bad("DISP001", "Disponibilita' insufficiente sul conto " + a.label);
        }
    }

    static Map<String, Object> rapporto(Bank b, Account a) {
        return o("id", a.id, "idRapporto", a.id, "numeroRapporto", a.number, "label", a.label, "labelMascherata",
                a.label + " " + Bank.mask(a.number), "intestatario", b.intestatario(), "intestazione",
                b.intestatario(), "codiceFiliale", a.branch, "iban", a.iban, "contoAddebito", a.iban,
                "tipologiaRapporto", a.type, "preferito", a.id.equals(b.user.defaultAccountId), "contoCointestato",
                false, "stato", "ATTIVA", "codiceRapporto", a.number, "alias", a.label, "saldo", a.balance);
    }

    static List<Object> rapporti(Bank b) {
        List<Object> list = new ArrayList<>();
        for (Account a : b.accounts.values()) {
            list.add(rapporto(b, a));
        }
        return list;
    }

    static Map<String, Object> saldi(BigDecimal booked, BigDecimal available) {
        String d = Bank.today();
        return o("saldoContabile", o("dataSaldo", d, "importo", booked), "saldoDisponibile",
                o("dataSaldo", d, "importo", available));
    }

    static Map<String, Object> mov(Movement m) {
        return o("idMovimento", m.id, "dataContabile", m.date, "dataValuta", m.valueDate, "dataOperazione", m.date,
                "descrizioneMovimento", m.description, "descrizione", m.description, "causale",
                m.causaleDescription, "causaleCodice", m.causaleCode, "causaleDescrizione", m.causaleDescription,
                "importo", m.amount, "contabilizzato", m.booked, "statoCodice",
                m.status != null ? m.status : m.booked ? "CONTABILIZZATO" : "PREAUTORIZZATO", "statoDescrizione",
                "SOSPESO".equals(m.status) ? "Sospeso" : m.booked ? "Contabilizzato" : "Preautorizzato");
    }

    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        for (String f : new String[] {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyyMMdd"}) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f, Locale.ITALY);
                df.setLenient(false);
                return df.parse(s.length() > 10 ? s.substring(0, 10) : s);
            } catch (ParseException ignored) {
                // next format
            }
        }
        return null;
    }

    static final String[][] PERIODS = {{"ULTIMO_MESE", "Ultimo mese", "30"}, {"ULTIMI_TRE_MESI", "Ultimi 3 mesi", "90"},
        {"ULTIMI_SEI_MESI", "Ultimi 6 mesi", "180"}, {"ULTIMI_DODICI_MESI", "Ultimi 12 mesi", "365"}};
    static final String[][] AMOUNTS = {{"FINO_A_100", "Fino a 100 euro", "0", "100"},
        {"DA_100_A_500", "Da 100 a 500 euro", "100", "500"}, {"OLTRE_500", "Oltre 500 euro", "500", ""}};
    static final String[][] TYPES = {{"ENTRATE", "Entrate"}, {"USCITE", "Uscite"}};

    /**
     * Filters movements by the payload of the movements calls (period or dates, text, amount range,
     * type, causali) and answers one page with totals and balances; the paging headers go along.
     */
    static Reply movements(Req r, List<Movement> all, BigDecimal booked, BigDecimal available) {
        JsonObject f = r.json();
        Date from = parseDate(str(f, "dataIniziale"));
        Date to = parseDate(str(f, "dataFinale"));
        String period = str(f, "idRangePeriodo");
        if (from == null && to == null && period != null) {
            for (String[] p : PERIODS) {
                if (p[0].equals(period)) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(p[2]));
                    from = c.getTime();
                }
            }
        }
        String text = str(f, "descrizione");
        String range = str(f, "idRangeImporto");
        String type = str(f, "idTipoMovimento");
        Set<String> causali = new LinkedHashSet<>();
        if (f.has("listaCausali") && f.get("listaCausali").isJsonArray()) {
            for (JsonElement e : f.getAsJsonArray("listaCausali")) {
                if (e.isJsonObject() && e.getAsJsonObject().has("idCausale")) {
                    causali.add(e.getAsJsonObject().get("idCausale").getAsString());
                }
            }
        }
        List<Movement> hits = new ArrayList<>();
        for (Movement m : all) {
            Date d = parseDate(m.date);
            if (from != null && d.before(trunc(from))) {
                continue;
            }
            if (to != null && d.after(trunc(to))) {
                continue;
            }
            if (text != null && !text.isEmpty()
                    && !m.description.toLowerCase(Locale.ITALY).contains(text.toLowerCase(Locale.ITALY))
                    && !m.causaleDescription.toLowerCase(Locale.ITALY).contains(text.toLowerCase(Locale.ITALY))) {
                continue;
            }
            if (range != null && !inRange(range, m.amount.abs())) {
                continue;
            }
            if ("ENTRATE".equals(type) && m.amount.signum() < 0 || "USCITE".equals(type) && m.amount.signum() > 0) {
                continue;
            }
            if (!causali.isEmpty() && !causali.contains(m.causaleCode)) {
                continue;
            }
            hits.add(m);
        }
        BigDecimal in = Bank.ZERO;
        BigDecimal out = Bank.ZERO;
        for (Movement m : hits) {
            if (m.amount.signum() > 0) {
                in = in.add(m.amount);
            } else {
                out = out.add(m.amount.negate());
            }
        }
        int page = Math.max(1, intOf(f, "numeroPagina", r.qi("numero_pagina", 1)));
        int size = Math.max(1, intOf(f, "numeroElementiPerPagina", r.qi("numero_elementi_per_pagina", 10)));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            items.add(mov(hits.get(i)));
        }
        Map<String, Object> body = o("movimenti", items, "numeroTotaleMovimenti", hits.size(), "entrateUscite",
                o("totaleEntrate", in, "totaleUscite", out), "saldi", saldi(booked, available),
                "disposizioniSospesi", o("data", Bank.today(), "totale", 0), "disposizioniPreautorizzate",
                o("data", Bank.today(), "totale", 0));
        return new Reply(200, body).header("numero_elementi_totali", String.valueOf(hits.size()))
                .header("numero_pagina", String.valueOf(page));
    }

    static Date trunc(Date d) {
        return parseDate(Bank.fmt(d));
    }

    static boolean inRange(String id, BigDecimal value) {
        for (String[] a : AMOUNTS) {
            if (a[0].equals(id)) {
                boolean aboveMin = value.compareTo(new BigDecimal(a[2])) >= 0;
                boolean belowMax = a[3].isEmpty() || value.compareTo(new BigDecimal(a[3])) <= 0;
                return aboveMin && belowMax;
            }
        }
        return true;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    static int intOf(JsonObject o, String key, int def) {
        try {
            return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, Object> causali(Collection<Movement> movements) {
        Map<String, Object> seen = new LinkedHashMap<>();
        for (Movement m : movements) {
            seen.put(m.causaleCode, o("idCausale", m.causaleCode, "descCausale", m.causaleDescription));
        }
        return o("listaCausali", new ArrayList<>(seen.values()));
    }

    static Reply page(List<?> all, Req r, String key) {
        int page = Math.max(1, r.qi("numero_pagina", 1));
        int size = r.qi("numero_elementi_per_pagina", all.size() == 0 ? 1 : all.size());
        size = size <= 0 ? Math.max(1, all.size()) : size;
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        return new Reply(200, o(key, items)).header("numero_elementi_totali", String.valueOf(all.size()))
                .header("numero_pagina", String.valueOf(page));
    }

    // ---- login and session -----------------------------------------------------------------

    static void session(BankServer s) {
        s.route("POST", "/v1.0/login", PUBLIC, r -> {
            String user = r.s("credenziali.user");
            Bank b = s.tokenBank.user.username.equalsIgnoreCase(String.valueOf(user)) ? s.tokenBank
                    : s.twoNumbersBank.user.username.equalsIgnoreCase(String.valueOf(user)) ? s.twoNumbersBank : r.bank;
            r.bank = b;
            String password = r.s("credenziali.password");
            String token = r.s("credenziali.token");
            String device = r.s("dettaglioClient.idDevice");
            boolean byToken = token != null && !token.isEmpty();
            boolean ok = b.user.username.equalsIgnoreCase(String.valueOf(user)) && (byToken
                    ? token.equals(b.user.loginTokens.get(device))
                    : b.user.password.equals(password));
            if (!ok) {
                throw new ApiError(401, byToken ? "LOG002" : "LOG001",
                        byToken ? "Accesso con impronta non valido: entra con la password"
                                : "Nome utente o password errati");
            }
            BankServer.Session session = s.newSession(device);
            session.bank = b;
            r.session = session;
            boolean strongNeeded = b.user.strongAuthEveryLogin || device == null
                    || !b.user.trustedDevices.contains(device);
            session.strong = !strongNeeded;
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            b.user.lastAccess = utc.format(new java.util.Date());
            return new Reply(200, o("richiestaLoginForte", strongNeeded, "tokenProssimaLogin",
                    b.user.loginTokens.get(device))).header("token-session", session.token);
        });
        s.route("POST", "/v1.0/utente/loginforte", SESSION, r -> {
            Pending p = r.bank.newPending("LOGIN_FORTE", null);
            r.bank.pending.put(r.session.token, p);
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v1.0/utente/loginforte", SESSION, r -> {
            checkOtp(r);
            r.session.strong = true;
            if (r.session.idDevice != null) {
                r.bank.user.trustedDevices.add(r.session.idDevice);
            }
            Pending p = r.bank.pending.remove(r.session.token);
            if (p != null) {
                r.bank.pending.remove(p.id);
            }
            return o("richiestaLoginForte", false);
        });
        s.route("GET", "/v1.0/utente/sessione", SESSION, r -> o("sessioneAttiva", true, "forte", r.session.strong));
        s.route("POST", "/v1.0/utente/logout", SESSION, r -> {
            s.sessions.remove(r.session.token);
            Reply reply = new Reply(200, null);
            r.session = null;
            return reply;
        });
        s.route("GET", "/v1.0/utente/autenticazione", SESSION, r -> o("modAuth", r.bank.user.modAuth, "userAuth",
                "VASCO".equals(r.bank.user.modAuth) ? new Object[] {o("tipoAuth", "HARDWARE", "statoAuth",
                r.bank.user.hardwareToken), o("tipoAuth", "SOFTWARE", "statoAuth", r.bank.user.softwareToken)}
                : new Object[] {o("tipoAuth", r.bank.user.modAuth, "statoAuth", "ATTIVO")}, "numeriTelefono",
                r.bank.user.telefono2 == null ? new Object[] {o("numeroTelIdentitel", "+39" + r.bank.user.telefono, "default", true)}
                : new Object[] {o("numeroTelIdentitel", "+39" + r.bank.user.telefono, "default", true),
                    o("numeroTelIdentitel", "+39" + r.bank.user.telefono2, "default", false)}));
        // fingerprint: ask for a token (OTP), then confirm it; the token logs in from this device
        s.route("POST", "/v1.0/utente/token-autorizzazione/transazioni", STRONG, r -> {
            Pending p = r.bank.newPending("TOKEN_IMPRONTA", null);
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v1.0/utente/token-autorizzazione/transazioni", STRONG, r -> {
            // a wrong code: SEC305, the code both callers (first-run setup, access settings) test for
            if (code(r) == null || !code(r).trim().equals(r.bank.user.otp)) {
                throw new ApiError(400, "SEC305", "Codice di conferma non valido");
            }
            String device = r.s("idDevice") != null ? r.s("idDevice") : r.session.idDevice;
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            r.bank.user.loginTokens.put(device, token);
            if (r.session.idDevice != null && !r.session.idDevice.equals(device)) {
                r.bank.user.loginTokens.put(r.session.idDevice, token);
            }
            return o("tokenProssimaLogin", token);
        });
    }

    // ---- user, services, settings ----------------------------------------------------------

    static void user(BankServer s) {
        s.route("GET", "/v1.0/utente", STRONG, r -> {
            Bank.User u = r.bank.user;
            return o("anagraficaUtente", anagrafica(u), "dataUltimoAccesso", u.lastAccess,
                    "presenzaImmagineProfilo", false);
        });
        s.route("GET", "/v2.0/utente/servizi", STRONG, r -> o("braraRen", true, "operazioniVeloci",
                !r.bank.quickOps.isEmpty() || true, "oscuraImportoRubrica", false, "rubrica", true, "rubricaTrusted",
                true, "utenzaAzienda", false,
                "dispositivi", types("BONIFICO", "GIROCONTO", "MAV", "SYMERIX_POSTALI", "RICARICA_TELEFONICA",
                        "RICARICA_CARTE", "PAGAMENTO_GARTEVO", "BOLLO_AUTO"),
                "informativi", types("CONTI_CORRENTI_ITALIA", "CARTE_CONTO", "CARTE_PREPAGATE", "CARTE_DEBITO",
                        "ELENCO_DISPOSIZIONI"),
                "prodotti", types("DEPOSITO_TITOLI", "GESTIONE_PATRIMONIALE", "CONTI_DEPOSITO")));
        s.route("GET", "/v1.0/utente/bloccocarte", STRONG, r -> o("visible", !r.bank.cards.isEmpty()));
        s.route("GET", "/v1.0/utente/informative/{sorgente}", STRONG, r -> o("informative", informative(r)));
        s.route("PUT", "/v1.0/utente/informative/{sorgente}/{nomeCampagna}/{azione}", STRONG, r -> {
            r.bank.campaignActions.put(r.p("sorgente") + "/" + r.p("nomeCampagna"), r.p("azione"));
            return o("esito", "OK", "azione", r.p("azione"));
        });
        s.route("GET", "/v2.0/utente/lingua", STRONG, r -> o("lingua", r.bank.user.lingua));
        s.route("PUT", "/v2.0/utente/lingua", STRONG, r -> {
            String lingua = r.s("lingua");
            // the app sends the long codes ITA/ENG
            lingua = "ITA".equalsIgnoreCase(lingua) ? "it" : "ENG".equalsIgnoreCase(lingua) ? "en" : lingua;
            if (lingua == null || !(lingua.equalsIgnoreCase("it") || lingua.equalsIgnoreCase("en"))) {
                throw bad("LNG001", "Lingua non disponibile");
            }
            r.bank.user.lingua = lingua.toLowerCase(Locale.ROOT);
            return o("lingua", r.bank.user.lingua);
        });
        s.route("GET", "/v3.0/utente/verificaSospensione/{servizio}", STRONG, r -> o("tipoServizio", r.p("servizio"),
                "stato", r.bank.suspended.contains(r.p("servizio")) ? "SOSPESO" : "ATTIVO"));
        s.route("GET", "/v3.0/utente/listaDateFestive/{anno}", STRONG, r -> o("dataFestiva", holidays(r.p("anno"))));
        // default account (SET-2): list, verify with OTP, confirm
        s.route("GET", "/v2.0/utente/rapporti", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (Account a : r.bank.accounts.values()) {
                Map<String, Object> m = rapporto(r.bank, a);
                m.put("cointestatari", new Object[0]);
                list.add(m);
            }
            return list;
        });
        s.route("POST", "/v1.0/utente/rapporti/{idRapporto}/transazioni", STRONG, r -> {
            Account a = account(r, "idRapporto");
            Pending p = r.bank.newPending("RAPPORTO_PREFERITO", a.id);
            return challenge(r.bank, p);
        });
        // a confirmation with no transaction (the app drops its id after a wrong code until a new SMS):
        // refused as an unknown one, asking for a new code (SEC315, which the app shows in its sheet)
        s.route("PUT", "/v1.0/utente/rapporti/{idRapporto}/transazioni", STRONG, r -> {
            throw new ApiError(400, "SEC315", "Transazione non trovata: richiedi un nuovo codice con \"Ricevi SMS\"");
        });
        s.route("PUT", "/v1.0/utente/rapporti/{idRapporto}/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pending(r, "idTransazione", "RAPPORTO_PREFERITO");
            checkOtp(r);
            r.bank.pending.remove(p.id);
            r.bank.user.defaultAccountId = p.accountId;
            return o("esito", "OK", "idRapporto", p.accountId);
        });
    }

    static Map<String, Object> anagrafica(Bank.User u) {
        return o("nome", u.nome, "cognome", u.cognome, "sesso", u.sesso, "cf", u.cf, "indirizzo",
                u.via + " " + u.civico, "via", u.via, "civico", u.civico, "numeroCivico", u.civico, "cap", u.cap,
                "comune", u.comune, "localita", u.comune, "provincia", u.provincia, "nazione", u.nazione);
    }

    static List<Object> types(String... tipi) {
        List<Object> list = new ArrayList<>();
        for (String t : tipi) {
            list.add(o("tipo", t));
        }
        return list;
    }

    /** Campaign notices: one per source, until the user has acted on it. */
    static List<Object> informative(Req r) {
        List<Object> list = new ArrayList<>();
        String key = r.p("sorgente") + "/BENVENUTO";
        if (!r.bank.campaignActions.containsKey(key)) {
            list.add(o("identificativo", "BENVENUTO", "sorgente", r.p("sorgente"), "stato", "CAMPAGNA_INFORMATIVA",
                    "titolo", "Benvenuto", "testo", "Da oggi puoi pagare i bollettini dall'app.", "comandi",
                    new Object[] {o("testo", "Ho capito", "azione", "UPDATE_OK", "colore", "#0A5FA8", "linkEsterno", false)}));
        }
        return list;
    }

    /** Italian public holidays of a year (fixed dates plus Easter Monday), as dd/MM/yyyy. */
    static List<String> holidays(String year) {
        int y;
        try {
            y = Integer.parseInt(year);
        } catch (NumberFormatException e) {
            throw bad("GEN400", "Anno non valido");
        }
        List<String> days = new ArrayList<>();
        for (String md : new String[] {"01-01", "01-06", "04-25", "05-01", "06-02", "08-15", "11-01", "12-08", "12-25",
                "12-26"}) {
            days.add(md.substring(3) + "/" + md.substring(0, 2) + "/" + y);
        }
        // Easter (anonymous Gregorian algorithm), then Monday
        int a = y % 19, b = y / 100, c = y % 100, d = b / 4, e = b % 4, f = (b + 8) / 25, g = (b - f + 1) / 3;
        int h = (19 * a + b - d - g + 15) % 30, i = c / 4, k = c % 4, l = (32 + 2 * e + 2 * i - h - k) % 7;
        int m = (a + 11 * h + 22 * l) / 451, month = (h + l - 7 * m + 114) / 31, day = ((h + l - 7 * m + 114) % 31) + 1;
        Calendar cal = Calendar.getInstance();
        cal.set(y, month - 1, day);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        days.add(new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(cal.getTime()));
        return days;
    }

    // ---- accounts ---------------------------------------------------------------------------

    static void accounts(BankServer s) {
        s.route("GET", "/v1.0/utente/conti", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (Account a : r.bank.accounts.values()) {
                list.add(o("idRapporto", a.id, "numeroRapporto", a.number, "label", a.label, "intestatario",
                        r.bank.intestatario(), "codiceFiliale", a.branch));
            }
            return o("listaConti", list);
        });
        s.route("GET", "/v2.0/utente/conti/{idRapporto}", STRONG, r -> {
            Account a = account(r, "idRapporto");
            return o("abi", a.iban.substring(5, 10), "cab", a.iban.substring(10, 15), "cin", a.iban.substring(4, 5),
                    "codiceFiliale", a.branch, "iban", a.iban, "intestazione", r.bank.intestatario(),
                    "numeroRapporto", a.number, "swift", "POSOIT22XXX", "swiftSede", "POSOIT22");
        });
        s.route("GET", "/v1.0/utente/conti/{idRapporto}/saldi", STRONG, r -> {
            Account a = account(r, "idRapporto");
            return o("disponibiltaSaldoOnline", true, "saldi", saldi(a.balance, r.bank.available(a)));
        });
        s.route("GET", "/v1.0/utente/conti/{idRapporto}/disponibilita", STRONG, r -> {
            Account a = account(r, "idRapporto");
            // movements not yet booked, as transfers ("Bonifici") and the rest ("Altre operazioni"),
            // the labels the app lists; in and out of each
            BigDecimal[] in = {Bank.ZERO, Bank.ZERO};
            BigDecimal[] out = {Bank.ZERO, Bank.ZERO};
            for (Movement m : a.movements) {
                if (!m.booked) {
                    int k = "48".equals(m.causaleCode) || "26".equals(m.causaleCode) ? 0 : 1;
                    if (m.amount.signum() > 0) {
                        in[k] = in[k].add(m.amount);
                    } else {
                        out[k] = out[k].add(m.amount.negate());
                    }
                }
            }
            return o("disponibilita", importo(r.bank.available(a)), "saldoContabile",
                    o("divisa", "EUR", "saldo", o("dataSaldo", Bank.today(), "importo", a.balance)),
                    "listaDisponibilita", new Object[] {o("descrizione", "Bonifici",
                            "disponibilitaAvere", importo(in[0]), "disponibilitaDare", importo(out[0])),
                            o("descrizione", "Altre operazioni",
                            "disponibilitaAvere", importo(in[1]), "disponibilitaDare", importo(out[1]))});
        });
        s.route("GET", "/v1.0/utente/conti/{idRapporto}/indicatori-sintetici-costo", STRONG, r -> {
            Account a = account(r, "idRapporto");
            int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
            // yearly cost: the fees charged on the account's movements, online; at the counter 50% more
            BigDecimal fees = Bank.ZERO;
            for (Movement m : a.movements) {
                if ("66".equals(m.causaleCode) && m.amount.signum() < 0) {
                    fees = fees.add(m.amount.negate());
                }
            }
            BigDecimal online = new BigDecimal("48.00").add(fees);
            return new Object[] {o("anno", String.valueOf(year), "idRapporto", a.id, "importoOnLine", online,
                    "importoSportello", online.multiply(new BigDecimal("1.5")).setScale(2, BigDecimal.ROUND_HALF_UP),
                    "profilo", o("descrizione", "Famiglie con operativita' media"))};
        });
        s.route("POST", "/v3.0/utente/conti/{idRapporto}/movimenti", STRONG, r -> {
            Account a = account(r, "idRapporto");
            return movements(r, a.movements, a.balance, r.bank.available(a));
        });
        s.route("GET", "/v3.0/utente/conti/filtriMovimenti", STRONG, r -> {
            List<Object> periods = new ArrayList<>();
            for (String[] p : PERIODS) {
                periods.add(o("idRangePeriodo", p[0], "label", p[1]));
            }
            List<Object> amounts = new ArrayList<>();
            for (String[] a : AMOUNTS) {
                amounts.add(o("idRangeImporto", a[0], "label", a[1]));
            }
            List<Object> types = new ArrayList<>();
            for (String[] t : TYPES) {
                types.add(o("idTipo", t[0], "label", t[1]));
            }
            return o("listaFiltroPeriodo", periods, "listaFiltroImporto", amounts, "listaFiltroTipo", types);
        });
        s.route("GET", "/v3.0/utente/conti/{idRapporto}/causali", STRONG, r -> causali(account(r, "idRapporto").movements));
        s.route("GET", "/v1.0/utente/conti/{idRapporto}/movimenti/{idMovimento}/contabile", STRONG, r -> {
            Account a = account(r, "idRapporto");
            for (Movement m : a.movements) {
                if (m.id.equals(r.p("idMovimento"))) {
                    return o("contabile", r.bank.movementVoucher(a, m));
                }
            }
            throw notFound("Movimento " + r.p("idMovimento"));
        });
        // document archive (BRA-1)
        s.route("GET", "/v1.0/utente/documenti", STRONG, r -> {
            return page(r.bank.documents, r, "listaDocumenti");
        });
        s.route("GET", "/v1.0/utente/documenti/{identificativoDoc}", STRONG, r -> {
            for (Map<String, Object> d : r.bank.documents) {
                if (d.get("idDocumento").equals(r.p("identificativoDoc"))) {
                    d.put("giaLetto", true);
                    Account a = r.bank.accounts.get(r.bank.user.defaultAccountId);
                    List<String> lines = new ArrayList<>();
                    lines.add("Intestatario: " + r.bank.intestatario());
                    lines.add("Conto: " + a.iban);
                    lines.add("Saldo contabile: EUR " + a.balance);
                    for (Movement m : a.movements) {
                        if (lines.size() > 30) {
                            break;
                        }
                        lines.add(m.date + "  " + m.description + "  " + m.amount);
                    }
                    return o("documento", Bank.pdfBase64(String.valueOf(d.get("descrizione")), lines));
                }
            }
            throw notFound("Documento " + r.p("identificativoDoc"));
        });
    }

    // ---- cards ------------------------------------------------------------------------------

    static List<Card> cards(Bank b, String kind) {
        List<Card> list = new ArrayList<>();
        for (Card c : b.cards.values()) {
            if (c.kind.equals(kind)) {
                list.add(c);
            }
        }
        return list;
    }

    static void cards(BankServer s) {
        s.route("GET", "/v2.0/utente/carteconto", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (Card c : cards(r.bank, "CONTO")) {
                list.add(o("descrizione", c.label, "dispositiva", !c.blocked, "identificativoCartaConto",
                        o("iban", c.iban), "intestatario", r.bank.intestatario(), "label", c.label + " " + Bank.mask(c.number),
                        "tipologiaCartaConto", c.type, "numeroCarta", c.number, "preferito", false));
            }
            return o("listaCarte", list);
        });
        s.route("GET", "/v4.0/utente/cartedebito", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (Card c : cards(r.bank, "DEBITO")) {
                Account a = r.bank.accounts.get(c.accountId);
                list.add(o("codiceFiliale", a.branch, "identificativoCartaDebito", o("numeroCarta", c.number),
                        "intestazione", r.bank.intestatario(), "label", c.label + " " + Bank.mask(c.number),
                        "numeroRapporto", a.number, "tipoCarta", c.type));
            }
            return o("listaCarteDebito", list);
        });
        s.route("GET", "/v1.0/utente/prepagate", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (Card c : cards(r.bank, "PREPAGATA")) {
                list.add(o("dataEmissione", c.issued, "dataScadenza", c.expiry, "identificativoCartaPrepagata",
                        o("numeroCarta", c.number), "intestatario", r.bank.intestatario(), "label",
                        c.label + " " + Bank.mask(c.number), "tipologiaCartaPrepagata", "CARTA_PAGOBANCOMAT_PREPAGATO"));
            }
            return o("listaCartePrepagate", list);
        });
        s.route("GET", "/v2.0/utente/carteconto/{iban}", STRONG, r -> cardDetail(r, card(r, "iban")));
        s.route("GET", "/v4.0/utente/cartedebito/{numeroCarta}", STRONG, r -> cardDetail(r, card(r, "numeroCarta")));
        s.route("GET", "/v2.0/utente/prepagate/{numeroCarta}", STRONG, r -> cardDetail(r, card(r, "numeroCarta")));
        s.route("POST", "/v3.0/utente/carteconto/{iban}/movimenti", STRONG, r -> {
            Card c = card(r, "iban");
            return movements(r, c.movements, c.balance, c.balance);
        });
        s.route("POST", "/v3.0/utente/prepagate/{numeroCarta}/movimenti", STRONG, r -> {
            Card c = card(r, "numeroCarta");
            return movements(r, c.movements, c.balance, c.balance);
        });
        s.route("GET", "/v3.0/utente/carteconto/{iban}/causali", STRONG, r -> causali(card(r, "iban").movements));
        s.route("GET", "/v3.0/utente/prepagate/{numeroCarta}/causali", STRONG,
                r -> causali(card(r, "numeroCarta").movements));
        s.route("GET", "/v1.0/utente/carteconto/{iban}/saldi", STRONG, r -> {
            Card c = card(r, "iban");
            // the balance at the end of the chosen day: today's less the movements after it
            BigDecimal balance = c.balance;
            Date day = parseDate(r.q("data_riferimento"));
            for (Movement m : c.movements) {
                if (day != null && parseDate(m.date).after(day)) {
                    balance = balance.subtract(m.amount);
                }
            }
            return o("saldoContabile", o("dataSaldo", Bank.today(), "importo", balance), "saldoDisponibile",
                    o("dataSaldo", Bank.today(), "importo", balance), "saldo", balance, "importo", balance,
                    "dataRiferimento", r.q("data_riferimento"));
        });
        s.route("GET", "/v1.0/utente/carteconto/{iban}/giacenza", STRONG, r -> {
            Card c = card(r, "iban");
            // average stock over the year: mean of the end-of-day balances from the movements
            BigDecimal balance = c.balance;
            BigDecimal sum = Bank.ZERO;
            int n = 0;
            for (Movement m : c.movements) {
                sum = sum.add(balance);
                balance = balance.subtract(m.amount);
                n++;
            }
            BigDecimal mean = n == 0 ? c.balance : sum.divide(new BigDecimal(n), 2, BigDecimal.ROUND_HALF_UP);
            return o("annoRiferimento", r.q("anno_riferimento"), "giacenzaMedia", mean, "importo", mean, "divisa", "EUR");
        });
        // card block (HLP-2): verify, then confirm with OTP; the card becomes blocked
        for (String[] kind : new String[][] {{"/v1.0/utente/carteconto", "CONTO"}, {"/v4.0/utente/cartedebito", "DEBITO"},
                {"/v1.0/utente/prepagate", "PREPAGATA"}}) {
            s.route("POST", kind[0] + "/{iban}/transazioni-blocchi", STRONG, r -> {
                Card c = card(r, "iban");
                if (c.blocked) {
                    throw bad("BLC002", "La carta e' gia' bloccata");
                }
                Pending p = r.bank.newPending("BLOCCO_CARTA", null);
                p.data.put("carta", c.number);
                p.data.put("motivo", r.s("motivoBlocco.motivoBloccoCarta"));
                Map<String, Object> m = challenge(r.bank, p);
                m.put("beneficiario", c.label + " " + Bank.mask(c.number));
                return m;
            });
            s.route("PUT", kind[0] + "/{iban}/transazioni-blocchi/{idTransazione}", STRONG, r -> {
                Pending p = pending(r, "idTransazione", "BLOCCO_CARTA");
                checkOtp(r);
                r.bank.pending.remove(p.id);
                Card c = r.bank.cards.get(p.data.get("carta"));
                c.blocked = true;
                c.status = "BLOCCATA";
                return o("numeroCarta", c.number, "titolare", r.bank.intestatario(), "dataAttivazione", c.issued,
                        "dataScadenza", c.expiry, "stato", c.status, "motivoBlocco", p.data.get("motivo"));
            });
        }
    }

    static Map<String, Object> cardDetail(Req r, Card c) {
        Account a = c.accountId == null ? null : r.bank.accounts.get(c.accountId);
        String holder = r.bank.intestatario();
        Map<String, Object> m = o("numeroCarta", c.number, "dataAttivazione", c.issued, "dataEmissione", c.issued,
                "dataScadenza", c.expiry, "label", c.label, "massimale", c.limit);
        if ("CONTO".equals(c.kind)) {
            m.putAll(o("iban", c.iban, "stato", c.blocked ? "BLOCCATA" : "ATTIVA", "titolare",
                    o("nome", r.bank.user.nome, "cognome", r.bank.user.cognome), "saldi", saldi(c.balance, c.balance)));
        } else if ("DEBITO".equals(c.kind)) {
            // daily and monthly use of the card, from its movements: withdrawals (causale 18) drawn, the rest spent
            BigDecimal[] today = {Bank.ZERO, Bank.ZERO};
            BigDecimal[] month = {Bank.ZERO, Bank.ZERO};
            for (Movement mv : c.movements) {
                if (mv.amount.signum() < 0) {
                    int k = "18".equals(mv.causaleCode) ? 0 : 1;
                    if (mv.date.equals(Bank.today())) {
                        today[k] = today[k].add(mv.amount.negate());
                    }
                    if (mv.date.startsWith(Bank.today().substring(0, 7))) {
                        month[k] = month[k].add(mv.amount.negate());
                    }
                }
            }
            BigDecimal dayMax = new BigDecimal("500.00");
            Map<String, Object> circuito = o("informazioniOperativeGiornaliere", new Object[] {o("massimale", dayMax,
                    "importoSpeso", today[1], "importoPrelevato", today[0], "importoResiduo", dayMax.subtract(today[0]).subtract(today[1]))},
                    "informazioniOperativeMensili", new Object[] {o("massimale", c.limit, "importoSpeso", month[1],
                            "importoPrelevato", month[0], "importoResiduo", c.limit.subtract(month[0]).subtract(month[1]))});
            m.putAll(o("numeroConto", a == null ? null : a.number, "codiceFiliale", a == null ? null : a.branch,
                    "statoCarta", c.blocked ? "BLOCCATA" : "ATTIVA_IN_CIRCOLAZIONE", "statoCartaDescrizione",
                    c.blocked ? "Bloccata" : "Attiva", "tipoCarta", c.type, "titolare", holder,
                    "informazioniOperative", o("circuitoPagoBancomat", circuito, "circuitoMaestro", circuito)));
        } else {
            m.putAll(o("titolare", holder, "stato", c.blocked ? "BLOCCATA" : "ATTIVA", "saldo", c.balance, "saldi",
                    saldi(c.balance, c.balance)));
        }
        return m;
    }

    // ---- orders (disposizioni) -------------------------------------------------------------

    static Map<String, Object> disposizione(Bank b, Order d) {
        Account a = b.accounts.get(d.accountId);
        return o("idDisposizione", d.id, "tipo", d.tipo, "stato", d.stato, "importo", importo(d.amount), "dataInvio",
                d.date, "oraInvio", d.date + "T" + d.time + ":00", "codiceRapporto", a == null ? null : a.number, "beneficiario",
                d.beneficiario, "beneficiarioNome", d.beneficiario, "intestazione", b.intestatario(), "label",
                a == null ? null : a.label, "note", d.causale, "rapportoAbilitato", true, "dettaglio",
                "BOLLO_AUTO".equals(d.tipo) ? d.extra.get("targa") : d.beneficiario,
                "codiceRapportoAccredito", d.extra.get("accountTo"));
    }

    /** An order's detail: flat, under the wrapper key its type's detail class reads, and as a transfer. */
    static Map<String, Object> detail(Bank b, Order d, boolean causaleAsObject) {
        Account a = b.accounts.get(d.accountId);
        Map<String, Object> m = o("idBonifico", Long.valueOf(d.id), "idDisposizione", d.id, "idRapporto", d.accountId,
                "contoAddebito", a == null ? null : a.iban, "beneficiario", o("nome", d.beneficiario, "iban", d.iban,
                        "nazione", d.iban == null ? null : d.iban.substring(0, 2)), "denominazioneDestinatario",
                d.beneficiario, "dataEsecuzione", d.date, "dataInvio", d.date, "oraInvio", d.time, "importo",
                importo(d.amount), "importoTotale", importo(d.amount.add(d.fee)), "commissioni", d.fee, "trnCro", d.cro,
                "tipo", d.tipo, "operazioneVeloce", !d.quick, "descrizione", d.causale, "stato", d.stato,
                "motivoPagamento", d.causale);
        m.putAll(d.extra);
        m.put("causale", causaleAsObject ? o("codice", "GEN", "descrizione", d.causale) : d.causale);
        return m;
    }

    static final String[] WRAPPERS = {"obteMexBollettaEntrataPatrimoniale", "obteMexBonificoAgevolazioni",
        "obteMexBonificoEstero", "obteMexBonificoSepaFinanziamento", "obteMexBonificoSepaTesoreria", "obteMexCBill",
        "obteMexDonazioneBonifico", "obteMexDrateTia", "obteMexF24", "obteMexGiroconto", "obteMexPagamentoJiffy",
        "obteMexPagamentoSpontaneo", "obteMexPagamentoUtenza", "obteMexVetrinaConvenzioneSpeek"};

    static Order order(Req r, String param) {
        Order d = r.bank.orders.get(r.p(param));
        if (d == null) {
            throw notFound("Disposizione " + r.p(param));
        }
        return d;
    }

    static void orders(BankServer s) {
        s.route("GET", "/v2.0/utente/disposizioni", STRONG, r -> {
            List<Order> all = new ArrayList<>(r.bank.orders.values());
            java.util.Collections.reverse(all);
            List<Object> list = new ArrayList<>();
            for (Order d : all) {
                list.add(disposizione(r.bank, d));
            }
            return page(list, r, "disposizioni");
        });
        s.route("GET", "/v1.0/utente/disposizioni/{idDisposizione}", STRONG, r -> {
            Order d = order(r, "idDisposizione");
            Map<String, Object> flat = detail(r.bank, d, false);
            Map<String, Object> m = new LinkedHashMap<>(flat);
            for (String w : WRAPPERS) {
                m.put(w, flat);
            }
            return m;
        });
        s.route("GET", "/v3.0/utente/bonifici/{idBonifico}", STRONG, r -> detail(r.bank, order(r, "idBonifico"), true));
        s.route("GET", "/v1.0/utente/bonificoistantaneo/{idBonifico}", STRONG,
                r -> {
                    // an instant transfer's fee as its confirmation gives it
                    Map<String, Object> m = detail(r.bank, order(r, "idBonifico"), true);
                    m.put("commissioni", o("commissioniINST", m.get("commissioni"), "commissioniTotali", m.get("commissioni")));
                    return m;
                });
        for (String path : new String[] {"/v2.0/utente/bonifici/{id}/quietanza", "/v1.0/utente/bonificoistantaneo/{id}/quietanza",
                "/v1.0/utente/bonificotesoreria/{id}/quietanza", "/v1.0/utente/giroconto/{id}/quietanza",
                "/v1.0/utente/mav/{id}/quietanza", "/v1.0/utente/bollettinipostali/{id}/quietanza",
                "/v1.0/dratetia/{id}/quietanza"}) {
            s.route("GET", path, STRONG, r -> o("quietanza", r.bank.receipt(order(r, "id"))));
        }
        // debit accounts per payment kind (telsalia, mav, gartevo, ...)
        s.route("GET", "/v1.0/utente/{tipo}/rapporti", STRONG, r -> o("rapportiAddebito", rapporti(r.bank)));
        s.route("GET", "/v1.0/dratetia/rapporti", STRONG, r -> o("rapportiAddebito", rapporti(r.bank)));
    }

    // ---- SEPA transfer (ordinary and instant) -----------------------------------------------

    static void transfers(BankServer s) {
        s.route("GET", "/v1.0/utente/bonifici/rapporti", STRONG, r -> o("rapportiAddebito", rapporti(r.bank)));
        s.route("GET", "/v2.0/utente/bonifici/nazioni", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (String[] n : new String[][] {{"IT", "Italia"}, {"DE", "Germania"}, {"FR", "Francia"}, {"ES", "Spagna"},
                    {"AT", "Austria"}, {"CH", "Svizzera"}, {"SM", "San Marino"}, {"BE", "Belgio"}, {"NL", "Paesi Bassi"}}) {
                list.add(o("codice", n[0], "codNazioneIso", n[0], "descrizione", n[1]));
            }
            return o("nazioniBonifico", list);
        });
        s.route("GET", "/v2.0/utente/bonifici/causali", STRONG, r -> o("causaliBonificoUnico", causaliBonifico()));
        s.route("GET", "/v1.0/utente/bonificoistantaneo/causali", STRONG,
                r -> o("causaliBonificoIstantaneo", causaliBonifico()));
        s.route("GET", "/v1.0/utente/bonifici/causalivalutarie", STRONG, r -> o("causaliBonifico", new Object[] {
            o("codice", "1010", "descrizione", "Acquisto di beni"), o("codice", "1020", "descrizione", "Servizi"),
            o("codice", "5000", "descrizione", "Trasferimenti personali")}));
        s.route("POST", "/v1.0/utente/bonifici/stato-pagabilita", STRONG, r -> {
            boolean ok = Bank.validIban(r.s("iban"));
            return o("statusCode", ok ? 200 : 400, "statusCodeValue", ok ? 200 : 400, "body", o());
        });
        s.route("POST", "/v4.0/utente/bonifici/rapporti/{id_rapporto}/transazioni", STRONG,
                r -> verifyTransfer(r, "BONIFICO_SEPA", Bank.FEE_SEPA));
        s.route("POST", "/v2.0/utente/bonificoistantaneo/rapporti/{id_rapporto}/transazioni", STRONG,
                r -> verifyTransfer(r, "BONIFICO_ISTANTANEO", Bank.FEE_INSTANT));
        s.route("PUT", "/v2.0/utente/bonifici/rapporti/{id_rapporto}/transazioni/{id_transazione}", STRONG,
                r -> confirmTransfer(r));
        s.route("PUT", "/v1.0/utente/bonificoistantaneo/rapporti/{id_rapporto}/transazioni/{id_transazione}", STRONG,
                r -> confirmTransfer(r));
    }

    static Object[] causaliBonifico() {
        return new Object[] {o("codice", "GEN", "descrizione", "Generico"), o("codice", "AFF", "descrizione", "Affitto"),
            o("codice", "STI", "descrizione", "Stipendio"), o("codice", "RIM", "descrizione", "Rimborso")};
    }

    static Map<String, Object> verifyTransfer(Req r, String tipo, BigDecimal fee) {
        Account a = account(r, "id_rapporto");
        String iban = r.s("beneficiario.iban");
        String name = r.s("beneficiario.nome") != null ? r.s("beneficiario.nome") : r.s("denominazioneDestinatario");
        if (!Bank.validIban(iban)) {
            throw bad("BON001", "IBAN del beneficiario non valido");
        }
        if (name == null || name.trim().isEmpty()) {
            throw bad("BON002", "Indica il beneficiario");
        }
        BigDecimal amount = positiveAmount(r.s("importo"));
        checkFunds(a, amount.add(fee));
        String causale = r.s("causale") != null ? r.s("causale") : r.s("motivoPagamento");
        String date = r.s("dataEsecuzione") != null ? r.s("dataEsecuzione") : Bank.today();
        Pending p = r.bank.newPending(tipo, a.id);
        p.data.put("iban", iban.replace(" ", "").toUpperCase(Locale.ROOT));
        p.data.put("nome", name.trim());
        p.data.put("importo", amount);
        p.data.put("commissioni", fee);
        p.data.put("causale", causale);
        p.data.put("motivoPagamento", r.s("motivoPagamento"));
        p.data.put("dataEsecuzione", date);
        p.data.put("codiceFiscale", r.s("codiceFiscale"));
        Map<String, Object> m = challenge(r.bank, p);
        if ("VASCO".equals(r.bank.user.modAuth)) {
            // the token signs the payee's IBAN and the amount as the user reads them
            String shown = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ITALY)).format(amount);
            m.put("autenticazioneFirma", o("uriVasco", "scrignoid://ro?transazione=" + p.id, "listaParametriFirma",
                    new Object[] {firma((String) p.data.get("iban"), 6), firma(shown, shown.length())}));
        }
        m.putAll(o("beneficiario", o("iban", p.data.get("iban"), "nome", name.trim()), "causale", causale,
                "motivoPagamento", r.s("motivoPagamento"), "dataEsecuzione", date, "debitore", a.iban,
                "denominazioneDestinatario", name.trim(), "codiceFiscale", r.s("codiceFiscale"), "importo",
                importo(amount), "importoTotale", importo(amount.add(fee)), "mostraMessaggioCutoff", false));
        m.put("commissioni", "BONIFICO_ISTANTANEO".equals(tipo) ? o("commissioniINST", fee, "commissioniTotali", fee)
                : fee);
        return m;
    }

    /**
     * One signing parameter: the text, the zero-based positions of the characters to type into the token
     * (digits and letters among its last chars) and a control digit, their values' sum mod 10.
     */
    static Map<String, Object> firma(String text, int last) {
        List<String> positions = new ArrayList<>();
        int sum = 0;
        for (int i = text.length() - last; i < text.length(); i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                positions.add(String.valueOf(i));
                sum += Character.getNumericValue(text.charAt(i));
            }
        }
        return o("parametroTransazione", text, "parametroPosizioni", positions, "parametroControllo",
                String.valueOf(sum % 10));
    }

    static Map<String, Object> confirmTransfer(Req r) {
        Pending p = r.bank.pending.get(r.p("id_transazione"));
        if (p == null || !(p.kind.equals("BONIFICO_SEPA") || p.kind.equals("BONIFICO_ISTANTANEO"))) {
            throw new ApiError(404, "TRX404", "Transazione non trovata o gia' confermata");
        }
        checkOtp(r);
        Bank b = r.bank;
        b.pending.remove(p.id);
        Account a = b.accounts.get(p.accountId);
        BigDecimal amount = (BigDecimal) p.data.get("importo");
        BigDecimal fee = (BigDecimal) p.data.get("commissioni");
        checkFunds(a, amount.add(fee));
        String name = (String) p.data.get("nome");
        // the reason the user typed (motivoPagamento); the causale is the transfer's code (GEN)
        String causale = (String) (p.data.get("motivoPagamento") != null ? p.data.get("motivoPagamento") : p.data.get("causale"));
        b.post(a, "Bonifico a " + name + (causale == null ? "" : " - " + causale), "48", "Bonifico a vostro debito",
                amount.negate());
        if (fee.signum() > 0) {
            b.post(a, "Commissioni bonifico", "66", "Commissioni", fee.negate());
        }
        Order d = b.newOrder(p.kind, a.id, name, (String) p.data.get("iban"), causale, amount, fee);
        // a transfer to one of the customer's own accounts arrives there
        Account to = b.accountByAny((String) p.data.get("iban"));
        if (to != null && to != a) {
            b.post(to, "Bonifico da " + b.intestatario(), "26", "Bonifico a vostro favore", amount);
        }
        Map<String, Object> m = detail(b, d, true);
        m.putAll(o("nazione", o("codice", d.iban.substring(0, 2), "descrizione", d.iban.substring(0, 2)),
                "codiceFiscale", p.data.get("codiceFiscale"), "perContoDi", b.intestatario(), "ordinanteEffettivo",
                b.intestatario()));
        if ("BONIFICO_ISTANTANEO".equals(p.kind)) {
            m.put("nazione", d.iban.substring(0, 2));
            m.put("commissioni", o("commissioniINST", fee, "commissioniTotali", fee));
        }
        return m;
    }

    // ---- transfer between own accounts (giroconto) ------------------------------------------

    static void giroconto(BankServer s) {
        s.route("GET", "/v1.0/utente/giroconto/rapporti", STRONG, r -> o("rapportiAddebito", rapporti(r.bank)));
        s.route("GET", "/v1.0/utente/giroconto/rapporti/{idRapporto}/rapportiaccredito", STRONG, r -> {
            Account from = account(r, "idRapporto");
            List<Object> list = new ArrayList<>();
            for (Account a : r.bank.accounts.values()) {
                if (a != from) {
                    list.add(rapporto(r.bank, a));
                }
            }
            return o("rapportiAddebito", list);
        });
        s.route("POST", "/v1.0/utente/giroconto/rapporti/{idRapporto}/transazioni", STRONG, r -> {
            Account from = account(r, "idRapporto");
            Account to = r.bank.accountByAny(r.s("idRapportoAccredito"));
            if (to == null || to == from) {
                throw bad("GIR001", "Scegli un conto di accredito diverso da quello di addebito");
            }
            BigDecimal amount = positiveAmount(r.s("importo"));
            checkFunds(from, amount);
            Pending p = r.bank.newPending("GIROCONTO", from.id);
            p.data.put("to", to.id);
            p.data.put("importo", amount);
            p.data.put("descrizione", r.s("descrizione"));
            p.data.put("dataEsecuzione", r.s("dataEsecuzione") != null ? r.s("dataEsecuzione") : Bank.today());
            return girocontoBody(r.bank, p, null);
        });
        s.route("PUT", "/v1.0/utente/giroconto/rapporti/{idRapporto}/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pending(r, "idTransazione", "GIROCONTO");
            Bank b = r.bank;
            b.pending.remove(p.id);
            Account from = b.accounts.get(p.accountId);
            Account to = b.accounts.get(p.data.get("to"));
            BigDecimal amount = (BigDecimal) p.data.get("importo");
            checkFunds(from, amount);
            String text = (String) p.data.get("descrizione");
            b.post(from, "Giroconto verso " + to.label + (text == null ? "" : " - " + text), "34", "Giroconto",
                    amount.negate());
            b.post(to, "Giroconto da " + from.label + (text == null ? "" : " - " + text), "34", "Giroconto", amount);
            Order d = b.newOrder("GIROCONTO", from.id, to.label, to.iban, text, amount, Bank.ZERO);
            d.extra.put("rapportoDiAccredito", to.iban);
            d.extra.put("accountTo", to.number);
            d.extra.put("idRapportoAccredito", to.id);
            d.extra.put("aliasRapportoAccredito", to.label);
            d.extra.put("aliasRapportoAddebito", from.label);
            return girocontoBody(b, p, d);
        });
        s.route("GET", "/v1.0/utente/giroconto/{idGiroconto}", STRONG, r -> {
            Order d = order(r, "idGiroconto");
            Account from = r.bank.accounts.get(d.accountId);
            return o("idGiroconto", d.id, "idRapportoAddebito", d.accountId, "idRapportoAccredito",
                    d.extra.get("idRapportoAccredito"), "aliasRapportoAddebito", from.label, "aliasRapportoAccredito",
                    d.extra.get("aliasRapportoAccredito"), "importo", importo(d.amount), "importoTotale",
                    importo(d.amount), "commissioni", 0, "descrizione", d.causale, "dataEsecuzione", d.date,
                    "mostraMessaggioCutoff", false);
        });
    }

    static Map<String, Object> girocontoBody(Bank b, Pending p, Order done) {
        Account from = b.accounts.get(p.accountId);
        Account to = b.accounts.get(p.data.get("to"));
        BigDecimal amount = (BigDecimal) p.data.get("importo");
        return o("idTransazione", p.id, "idRapportoAddebito", from.id, "idRapportoAccredito", to.id,
                "aliasRapportoAddebito", from.label, "aliasRapportoAccredito", to.label, "importo", importo(amount),
                "importoTotale", importo(amount), "commissioni", Bank.ZERO, "descrizione", p.data.get("descrizione"),
                "dataEsecuzione", p.data.get("dataEsecuzione"), "mostraMessaggioCutoff", false, "idGiroconto",
                done == null ? null : done.id);
    }

    // ---- address book -----------------------------------------------------------------------

    static Contact contact(Req r, String param) {
        try {
            Contact c = r.bank.contacts.get(Long.valueOf(r.p(param)));
            if (c != null) {
                return c;
            }
        } catch (NumberFormatException ignored) {
            // falls through
        }
        throw notFound("Contatto " + r.p(param));
    }

    static String displayName(Contact c) {
        return c.ragioneSociale != null ? c.ragioneSociale
                : ((c.nome == null ? "" : c.nome) + " " + (c.cognome == null ? "" : c.cognome)).trim();
    }

    static Map<String, Object> baseContatto(Bank b, Contact c) {
        return o("idContatto", c.id, "idRubricaAppartenenza", b.rubricaId, "nome", c.nome, "cognome", c.cognome,
                "ragioneSociale", c.ragioneSociale, "denominazione", displayName(c), "naturaGiuridica", c.naturaGiuridica,
                "email", c.email, "note", c.note, "identificativoFiscale", c.identificativoFiscale, "trusted",
                c.trusted, "fuoriNorma", false);
    }

    /** A contact in the list: base data plus one line per payment detail. */
    static Map<String, Object> contatto(Bank b, Contact c) {
        Map<String, Object> m = baseContatto(b, c);
        List<Object> dettagli = new ArrayList<>();
        for (Map<String, Object> x : c.beneficiari) {
            dettagli.add(o("idDettaglio", x.get("idDettaglioContatto"), "alias", x.get("alias"), "descrizione",
                    x.get("iban"), "type", "IBAN", "trusted", c.trusted));
        }
        for (Map<String, Object> x : c.telefoni) {
            dettagli.add(o("idDettaglio", x.get("idDettaglioContatto"), "alias", x.get("alias"), "descrizione",
                    x.get("prefisso") + " " + x.get("numero"), "type", "PHONE", "trusted", c.trusted));
        }
        for (Map<String, Object> x : c.carte) {
            dettagli.add(o("idDettaglio", x.get("idDettaglioContatto"), "alias", x.get("alias"), "descrizione",
                    x.get("numeroCarta"), "type", "CARD", "trusted", c.trusted));
        }
        for (Map<String, Object> x : c.targhe) {
            dettagli.add(o("idDettaglio", x.get("idDettaglioContatto"), "alias", x.get("alias"), "descrizione",
                    x.get("targa"), "type", "TARGA", "trusted", c.trusted));
        }
        m.put("dettagli", dettagli);
        return m;
    }

    static Map<String, Object> dettaglioContatto(Bank b, Contact c) {
        Map<String, Object> m = baseContatto(b, c);
        m.put("dettagliModificabili", o("beneficiari", c.beneficiari, "telefoni", c.telefoni, "carte", c.carte,
                "targhe", c.targhe));
        m.put("dettagliNonModificabili", o("beneficiariExtraSepa", new Object[0], "contribuenti", new Object[0],
                "debitori", new Object[0], "ordinanti", new Object[0], "payTv", new Object[0], "ribaDebitori",
                new Object[0], "ribaOrdinanti", new Object[0], "voucherInps", false));
        m.put("importoLimiteOperativo", c.trusted ? new BigDecimal("5000.00") : null);
        return m;
    }

    static List<Contact> sortedContacts(Bank b, String order) {
        List<Contact> list = new ArrayList<>();
        for (Contact c : b.contacts.values()) {
            if (c.id != b.myContactId) {
                list.add(c);
            }
        }
        boolean desc = order != null && order.endsWith("_DESC");
        list.sort((x, y) -> desc ? displayName(y).compareToIgnoreCase(displayName(x))
                : displayName(x).compareToIgnoreCase(displayName(y)));
        return list;
    }

    static void addressBook(BankServer s) {
        s.route("GET", "/v1.0/utente/rubriche", STRONG, r -> o("listaRubriche", new Object[] {
            o("idRubrica", r.bank.rubricaId, "idIlMioContatto", r.bank.myContactId)}));
        s.route("GET", "/v1.0/utente/rubriche/massimali", STRONG, r -> o("minimo", new BigDecimal("0.01"), "massimo",
                new BigDecimal("5000.00")));
        s.route("GET", "/v2.0/utente/rubriche/{id_rubrica}/contatti", STRONG, r -> {
            Bank b = r.bank;
            String nomeEsatto = r.q("nome_esatto");
            String cognomeEsatto = r.q("cognome_esatto");
            String ragione = r.q("ragione_sociale");
            if (nomeEsatto != null || cognomeEsatto != null || ragione != null) {
                // homonym check: contacts with exactly that name
                List<Object> same = new ArrayList<>();
                for (Contact c : sortedContacts(b, null)) {
                    boolean match = ragione != null ? ragione.equalsIgnoreCase(String.valueOf(c.ragioneSociale))
                            : String.valueOf(nomeEsatto).equalsIgnoreCase(String.valueOf(c.nome))
                                    && String.valueOf(cognomeEsatto).equalsIgnoreCase(String.valueOf(c.cognome));
                    if (match) {
                        same.add(dettaglioContatto(b, c));
                    }
                }
                return o("listaContatti", same);
            }
            String search = r.q("nome");
            List<Object> list = new ArrayList<>();
            for (Contact c : sortedContacts(b, r.q("ordinamento"))) {
                if (search == null || search.isEmpty()
                        || displayName(c).toLowerCase(Locale.ITALY).contains(search.toLowerCase(Locale.ITALY))) {
                    list.add(contatto(b, c));
                }
            }
            return page(list, r, "listaContatti");
        });
        s.route("GET", "/v3.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}", STRONG,
                r -> dettaglioContatto(r.bank, contact(r, "id_contatto")));
        s.route("POST", "/v2.0/utente/rubriche/{id_rubrica}/contatti/transazioni", STRONG, r -> {
            JsonObject contatto = r.json().has("contatto") && r.json().get("contatto").isJsonObject()
                    ? r.json().getAsJsonObject("contatto") : null;
            if (contatto == null || (str(contatto, "ragioneSociale") == null
                    && (str(contatto, "nome") == null || str(contatto, "cognome") == null))) {
                throw bad("RUB001", "Indica nome e cognome o la ragione sociale");
            }
            checkDetails(contatto);
            // homonym check: a contact of the same name (INP 042) or company name (INP 043) is already there
            String company = str(contatto, "ragioneSociale") == null || str(contatto, "ragioneSociale").trim().isEmpty() ? null
                    : str(contatto, "ragioneSociale").trim();
            for (Contact c : r.bank.contacts.values()) {
                if (company != null ? company.equalsIgnoreCase(String.valueOf(c.ragioneSociale))
                        : String.valueOf(str(contatto, "nome")).trim().equalsIgnoreCase(String.valueOf(c.nome))
                                && String.valueOf(str(contatto, "cognome")).trim().equalsIgnoreCase(String.valueOf(c.cognome))) {
                    throw bad(company != null ? "INP 043" : "INP 042", "Esiste gia' un contatto con questo nome");
                }
            }
            Pending p = r.bank.newPending("RUBRICA_INSERT", null);
            p.data.put("contatto", contatto);
            return challenge(r.bank, p);
        });
        s.route("POST", "/v2.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}/transazioni", STRONG, r -> {
            Contact c = contact(r, "id_contatto");
            String op = r.s("tipoOperazione") == null ? "UPDATE" : r.s("tipoOperazione");
            JsonObject contatto = r.json().has("contatto") && r.json().get("contatto").isJsonObject()
                    ? r.json().getAsJsonObject("contatto") : null;
            if (!"DELETE".equals(op)) {
                if (contatto == null) {
                    throw bad("RUB001", "Dati del contatto mancanti");
                }
                checkDetails(contatto);
            }
            Pending p = r.bank.newPending("DELETE".equals(op) ? "RUBRICA_DELETE" : "RUBRICA_UPDATE", null);
            p.data.put("idContatto", c.id);
            p.data.put("contatto", contatto);
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v3.0/utente/rubriche/{id_rubrica}/contatti/transazioni/{id_transazione}", STRONG, r -> {
            Pending p = contactConfirmation(r, "RUBRICA_INSERT");
            Contact c = r.bank.contact(null, null, null, false);
            apply(r.bank, c, (JsonObject) p.data.get("contatto"));
            return dettaglioContatto(r.bank, c);
        });
        s.route("PUT", "/v3.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}/transazioni/{id_transazione}", STRONG,
                r -> {
                    Pending p = contactConfirmation(r, "RUBRICA_UPDATE");
                    Contact c = r.bank.contacts.get((Long) p.data.get("idContatto"));
                    if (c == null) {
                        throw notFound("Contatto");
                    }
                    c.beneficiari.clear();
                    c.telefoni.clear();
                    c.carte.clear();
                    c.targhe.clear();
                    apply(r.bank, c, (JsonObject) p.data.get("contatto"));
                    return dettaglioContatto(r.bank, c);
                });
        s.route("DELETE", "/v1.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}/transazioni/{id_transazione}", STRONG,
                r -> {
                    Pending p = contactConfirmation(r, "RUBRICA_DELETE");
                    Contact c = r.bank.contacts.remove((Long) p.data.get("idContatto"));
                    if (c == null) {
                        throw notFound("Contatto");
                    }
                    return o("idContatto", c.id, "esito", "OK");
                });
    }

    /**
     * Confirms an address-book transaction: with the OTP, or (adding a payee while paying) with the
     * id of the payment transaction just confirmed.
     */
    static Pending contactConfirmation(Req r, String kind) {
        Pending p = pending(r, "id_transazione", null);
        if (r.s("idTransazione") == null) {
            checkOtp(r);
        }
        if (!p.kind.equals(kind) && !(kind.equals("RUBRICA_INSERT") && p.kind.startsWith("RUBRICA_")
                && r.s("idTransazione") != null)) {
            throw new ApiError(404, "TRX404", "Transazione non trovata o gia' confermata");
        }
        r.bank.pending.remove(p.id);
        return p;
    }

    static void checkDetails(JsonObject contatto) {
        if (contatto.has("listaBeneficiari") && contatto.get("listaBeneficiari").isJsonArray()) {
            for (JsonElement e : contatto.getAsJsonArray("listaBeneficiari")) {
                if (e.isJsonObject() && unused(e.getAsJsonObject())) {
                    continue;
                }
                JsonElement iban = e.isJsonObject() && e.getAsJsonObject().has("coordinateSepa")
                        ? e.getAsJsonObject().getAsJsonObject("coordinateSepa").get("iban") : null;
                if (iban == null || !Bank.validIban(iban.getAsString())) {
                    throw bad("RUB002", "IBAN non valido: " + (iban == null ? "" : iban.getAsString()));
                }
            }
        }
    }

    /** Copies a ContattoRequest (as sent) into a contact; every detail gets a new id. */
    static void apply(Bank b, Contact c, JsonObject req) {
        if (req == null) {
            return;
        }
        c.nome = str(req, "nome");
        c.cognome = str(req, "cognome");
        c.ragioneSociale = str(req, "ragioneSociale");
        c.email = str(req, "email");
        c.note = str(req, "note");
        c.identificativoFiscale = str(req, "identificativoFiscale");
        if (str(req, "naturaGiuridica") != null) {
            c.naturaGiuridica = str(req, "naturaGiuridica");
        }
        copy(b, req, "listaBeneficiari", c.beneficiari);
        copy(b, req, "listaTelefoni", c.telefoni);
        copy(b, req, "listaCarte", c.carte);
        copy(b, req, "listaTarghe", c.targhe);
        for (Map<String, Object> x : c.beneficiari) {
            Object sepa = x.get("coordinateSepa");
            if (sepa instanceof Map) {
                x.put("iban", ((Map<?, ?>) sepa).get("iban"));
            }
        }
        // a detail saved with no alias (the app sends none when a payee is saved while paying) takes the payee's name
        for (List<Map<String, Object>> details : java.util.Arrays.asList(c.beneficiari, c.telefoni, c.carte, c.targhe)) {
            details.forEach(x -> x.putIfAbsent("alias", displayName(c)));
        }
    }

    /**
     * A deleted detail, or an empty row of the form (the app sends its untouched rows too; a phone row with no
     * operator chosen carries codiceOperatore 0): nothing to keep or check.
     */
    static boolean unused(JsonObject detail) {
        return "DELETE".equals(str(detail, "tipoOperazione")) || detail.entrySet().stream().allMatch(x -> x.getKey().equals("tipoOperazione")
                || x.getKey().equals("codiceOperatore") && x.getValue().isJsonPrimitive() && x.getValue().getAsLong() <= 0
                || x.getValue().isJsonNull() || x.getValue().isJsonPrimitive() && x.getValue().getAsString().isEmpty()
                || x.getValue().isJsonPrimitive() && x.getValue().getAsJsonPrimitive().isBoolean());
    }

    @SuppressWarnings("unchecked")
    static void copy(Bank b, JsonObject req, String key, List<Map<String, Object>> into) {
        if (!req.has(key) || !req.get(key).isJsonArray()) {
            return;
        }
        for (JsonElement e : req.getAsJsonArray(key)) {
            if (!e.isJsonObject()) {
                continue;
            }
            if (unused(e.getAsJsonObject())) {
                continue;
            }
            Map<String, Object> m = BankServer.GSON.fromJson(e, LinkedHashMap.class);
            m.remove("tipoOperazione");
            m.put("idDettaglioContatto", b.ids.incrementAndGet());
            into.add(m);
        }
    }

    // ---- other payments: MAV, postal slip, vehicle tax, payment notice -----------------------

    static void payments(BankServer s) {
        Payments.register(s);
    }

    static void topUps(BankServer s) {
        Payments.registerTopUps(s);
    }

    // ---- quick operations -------------------------------------------------------------------

    static Map<String, Object> quickOp(Bank b, QuickOp q) {
        Order d = b.orders.get(q.orderId);
        Account from = d == null ? null : b.accounts.get(d.accountId);
        Map<String, Object> dettaglio = o("categoria", q.category, "nomeBeneficiario", d == null ? null : d.beneficiario,
                "motivoPagamento", d == null ? null : d.causale, "rapportoAddebito", from == null ? null : from.label,
                "rapportoAccredito", d == null ? null : d.extra.get("aliasRapportoAccredito"), "numeroCarta",
                d == null ? null : d.extra.get("numeroCarta"), "numero", d == null ? null : d.extra.get("numeroTelefono"),
                "operatore", d == null ? null : d.extra.get("operatore"));
        return o("idOperazioneVeloce", q.id, "descrizione", q.description, "operazioneVeloceAttiva", q.active,
                "importo", importo(d == null ? Bank.ZERO : d.amount), "dettaglio", dettaglio, "categoria", q.category);
    }

    static QuickOp quick(Req r) {
        QuickOp q = null;
        try {
            q = r.bank.quickOps.get(Long.valueOf(r.p("id")));
        } catch (NumberFormatException ignored) {
            // not found below
        }
        if (q == null) {
            throw notFound("Operazione veloce " + r.p("id"));
        }
        return q;
    }

    static void quickOps(BankServer s) {
        s.route("GET", "/v2.0/utente/operazioniveloci", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (QuickOp q : r.bank.quickOps.values()) {
                list.add(quickOp(r.bank, q));
            }
            return list;
        });
        s.route("POST", "/v1.0/utente/operazioniveloci", STRONG, r -> {
            Order d = r.bank.orders.get(r.s("idDisposizione"));
            if (d == null) {
                throw notFound("Disposizione " + r.s("idDisposizione"));
            }
            for (QuickOp q : r.bank.quickOps.values()) {
                if (q.orderId.equals(d.id)) {
                    throw bad("OPV001", "La disposizione e' gia' tra le operazioni veloci");
                }
            }
            QuickOp q = new QuickOp();
            q.id = r.bank.ids.incrementAndGet();
            q.orderId = d.id;
            q.category = r.s("tipo") != null ? r.s("tipo") : d.tipo;
            q.description = d.causale != null ? d.causale : d.beneficiario;
            r.bank.quickOps.put(q.id, q);
            d.quick = true;
            return new Reply(201, quickOp(r.bank, q));
        });
        s.route("PUT", "/v1.0/utente/operazioniveloci/{id}", STRONG, r -> {
            QuickOp q = quick(r);
            String text = r.s("descrizione");
            if (text == null || text.trim().isEmpty()) {
                throw bad("OPV002", "Indica una descrizione");
            }
            q.description = text.trim();
            return o("descrizione", q.description);
        });
        s.route("DELETE", "/v1.0/utente/operazioniveloci/{id}", STRONG, r -> {
            QuickOp q = quick(r);
            r.bank.quickOps.remove(q.id);
            Order d = r.bank.orders.get(q.orderId);
            if (d != null) {
                d.quick = false;
            }
            return new Reply(204, null);
        });
        s.route("POST", "/v2.0/utente/operazioniveloci/{id}/transazioni", STRONG, r -> {
            QuickOp q = quick(r);
            Order d = r.bank.orders.get(q.orderId);
            Account a = r.bank.accounts.get(d.accountId);
            checkFunds(a, d.amount.add(d.fee));
            Pending p = r.bank.newPending("OPERAZIONE_VELOCE", a.id);
            p.data.put("quick", q.id);
            Map<String, Object> m = challenge(r.bank, p);
            m.put("autenticazioneOtp", o("uriVasco", "scrignoid://ro?transazione=" + p.id));
            return m;
        });
        s.route("PUT", "/v2.0/utente/operazioniveloci/{id}/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pending(r, "idTransazione", "OPERAZIONE_VELOCE");
            QuickOp q = quick(r);
            Order d = r.bank.orders.get(q.orderId);
            boolean giroconto = "GIROCONTO".equals(d.tipo);
            // a transfer between own accounts needs no code; every other quick operation does
            if (!giroconto) {
                checkOtp(r);
            }
            r.bank.pending.remove(p.id);
            Account a = r.bank.accounts.get(d.accountId);
            checkFunds(a, d.amount.add(d.fee));
            r.bank.post(a, q.description + " (operazione veloce)", giroconto ? "34" : "48",
                    giroconto ? "Giroconto" : "Bonifico a vostro debito", d.amount.negate());
            if (d.fee.signum() > 0) {
                r.bank.post(a, "Commissioni", "66", "Commissioni", d.fee.negate());
            }
            Account to = r.bank.accountByAny(d.iban);
            if (to != null && to != a) {
                r.bank.post(to, q.description + " (operazione veloce)", giroconto ? "34" : "26",
                        giroconto ? "Giroconto" : "Bonifico a vostro favore", d.amount);
            }
            Order again = r.bank.newOrder(d.tipo, d.accountId, d.beneficiario, d.iban, d.causale, d.amount, d.fee);
            again.quick = true;
            again.extra.putAll(d.extra);
            return o("esito", "OK", "idDisposizione", again.id);
        });
    }

    // ---- profile and settings -----------------------------------------------------------------

    static void profile(BankServer s) {
        Profile.register(s);
    }

    static void investments(BankServer s) {
        Investments.register(s);
    }

    // ---- branch finder (geocms servlet) -----------------------------------------------------

    static void branches(BankServer s) {
        Profile.registerBranches(s);
    }

    @SuppressWarnings("unused")
    private static void unused(Iterator<?> i, JsonArray a) {
        // keeps imports used across edits
    }
}
