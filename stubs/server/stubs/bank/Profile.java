/*
 * Stand-in for the bank's REST backend (not served): profile and settings (contacts, limits, light or
 * strong login, card protection, PIN reprint, identity document) and the branch finder's geocms
 * servlet, all answered from the state in Bank.
 */
package stubs.bank;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.bank.Bank.Account;
import stubs.bank.Bank.Card;
import stubs.bank.Bank.Pending;
import stubs.bank.BankServer.ApiError;
import stubs.bank.BankServer.Reply;
import stubs.bank.BankServer.Req;

import static stubs.bank.Api.PUBLIC;
import static stubs.bank.Api.STRONG;
import static stubs.bank.Api.bad;
import static stubs.bank.Api.card;
import static stubs.bank.Api.challenge;
import static stubs.bank.Api.checkOtp;
import static stubs.bank.Api.notFound;
import static stubs.bank.Bank.o;

final class Profile {

    private Profile() {
    }

    /** Identity document on file; replaced by an OTP-signed upload. */
    static final Map<String, Object> DOCUMENT = new LinkedHashMap<>();

    static {
        DOCUMENT.put("denominazioneDocumento", "Carta d'identita'");
        DOCUMENT.put("numeroDocumento", "CA12345AB");
        DOCUMENT.put("dataScadenza", Bank.daysAgo(20));
        DOCUMENT.put("stato", "SCADUTO");
    }

    static Pending pendingOf(Req r, String kind) {
        Pending p = r.bank.pending.get(r.p("idTransazione"));
        if (p == null || !p.kind.equals(kind)) {
            throw new ApiError(404, "TRX404", "Transazione non trovata o gia' confermata");
        }
        return p;
    }

    static void register(BankServer s) {
        s.route("GET", "/v1.0/utente/profilo", STRONG, r -> {
            Bank.User u = r.bank.user;
            List<Object> contacts = new ArrayList<>();
            contacts.add(o("idRecapito", "R1", "alias", "Cellulare", "dettaglioRecapito", "+39" + u.telefono,
                    "tipoCanale", "SMS", "ita", true));
            contacts.add(o("idRecapito", "R2", "alias", "Email", "dettaglioRecapito", u.email, "tipoCanale", "EMAIL",
                    "ita", true));
            return o("infoDocumento", DOCUMENT, "recapitiContrattuali", contacts, "recapitiIdentitel",
                    contacts.subList(0, 1), "recapitiAggiunti", new Object[0], "applicazioniAggiunte",
                    new Object[] {o("alias", "Smartphone", "sistemaOperativo", "Android")}, "anagraficaUtente",
                    Api.anagrafica(u));
        });
        // per-account limits: the used part is the sum of this month's outgoing payments
        s.route("GET", "/v1.0/utente/rapporti/{idRapporto}/massimali", STRONG, r -> {
            Account a = Api.account(r, "idRapporto");
            String month = Bank.today().substring(0, 7);
            BigDecimal used = Bank.ZERO;
            for (Bank.Movement m : a.movements) {
                if (m.amount.signum() < 0 && m.date.startsWith(month)) {
                    used = used.add(m.amount.negate());
                }
            }
            BigDecimal monthly = new BigDecimal("15000.00");
            BigDecimal daily = new BigDecimal("5000.00");
            BigDecimal today = Bank.ZERO;
            for (Bank.Movement m : a.movements) {
                if (m.amount.signum() < 0 && m.date.equals(Bank.today())) {
                    today = today.add(m.amount.negate());
                }
            }
            return new Object[] {o("tipologiaMassimale", "GIORNALIERO", "massimale", daily, "residuo",
                    daily.subtract(today).max(Bank.ZERO)), o("tipologiaMassimale", "MENSILE", "massimale", monthly,
                    "residuo", monthly.subtract(used).max(Bank.ZERO))};
        });
        // light or strong login (PRO-5)
        s.route("GET", "/v1.0/utente/login", STRONG, r -> o("tipoAutenticazione",
                r.bank.user.strongAuthEveryLogin ? "STRONG" : "LIGHT"));
        s.route("POST", "/v1.0/utente/login/transazioni", STRONG, r -> {
            String wanted = r.s("tipoAutenticazione");
            if (!"LIGHT".equals(wanted) && !"STRONG".equals(wanted)) {
                throw bad("PRF001", "Tipo di autenticazione non valido");
            }
            Pending p = r.bank.newPending("LOGIN_TIPO", null);
            p.data.put("tipo", wanted);
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v1.0/utente/login/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pendingOf(r, "LOGIN_TIPO");
            checkOtp(r);
            r.bank.pending.remove(p.id);
            r.bank.user.strongAuthEveryLogin = "STRONG".equals(p.data.get("tipo"));
            return o("idTransazione", p.id, "beneficiario", p.data.get("tipo"));
        });
        // card protection (PRO-4): geo-blocking and usage limits, each verified then confirmed
        s.route("GET", "/v1.0/utente/geoblocco/{numeroCarta}", STRONG, r -> {
            Card c = card(r, "numeroCarta");
            return o("tipoGeoBlocco", c.geoblocco.get("areaGeografica"), "descrizione",
                    Boolean.TRUE.equals(c.geoblocco.get("attivo")) ? "Carta utilizzabile solo in "
                            + c.geoblocco.get("areaGeografica") : "Nessun blocco geografico",
                    "dataScadenza", c.geoblocco.get("dataScadenza"));
        });
        s.route("POST", "/v1.0/utente/geoblocco/{numeroCarta}/transazioni", STRONG, r -> {
            Card c = card(r, "numeroCarta");
            String area = r.s("geoBlocco.tipoGeoBlocco");
            if (area == null) {
                throw bad("GEO001", "Scegli l'area di utilizzo");
            }
            Pending p = r.bank.newPending("GEOBLOCCO", null);
            p.data.put("carta", c.number);
            p.data.put("area", area);
            p.data.put("dataScadenza", r.s("geoBlocco.dataScadenza"));
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v1.0/utente/geoblocco/{numeroCarta}/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pendingOf(r, "GEOBLOCCO");
            checkOtp(r);
            r.bank.pending.remove(p.id);
            Card c = r.bank.cards.get(p.data.get("carta"));
            c.geoblocco.put("areaGeografica", p.data.get("area"));
            c.geoblocco.put("attivo", !"XX".equals(p.data.get("area")));
            c.geoblocco.put("dataScadenza", p.data.get("dataScadenza"));
            return o("esito", "OK");
        });
        s.route("GET", "/v1.0/utente/limitioperativi/{numeroCarta}", STRONG, r -> {
            Card c = card(r, "numeroCarta");
            Map<String, Object> m = new LinkedHashMap<>(o("contactless", true, "eCommerce", true, "gambling", false,
                    "tipoEcommerce", "STANDARD", "importoMaxEcommerce", o("divisa", "EUR", "importo", 500L)));
            m.putAll(c.limiti);
            return m;
        });
        s.route("POST", "/v1.0/utente/limitioperativi/{numeroCarta}/transazioni", STRONG, r -> {
            Card c = card(r, "numeroCarta");
            if (r.at("limitiOperativi") == null || !r.at("limitiOperativi").isJsonObject()) {
                throw bad("LIM001", "Limiti mancanti");
            }
            Pending p = r.bank.newPending("LIMITI", null);
            p.data.put("carta", c.number);
            p.data.put("limiti", BankServer.GSON.fromJson(r.at("limitiOperativi"), LinkedHashMap.class));
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v1.0/utente/limitioperativi/{numeroCarta}/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pendingOf(r, "LIMITI");
            checkOtp(r);
            r.bank.pending.remove(p.id);
            Card c = r.bank.cards.get(p.data.get("carta"));
            @SuppressWarnings("unchecked")
            Map<String, Object> limits = (Map<String, Object>) p.data.get("limiti");
            c.limiti.putAll(limits);
            return o("esito", "OK");
        });
        // PIN reprint (zalratec): state of the request, verify, confirm
        s.route("GET", "/v1.0/utente/zalratec/{numeroCarta}", STRONG, r -> {
            Card c = card(r, "numeroCarta");
            Object requested = c.limiti.get("pinRichiesto");
            return o("richiedibile", requested == null, "statoRichiesta", requested == null ? "NON_RICHIESTO" : "RICHIESTO",
                    "dataRichiesta", requested, "tipoRichiesta", requested == null ? null : c.limiti.get("pinInvio"),
                    "numeroTelefono", "+39 " + Bank.mask(r.bank.user.telefono), "utenza", r.bank.user.username,
                    "indirizzoFiliale", o("intestazione", "Filiale di Sondrio", "filiale", "0123", "indirizzo",
                            "Piazza Garibaldi 16", "localita", "Sondrio"));
        });
        s.route("POST", "/v1.0/utente/zalratec/update/transazioni", STRONG, r -> {
            Card c = r.bank.cardByAny(r.s("numeroCarta"));
            if (c == null) {
                throw notFound("Carta");
            }
            Pending p = r.bank.newPending("RISTAMPA_PIN", null);
            p.data.put("carta", c.number);
            p.data.put("tipoInvio", r.s("tipoInvio"));
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v1.0/utente/zalratec/update/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pendingOf(r, "RISTAMPA_PIN");
            checkOtp(r);
            r.bank.pending.remove(p.id);
            Card c = r.bank.cards.get(p.data.get("carta"));
            c.limiti.put("pinRichiesto", Bank.today());
            c.limiti.put("pinInvio", p.data.get("tipoInvio"));
            return o("statoRichiesta", "RICHIESTO", "dataRicezionePin", Bank.fmt(new java.util.Date(
                    System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
        });
        // expired identity document (PRO-2): the upload is verified, then signed with the OTP
        s.route("POST", "/v1.0/utente/documentiscaduti/transazioni", STRONG, r -> {
            String type = r.headers.getOrDefault("content-type", "");
            boolean hasContent = type.startsWith("multipart/") || r.s("frontImage") != null || r.s("pdf") != null
                    || r.s("immagineFronte") != null || r.json().size() > 0;
            if (!hasContent) {
                throw bad("DOC001", "Allega le foto o il PDF del documento");
            }
            Pending p = r.bank.newPending("DOCUMENTO", null);
            p.data.put("numeroDocumento", r.s("numeroDocumento"));
            p.data.put("dataScadenza", r.s("dataScadenza"));
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v2.0/utente/documentiscaduti/transazioni/{idTransazione}", STRONG, r -> {
            Pending p = pendingOf(r, "DOCUMENTO");
            checkOtp(r);
            r.bank.pending.remove(p.id);
            DOCUMENT.put("stato", "IN_CORSO");
            if (p.data.get("numeroDocumento") != null) {
                DOCUMENT.put("numeroDocumento", p.data.get("numeroDocumento"));
            }
            if (p.data.get("dataScadenza") != null) {
                DOCUMENT.put("dataScadenza", p.data.get("dataScadenza"));
            }
            return o("esito", "OK", "stato", DOCUMENT.get("stato"));
        });
        s.route("GET", "/v1.0/fetchImage", STRONG, r -> new Reply(204, null));
    }

    // ---- branch finder ---------------------------------------------------------------------

    static final Object[][] BRANCHES = {
        {"F001", "Filiale di Sondrio", "Piazza Garibaldi 16", "Sondrio", "SO", "23100", 46.1699, 9.8715, "0342 528111", true},
        {"F002", "Filiale di Milano", "Via Santa Maria Fulcorina 1", "Milano", "MI", "20123", 45.4636, 9.1824, "02 8536111", true},
        {"F003", "Filiale di Lecco", "Via Cavour 42", "Lecco", "LC", "23900", 45.8566, 9.3977, "0341 282111", false},
        {"F004", "Filiale di Bergamo", "Via XX Settembre 30", "Bergamo", "BG", "24122", 45.6949, 9.6685, "035 4172111", true},
        {"F005", "Filiale di Roma", "Via Cesare Battisti 127", "Roma", "RM", "00187", 41.8978, 12.4833, "06 695191", false},
    };

    /** Distance in km between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double dbl(String s, double def) {
        try {
            return s == null ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static void registerBranches(BankServer s) {
        // geocms: /Server/servlet/{servlet}?method_name&x(lng)&y(lat)&distanza(m)&idLayer&maxResult
        s.route("GET", "/Server/servlet/{servlet}", PUBLIC, r -> branches(r));
        s.route("GET", "/geocms/{servlet}", PUBLIC, r -> branches(r));
    }

    static Object branches(Req r) {
        double lng = dbl(r.q("x"), 9.8715);
        double lat = dbl(r.q("y"), 46.1699);
        double maxKm = dbl(r.q("distanza"), 50000) / 1000.0;
        int max = (int) dbl(r.q("maxResult"), 50);
        String layer = r.q("idLayer");
        List<Object> layers = new ArrayList<>();
        int total = 0;
        for (String name : new String[] {"FILIALI", "ATM"}) {
            if (layer != null && !layer.isEmpty() && !layer.equalsIgnoreCase(name)) {
                continue;
            }
            List<Object[]> near = new ArrayList<>();
            for (Object[] b : BRANCHES) {
                if ("ATM".equals(name) && !((Boolean) b[9])) {
                    continue;
                }
                double d = km(lat, lng, (Double) b[6], (Double) b[7]);
                if (d <= maxKm) {
                    near.add(new Object[] {b, d});
                }
            }
            near.sort((x, y) -> Double.compare((Double) x[1], (Double) y[1]));
            List<Object> results = new ArrayList<>();
            for (Object[] n : near) {
                if (results.size() >= max) {
                    break;
                }
                Object[] b = (Object[]) n[0];
                Map<String, Object> main = o("idfiliale", b[0], "idatm", "ATM".equals(name) ? "A" + b[0] : null,
                        "descrizione", b[1], "indirizzo", b[2], "citta", b[3], "provincia", b[4], "cap", b[5],
                        "telefono", b[8], "bancomat", ((Boolean) b[9]) ? "S" : "N", "abi", "05696",
                        "is_aperta_sabato", "N", "distanza", String.format(Locale.ROOT, "%.1f", (Double) n[1]));
                for (String day : new String[] {"lunedi", "martedi", "mercoledi", "giovedi", "venerdi", "sabato", "domenica"}) {
                    // hours as the app reads them: HHmm without a separator ("820" is 08:20)
                    main.put(day + "_mat_inizio", "820");
                    main.put(day + "_mat_fine", "1320");
                    main.put(day + "_pom_inizio", "1430");
                    main.put(day + "_pom_fine", "1600");
                }
                results.add(o("id", "ATM".equals(name) ? "A" + b[0] : b[0], "name", b[1], "geom",
                        o("lat", b[6], "lng", b[7]), "data", o("main", main)));
            }
            total += results.size();
            layers.add(o("name", name, "results", results));
        }
        return o("layers", layers, "total", total);
    }
}
