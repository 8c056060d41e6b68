/*
 * Stand-in for the bank's REST backend (not served): the payments other than transfers (MAV, postal
 * slip, vehicle tax, payment notice, phone and card top-ups, recurring top-ups). Each one is a
 * verification (the amount, fee and payee computed from the request, a transaction opened) and a
 * confirmation with the OTP that debits the account and records the order.
 */
package stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.bank.Bank.Account;
import stubs.bank.Bank.Card;
import stubs.bank.Bank.Order;
import stubs.bank.Bank.Pending;
import stubs.bank.BankServer.ApiError;
import stubs.bank.BankServer.Reply;
import stubs.bank.BankServer.Req;

import static stubs.bank.Api.STRONG;
import static stubs.bank.Api.bad;
import static stubs.bank.Api.challenge;
import static stubs.bank.Api.checkFunds;
import static stubs.bank.Api.notFound;
import static stubs.bank.Bank.importo;
import static stubs.bank.Bank.money;
import static stubs.bank.Bank.o;

final class Payments {

    private Payments() {
    }

    /** How a kind of payment reads its request and shapes its answers. */
    interface Shape {
        /** Fills p.data from the request (amount "importo", fee "commissioni", payee "beneficiario"). */
        void verify(Req r, Pending p);

        /** Extra fields of both answers, from the pending data (and the order once executed). */
        Map<String, Object> answer(Bank b, Pending p, Order done);
    }

    static final String[] CODE_KEYS = {"codiceSMS", "codiceOTP"};

    static void checkOtp(Req r) {
        JsonObject body = r.json();
        for (String k : CODE_KEYS) {
            if (body.has(k) && body.get(k).isJsonPrimitive()) {
                if (!body.get(k).getAsString().trim().equals(r.bank.user.otp)) {
                    throw new ApiError(400, "SEC306", "Codice di conferma non valido");
                }
                return;
            }
        }
        Api.checkOtp(r);
    }

    static Account debitAccount(Req r, String accountParam) {
        Account a = accountParam == null ? null : r.bank.accountByAny(r.p(accountParam));
        if (a == null) {
            for (String k : new String[] {"idConto", "idRapporto", "contoDiPagamentoBollettinoPostale"}) {
                if (r.s(k) != null && r.bank.accountByAny(r.s(k)) != null) {
                    a = r.bank.accountByAny(r.s(k));
                }
            }
        }
        if (a == null && accountParam == null) {
            // no account in the path or body: the customer's default account pays
            a = r.bank.accounts.get(r.bank.user.defaultAccountId);
        }
        if (a == null) {
            throw notFound("Rapporto di addebito");
        }
        return a;
    }

    /** Registers the verify (POST) and confirm (PUT) routes of one kind of payment. */
    static void payment(BankServer s, String tipo, String verifyPath, String accountParam, String confirmPath,
            Shape shape) {
        s.route("POST", verifyPath, STRONG, r -> {
            Account a = debitAccount(r, accountParam);
            Pending p = r.bank.newPending(tipo, a.id);
            shape.verify(r, p);
            BigDecimal amount = (BigDecimal) p.data.get("importo");
            if (amount == null || amount.signum() <= 0) {
                r.bank.pending.remove(p.id);
                throw bad("IMP001", "Importo non valido");
            }
            BigDecimal fee = (BigDecimal) p.data.getOrDefault("commissioni", Bank.ZERO);
            try {
                checkFunds(a, amount.add(fee));
            } catch (ApiError e) {
                r.bank.pending.remove(p.id);
                throw e;
            }
            Map<String, Object> m = challenge(r.bank, p);
            m.putAll(shape.answer(r.bank, p, null));
            return m;
        });
        s.route("PUT", confirmPath, STRONG, r -> {
            Pending p = r.bank.pending.get(r.p("idTransazione"));
            if (p == null || !p.kind.equals(tipo)) {
                throw new ApiError(404, "TRX404", "Transazione non trovata o gia' confermata");
            }
            checkOtp(r);
            Bank b = r.bank;
            b.pending.remove(p.id);
            Account a = b.accounts.get(p.accountId);
            BigDecimal amount = (BigDecimal) p.data.get("importo");
            BigDecimal fee = (BigDecimal) p.data.getOrDefault("commissioni", Bank.ZERO);
            checkFunds(a, amount.add(fee));
            String payee = String.valueOf(p.data.get("beneficiario"));
            b.post(a, label(tipo) + " " + payee, "50", label(tipo), amount.negate());
            if (fee.signum() > 0) {
                b.post(a, "Commissioni " + label(tipo).toLowerCase(Locale.ITALY), "66", "Commissioni", fee.negate());
            }
            Order d = b.newOrder(tipo, a.id, payee, null, (String) p.data.get("causale"), amount, fee);
            for (Map.Entry<String, Object> e : p.data.entrySet()) {
                if (!d.extra.containsKey(e.getKey()) && !e.getKey().equals("importo") && !e.getKey().equals("commissioni")
                        && !e.getKey().equals("beneficiario") && !e.getKey().equals("causale")) {
                    d.extra.put(e.getKey(), e.getValue());
                }
            }
            if (p.data.get("carta") != null) {
                Card c = b.cards.get(p.data.get("carta"));
                if (c != null) {
                    b.post(c, "Ricarica da " + a.label, amount);
                }
            }
            Map<String, Object> m = o("idTransazione", p.id, "idDisposizione", d.id, "stato", d.stato,
                    "dataEsecuzione", d.date, "dataInvio", d.date, "oraInvio", d.time);
            m.putAll(shape.answer(b, p, d));
            return m;
        });
    }

    static String label(String tipo) {
        switch (tipo) {
            case "MAV": return "Pagamento MAV";
            case "BOLLETTINO_POSTALE": return "Bollettino postale";
            case "BOLLO_AUTO": return "Bollo auto";
            case "RICARICA_TELEFONICA": return "Ricarica telefonica";
            case "RICARICA_CARTA_CONTO": return "Ricarica carta";
            case "RICARICA_CARTA_PREPAGATA": return "Ricarica carta prepagata";
            case "PAGO_PA": return "Avviso di pagamento";
            default: return tipo;
        }
    }

    static BigDecimal num(Req r, String... paths) {
        for (String path : paths) {
            BigDecimal v = money(r.s(path));
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static String first(Req r, String... paths) {
        for (String path : paths) {
            if (r.s(path) != null && !r.s(path).isEmpty()) {
                return r.s(path);
            }
        }
        return null;
    }

    static Map<String, Object> rapportoBreve(Bank b, String accountId) {
        Account a = b.accounts.get(accountId);
        return o("idRapporto", a.id, "codiceRapporto", a.number, "intestazione", b.intestatario(), "alias", a.label);
    }

    // ---------------------------------------------------------------------------------------

    static void register(BankServer s) {
        // MAV: payability check, fee, verify, pay, detail
        s.route("POST", "/v1.0/utente/mav/stato-pagabilita", STRONG, r -> {
            String code = r.s("codiceIdentificativo");
            boolean ok = code != null && code.matches("[0-9]{17}");
            return o("statusCode", ok ? 200 : 400, "statusCodeValue", ok ? 200 : 400, "body", o());
        });
        s.route("POST", "/v1.0/utente/mav/rapporti/{idRapporto}/commissioni", STRONG,
                r -> o("commissione", new BigDecimal("1.50")));
        payment(s, "MAV", "/v1.0/utente/mav/rapporti/{idRapporto}/transazioni", "idRapporto",
                "/v1.0/utente/mav/rapporti/{idRapporto}/transazioni/{idTransazione}", new Shape() {
                    public void verify(Req r, Pending p) {
                        String code = r.s("codiceIdentificativo");
                        if (code == null || !code.matches("[0-9]{17}")) {
                            throw bad("MAV001", "Codice MAV non valido: servono 17 cifre");
                        }
                        p.data.put("importo", num(r, "importo"));
                        p.data.put("commissioni", new BigDecimal("1.50"));
                        p.data.put("beneficiario", "MAV " + code);
                        p.data.put("codiceIdentificativo", code);
                        p.data.put("causale", r.s("noteUtente"));
                    }

                    public Map<String, Object> answer(Bank b, Pending p, Order d) {
                        Account a = b.accounts.get(p.accountId);
                        BigDecimal amount = (BigDecimal) p.data.get("importo");
                        BigDecimal fee = (BigDecimal) p.data.get("commissioni");
                        return o("importoEntita", amount, "identificativoEntita",
                                o("codiceIdentificativoMav", p.data.get("codiceIdentificativo")), "datiContabili",
                                o("commissione", fee, "importoTotale", amount.add(fee)), "dettaglioPagamento",
                                o("dataDiPagamento", Bank.today(), "identificativoPagamento",
                                        d == null ? null : d.id, "note", p.data.get("causale")),
                                "coordinatePagamentoDiAddebito", o("idRapporto", Long.valueOf(a.id), "intestatario",
                                        b.intestatario(), "numeroRapporto", a.number, "modalitaDiPagamento", "ADDEBITO"),
                                "beneficiario", p.data.get("beneficiario"), "debitore", a.iban);
                    }
                });
        s.route("GET", "/v1.0/utente/mav/{idDisposizione}", STRONG, r -> {
            Order d = Api.order(r, "idDisposizione");
            return o("codiceIdentificativoMav", d.extra.get("codiceIdentificativo"), "codiceIdentificativoPagamento",
                    d.id, "commissioni", d.fee, "dataEsecuzione", d.date, "importo", d.amount, "note", d.causale,
                    "numeroRapportoAddebito", r.bank.accounts.get(d.accountId).number);
        });

        // postal slip
        s.route("GET", "/v1.0/utente/bollettinipostali/rapporti", STRONG, r -> originalRapporti(r.bank));
        s.route("POST", "/v1.0/utente/bollettinipostali/rapporti/{idRapporto}/commissioni", STRONG,
                r -> o("commissioni", new BigDecimal("2.00")));
        s.route("POST", "/v1.0/utente/scansione-symerix", STRONG, r -> {
            String image = r.s("base64Scansione");
            if (image == null || image.isEmpty()) {
                throw bad("SCN001", "Immagine del bollettino mancante");
            }
            // no reading engine here: the slip data is derived from the image bytes
            int h = Math.abs(image.hashCode());
            return o("numeroContoPostale", String.format("%012d", h % 1000000000000L), "importo",
                    new BigDecimal(h % 20000).movePointLeft(2).add(new BigDecimal("10.00")), "tipoBollettino", "TD896",
                    "numeroBollettino", String.format("%018d", (long) h * 7919L % 1000000000000000000L));
        });
        payment(s, "BOLLETTINO_POSTALE", "/v2.0/utente/bollettinipostali/rapporti/{idRapporto}/transazioni", "idRapporto",
                "/v1.0/utente/bollettinipostali/rapporti/{idRapporto}/transazioni/{idTransazione}", new Shape() {
                    public void verify(Req r, Pending p) {
                        String conto = first(r, "numeroContoPostale", "contoCorrentePostale");
                        p.data.put("importo", num(r, "dettagliPagamento.importo", "importo"));
                        p.data.put("commissioni", new BigDecimal("2.00"));
                        p.data.put("beneficiario", first(r, "intestazioneContoPostale", "beneficiario", "numeroContoPostale")
                                == null ? "Conto postale" : first(r, "intestazioneContoPostale", "beneficiario",
                                        "numeroContoPostale"));
                        p.data.put("numeroContoPostale", conto);
                        p.data.put("numeroBollettino", first(r, "numeroBollettino", "codiceBollettino"));
                        p.data.put("tipoBollettino", first(r, "tipoBollettino", "categoria"));
                        p.data.put("causale", first(r, "causale", "dettagliPagamento.causale"));
                        p.data.put("debitore", first(r, "debitore"));
                    }

                    public Map<String, Object> answer(Bank b, Pending p, Order d) {
                        BigDecimal amount = (BigDecimal) p.data.get("importo");
                        BigDecimal fee = (BigDecimal) p.data.get("commissioni");
                        return o("tipoAutorizzazione", b.user.modAuth, "idBollettino",
                                d == null ? null : Integer.valueOf(d.id), "importo", amount, "importoTotale",
                                amount.add(fee), "commissioniBanca", fee, "commissioniPoste", Bank.ZERO,
                                "commissioniPosteAggiuntive", Bank.ZERO, "numeroContoPostale",
                                p.data.get("numeroContoPostale"), "intestazioneContoPostale", p.data.get("beneficiario"),
                                "numeroBollettino", p.data.get("numeroBollettino"), "tipoBollettino",
                                p.data.get("tipoBollettino"), "numeroRapportoAddebito",
                                b.accounts.get(p.accountId).number, "causale", p.data.get("causale"), "stato",
                                d == null ? null : d.stato);
                    }
                });
        s.route("GET", "/v1.0/utente/bollettinipostali/{idDisposizione}", STRONG, r -> {
            Order d = Api.order(r, "idDisposizione");
            Map<String, Object> m = o("importo", d.amount, "importoTotale", d.amount.add(d.fee), "commissioniBanca", d.fee,
                    "commissioniPoste", Bank.ZERO, "commissioniPosteAggiuntive", Bank.ZERO, "intestazioneContoPostale",
                    d.beneficiario, "numeroRapportoAddebito", r.bank.accounts.get(d.accountId).number,
                    "dataEsecuzione", d.date, "causale", d.causale);
            m.putAll(d.extra);
            return m;
        });

        // vehicle tax: the tax is computed from vehicle type, region and due date
        s.route("GET", "/v1.0/dratetia/regioni", STRONG, r -> o("regioni", new Object[] {
            o("codice", "03", "descrizione", "Lombardia"), o("codice", "12", "descrizione", "Lazio"),
            o("codice", "05", "descrizione", "Veneto"), o("codice", "01", "descrizione", "Piemonte")}));
        s.route("GET", "/v1.0/dratetia/tipiveicolo", STRONG, r -> o("tipoVeicolo", new Object[] {
            o("codice", "01", "descrizione", "AUTOVEICOLO"), o("codice", "04", "descrizione", "MOTOVEICOLO"),
            o("codice", "02", "descrizione", "RIMORCHIO")}));
        payment(s, "BOLLO_AUTO", "/v1.0/dratetia/rapporti/{idRapporto}/transazioni", "idRapporto",
                "/v1.0/dratetia/rapporti/{idRapporto}/transazioni/{idTransazione}", new Shape() {
                    public void verify(Req r, Pending p) {
                        String targa = r.s("targa");
                        if (targa == null || !targa.toUpperCase(Locale.ROOT).matches("[A-Z0-9]{5,8}")) {
                            throw bad("DRT001", "Targa non valida");
                        }
                        String tipo = first(r, "tipoVeicolo.codice", "tipoVeicolo");
                        BigDecimal base = "04".equals(tipo) ? new BigDecimal("45.00")
                                : "02".equals(tipo) ? new BigDecimal("20.00") : new BigDecimal("180.00");
                        String regione = first(r, "regione.codice", "regione");
                        if ("12".equals(regione)) {
                            base = base.multiply(new BigDecimal("1.10")).setScale(2, BigDecimal.ROUND_HALF_UP);
                        }
                        p.data.put("importoTassa", base);
                        p.data.put("importo", base);
                        p.data.put("commissioni", new BigDecimal("1.87"));
                        p.data.put("beneficiario", "Bollo " + targa.toUpperCase(Locale.ROOT));
                        p.data.put("targa", targa.toUpperCase(Locale.ROOT));
                        // a past period names its due month; the current one sends none
                        p.data.put("scadenza", first(r, "meseScadenza") == null ? null
                                : first(r, "meseScadenza") + "/" + first(r, "annoScadenza"));
                        JsonElement debitore = r.at("debitore");
                        p.data.put("debitore", debitore == null ? null
                                : BankServer.GSON.fromJson(debitore, LinkedHashMap.class));
                    }

                    public Map<String, Object> answer(Bank b, Pending p, Order d) {
                        BigDecimal amount = (BigDecimal) p.data.get("importo");
                        BigDecimal fee = (BigDecimal) p.data.get("commissioni");
                        List<String> causale = new ArrayList<>();
                        causale.add("Tassa automobilistica " + p.data.get("targa")
                                + (p.data.get("scadenza") == null ? "" : " scadenza " + p.data.get("scadenza")));
                        return o("id", d == null ? null : d.id, "idStampa", d == null ? null : "ST" + d.id,
                                "identificativoOperazione", d == null ? p.id : d.cro, "importo", amount, "importoTassa",
                                p.data.get("importoTassa"), "interessi", Bank.ZERO, "sanzioni", Bank.ZERO,
                                "commissioni", fee, "importoTotale", amount.add(fee), "causale", causale, "tipoCausale",
                                "BOLLO", "debitore", p.data.get("debitore"));
                    }
                });

        // payment notice (pagoPA / GarteVo): the creditor fixes the amount; here it is derived from
        // the notice code (an 18-digit code; the last 6 digits are the amount in cents, at least 1 euro)
        payment(s, "PAGO_PA", "/v1.0/utente/gartevo/rapporti/{idRapporto}/transazioni", "idRapporto",
                "/v1.0/utente/gartevo/rapporti/{idRapporto}/transazioni/{idTransazione}", new Shape() {
                    public void verify(Req r, Pending p) {
                        String code = r.s("codiceAvviso");
                        String cfEnte = r.s("codiceFiscaleEnteCreditore");
                        if (code == null || !code.matches("[0-9]{18}")) {
                            throw bad("GAR001", "Codice avviso non valido: servono 18 cifre");
                        }
                        if (cfEnte == null || !cfEnte.matches("[0-9]{11}")) {
                            throw bad("GAR002", "Codice fiscale dell'ente non valido");
                        }
                        BigDecimal amount = new BigDecimal(code.substring(12)).movePointLeft(2).max(BigDecimal.ONE)
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        p.data.put("importo", amount);
                        p.data.put("commissioni", new BigDecimal("1.00"));
                        p.data.put("codiceAvviso", code);
                        p.data.put("codiceFiscaleEnteCreditore", cfEnte);
                        p.data.put("codiceContestoPagamento", "CCP" + code.substring(0, 6) + p.id.substring(0, 8));
                        p.data.put("beneficiario", "Ente " + cfEnte);
                        p.data.put("causale", r.s("note"));
                        JsonElement debitore = r.at("debitore");
                        p.data.put("debitore", debitore == null ? null
                                : BankServer.GSON.fromJson(debitore, LinkedHashMap.class));
                    }

                    public Map<String, Object> answer(Bank b, Pending p, Order d) {
                        BigDecimal amount = (BigDecimal) p.data.get("importo");
                        BigDecimal fee = (BigDecimal) p.data.get("commissioni");
                        List<String> causale = new ArrayList<>();
                        causale.add("Avviso " + p.data.get("codiceAvviso"));
                        if (p.data.get("causale") != null) {
                            causale.add(String.valueOf(p.data.get("causale")));
                        }
                        return o("codiceAvviso", p.data.get("codiceAvviso"), "codiceContestoPagamento",
                                p.data.get("codiceContestoPagamento"), "codiceFiscaleEnteCreditore",
                                p.data.get("codiceFiscaleEnteCreditore"), "enteCreditore", p.data.get("beneficiario"),
                                "importo", amount, "commissioni", fee, "importoTotale", amount.add(fee), "causale",
                                causale, "note", p.data.get("causale"), "debitore", p.data.get("debitore"));
                    }
                });
        // payment notice (pagoPA / GarteVo) receipt by notice code and payment context
        s.route("GET", "/v1.0/utente/gartevo/{codiceAvviso}/{codiceContestoPagamento}/quietanza", STRONG, r -> {
            for (Order d : r.bank.orders.values()) {
                if (r.p("codiceAvviso").equals(d.extra.get("codiceAvviso"))) {
                    return o("quietanza", r.bank.receipt(d));
                }
            }
            throw notFound("Avviso " + r.p("codiceAvviso"));
        });
    }

    static List<Object> originalRapporti(Bank b) {
        List<Object> list = new ArrayList<>();
        for (Account a : b.accounts.values()) {
            list.add(o("idRapporto", Integer.valueOf(a.id), "id", a.id, "numeroRapporto", a.number, "label", a.label,
                    "intestatario", b.intestatario(), "codiceFiliale", a.branch, "iban", a.iban, "saldo", a.balance,
                    "preferito", a.id.equals(b.user.defaultAccountId)));
        }
        return list;
    }

    // ---- top-ups -----------------------------------------------------------------------------

    static final String[][] OPERATORS = {{"1", "TIM"}, {"2", "VODAFONE"}, {"3", "WINDTRE"}, {"4", "ILIAD"}};

    static void registerTopUps(BankServer s) {
        s.route("GET", "/v1.0/operatoritelefonici", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (String[] op : OPERATORS) {
                list.add(o("idOperatore", Long.valueOf(op[0]), "nomeOperatore", op[1]));
            }
            return o("operatoriTelefonici", list);
        });
        s.route("POST", "/v1.0/operatoritelefonici/{idOperatore}/{nomeOperatore}/tagli-telsalia", STRONG, r -> {
            // the app sends the prefix (3xx) and the rest of the number apart
            String number = (r.q("prefisso_telefono") == null ? "" : r.q("prefisso_telefono")) + r.q("numero_telefono");
            if (!number.matches("3[0-9]{8,9}")) {
                throw bad("TEL001", "Numero di cellulare non valido");
            }
            List<Object> list = new ArrayList<>();
            for (String v : new String[] {"5", "10", "15", "20", "30", "50"}) {
                BigDecimal amount = new BigDecimal(v).setScale(2);
                BigDecimal fee = new BigDecimal("0.50");
                list.add(o("chiaveTaglio", r.p("nomeOperatore") + "_" + v, "importo", amount, "commissione", fee,
                        "importoTotale", amount.add(fee)));
            }
            return o("tagliOperatori", list);
        });
        payment(s, "RICARICA_TELEFONICA", "/v1.0/utente/ricarichetelefoniche/transazioni", null,
                "/v1.0/utente/ricarichetelefoniche/transazioni/{idTransazione}", new Shape() {
                    public void verify(Req r, Pending p) {
                        String number = r.s("numeroTelefono");
                        if (number == null || !number.replace("+39", "").matches("3[0-9]{8,9}")) {
                            throw bad("TEL001", "Numero di cellulare non valido");
                        }
                        p.data.put("importo", num(r, "taglioOperatore.importo"));
                        p.data.put("commissioni", num(r, "taglioOperatore.commissione") == null ? Bank.ZERO
                                : num(r, "taglioOperatore.commissione"));
                        p.data.put("numeroTelefono", number);
                        p.data.put("operatore", first(r, "operatoreTelefonico.nomeOperatore"));
                        p.data.put("beneficiario", number);
                    }

                    public Map<String, Object> answer(Bank b, Pending p, Order d) {
                        String number = String.valueOf(p.data.get("numeroTelefono")).replace("+39", "");
                        return o("importo", p.data.get("importo"), "commissione", p.data.get("commissioni"),
                                "beneficiario", p.data.get("numeroTelefono"), "idRicarica",
                                d == null ? null : Integer.valueOf(d.id), "rapporto", rapportoBreve(b, p.accountId),
                                "telefono", o("numero", number.substring(3), "prefisso", number.substring(0, 3), "operatore",
                                        o("nomeOperatore", p.data.get("operatore"))), "operazioneVeloce", d != null && !d.quick);
                    }
                });
        // the phone top-up has no account in its path: the default account pays
        s.route("GET", "/v1.0/utente/ricarichetelefoniche/{id}/dettaglio", STRONG, r -> phoneDetail(r));
        s.route("GET", "/v1.0/utente/ricarichetelefoniche/{id}", STRONG, r -> phoneDetail(r));
        s.route("GET", "/v1.0/utente/ricarichetelefoniche/{id}/ripeti", STRONG, r -> phoneDetail(r));

        // card top-ups (account card and prepaid)
        s.route("GET", "/v1.0/utente/ricarichecarte/rapporti", STRONG, r -> originalRapporti(r.bank));
        s.route("GET", "/v1.0/utente/carte/{numeroCarta}", STRONG, r -> {
            Card c = r.bank.cardByAny(r.p("numeroCarta"));
            String type = c == null ? (r.p("numeroCarta").startsWith("4") ? "CARTA_PREPAGATA" : "CARTA_CONTO")
                    : "PREPAGATA".equals(c.kind) ? "CARTA_PREPAGATA" : "CARTA_CONTO";
            return o("tipoCarta", type, "commissioni", "CARTA_PREPAGATA".equals(type) ? new BigDecimal("1.00") : Bank.ZERO);
        });
        s.route("POST", "/v1.0/utente/ricarichecarte/rapporti/{idRapporto}/tagli", STRONG, r -> {
            List<Object> list = new ArrayList<>();
            for (String v : new String[] {"25", "50", "100", "250"}) {
                list.add(o("chiaveTaglio", "T" + v, "importo", new BigDecimal(v).setScale(2)));
            }
            list.add(o("chiaveTaglio", "ALTRO", "importo", null));
            return new Reply(200, list).header("importoMinimoRicarica", "10")
                    .header("importoMassimoRicarica", "2500");
        });
        s.route("GET", "/v1.0/utente/ricarichecarteconto/frequenze", STRONG, r -> frequencies());
        s.route("GET", "/v1.0/utente/ricaricheprepagate/frequenze", STRONG, r -> frequencies());
        for (String[] kind : new String[][] {{"ricarichecarteconto", "RICARICA_CARTA_CONTO"},
                {"ricaricheprepagate", "RICARICA_CARTA_PREPAGATA"}}) {
            String base = "/v1.0/utente/" + kind[0];
            payment(s, kind[1], base + "/rapporti/{idRapporto}/transazioni", "idRapporto",
                    base + "/rapporti/{idRapporto}/transazioni/{idTransazione}", new Shape() {
                        public void verify(Req r, Pending p) {
                            String number = r.s("numeroCarta");
                            if (number == null || !number.replace(" ", "").matches("[0-9]{16}")) {
                                throw bad("RIC001", "Numero di carta non valido");
                            }
                            BigDecimal amount = num(r, "dettagliPagamento.importo", "importo");
                            if (amount != null && (amount.compareTo(BigDecimal.TEN) < 0
                                    || amount.compareTo(new BigDecimal("2500")) > 0)) {
                                throw bad("RIC002", "Importo fuori dai limiti (10 - 2500 euro)");
                            }
                            p.data.put("importo", amount);
                            p.data.put("commissioni", kind[1].endsWith("PREPAGATA") ? new BigDecimal("1.00") : Bank.ZERO);
                            p.data.put("numeroCarta", number.replace(" ", ""));
                            p.data.put("beneficiario", Bank.mask(number.replace(" ", "")));
                            p.data.put("causale", r.s("descrizione"));
                            p.data.put("frequenza", r.s("frequenza"));
                            p.data.put("dataEsecuzione", r.s("dataEsecuzione"));
                            Card c = r.bank.cardByAny(number.replace(" ", ""));
                            if (c != null) {
                                p.data.put("carta", c.number);
                            }
                        }

                        public Map<String, Object> answer(Bank b, Pending p, Order d) {
                            BigDecimal amount = (BigDecimal) p.data.get("importo");
                            BigDecimal fee = (BigDecimal) p.data.get("commissioni");
                            if (d != null && p.data.get("frequenza") != null
                                    && !"NON_RICORRENTE".equals(p.data.get("frequenza"))) {
                                String start = p.data.get("dataEsecuzione") == null ? d.date
                                        : String.valueOf(p.data.get("dataEsecuzione"));
                                if (Api.parseDate(start) != null) {
                                    start = Bank.fmt(Api.parseDate(start));
                                }
                                b.addRecurring(d.id, (String) p.data.get("numeroCarta"), (String) p.data.get("causale"),
                                        (String) p.data.get("frequenza"), amount, start, p.accountId);
                            }
                            return o("idRicarica", d == null ? null : d.id, "numeroCarta", p.data.get("numeroCarta"),
                                    "descrizione", p.data.get("causale"), "frequenza", p.data.get("frequenza"),
                                    "dettagliPagamento", o("importo", amount, "commissione", fee, "importoTotale",
                                            amount.add(fee)), "importo", amount, "commissione", fee, "importoTotale",
                                    amount.add(fee), "rapporto", rapportoBreve(b, p.accountId), "data",
                                    o("dataEsecuzione", d == null ? null : d.date, "dataInizio",
                                            p.data.get("dataEsecuzione")), "operazioneVeloce", d != null && !d.quick);
                        }
                    });
            s.route("GET", base + "/{idRicarica}", STRONG, r -> {
                Order d = Api.order(r, "idRicarica");
                return o("idRicarica", d.id, "numeroCarta", d.extra.get("numeroCarta"), "descrizione", d.causale,
                        "frequenza", d.extra.get("frequenza"), "operazioneVeloce", !d.quick, "data",
                        o("dataEsecuzione", d.date, "dataInizio", d.extra.get("dataEsecuzione")), "dettagliPagamento",
                        o("importo", d.amount, "commissione", d.fee, "importoTotale", d.amount.add(d.fee)), "rapporto",
                        rapportoBreve(r.bank, d.accountId));
            });
        }

        // recurring card top-ups: list, detail, cancel (verify + confirm)
        s.route("GET", "/v1.0/utente/ricarichecartecontoricorrenti", STRONG, r -> {
            List<Object> active = new ArrayList<>();
            for (Map<String, Object> rec : r.bank.recurring.values()) {
                if ("ATTIVA".equals(rec.get("stato"))) {
                    active.add(rec);
                }
            }
            return active;
        });
        s.route("GET", "/v1.0/utente/ricarichecartecontoricorrenti/{idRicarica}", STRONG, r -> {
            Map<String, Object> rec = r.bank.recurring.get(r.p("idRicarica"));
            if (rec == null) {
                throw notFound("Ricarica ricorrente " + r.p("idRicarica"));
            }
            Map<String, Object> m = new LinkedHashMap<>(rec);
            m.put("rapporto", rapportoBreve(r.bank, (String) rec.get("idRapporto")));
            return m;
        });
        s.route("POST", "/v1.0/utente/ricarichecartecontoricorrenti/{idRicarica}/transazioni", STRONG, r -> {
            Map<String, Object> rec = r.bank.recurring.get(r.p("idRicarica"));
            if (rec == null || !"ATTIVA".equals(rec.get("stato"))) {
                throw notFound("Ricarica ricorrente " + r.p("idRicarica"));
            }
            Pending p = r.bank.newPending("ANNULLA_RICORRENTE", (String) rec.get("idRapporto"));
            p.data.put("idRicarica", r.p("idRicarica"));
            // the Identitel number the user picked for the code (null: none named)
            p.data.put("numeroIdentitel", r.s("autenticazioneSms.value"));
            return challenge(r.bank, p);
        });
        s.route("PUT", "/v1.0/utente/ricarichecartecontoricorrenti/{idRicarica}/transazioni/{idTransazione}", STRONG,
                r -> {
                    Pending p = r.bank.pending.get(r.p("idTransazione"));
                    if (p == null || !"ANNULLA_RICORRENTE".equals(p.kind)
                            || !r.p("idRicarica").equals(p.data.get("idRicarica"))) {
                        throw new ApiError(404, "TRX404", "Transazione non trovata o gia' confermata");
                    }
                    // the code typed in the sheet comes with the confirmation, token or SMS alike
                    Api.checkOtp(r);
                    r.bank.pending.remove(p.id);
                    r.bank.recurring.get(r.p("idRicarica")).put("stato", "NON_ATTIVA");
                    // kept with the recurrence (its detail shows it): the number the cancellation was confirmed on
                    r.bank.recurring.get(r.p("idRicarica")).put("numeroIdentitelAnnullamento",
                            p.data.get("numeroIdentitel"));
                    return new Reply(200, null);
                });
    }

    static Object phoneDetail(Req r) {
        Order d = Api.order(r, "id");
        // the app keeps a mobile number as its 3-digit prefix and the rest, as its form takes them
        String number = String.valueOf(d.extra.get("numeroTelefono")).replace("+39", "");
        Long idOperatore = null;
        for (String[] op : OPERATORS) {
            idOperatore = op[1].equals(d.extra.get("operatore")) ? Long.valueOf(op[0]) : idOperatore;
        }
        return o("id", d.id, "idRicarica", Integer.valueOf(d.id), "gestore", d.extra.get("operatore"), "numeroTelefono",
                d.extra.get("numeroTelefono"), "importoNetto", o("importo", d.amount.longValue(), "divisa", "EUR"),
                "commissioni", o("importo", d.fee.longValue(), "divisa", "EUR"), "rapporto",
                rapportoBreve(r.bank, d.accountId), "operazioneVeloce", !d.quick, "importo",
                o("importo", d.amount, "divisa", "EUR"), "telefono",
                o("numero", number.substring(3), "prefisso", number.substring(0, 3), "operatore",
                        o("idOperatore", idOperatore, "nomeOperatore", d.extra.get("operatore"))));
    }

    static List<Object> frequencies() {
        List<Object> list = new ArrayList<>();
        for (String f : new String[] {"NON_RICORRENTE", "SETTIMANALE", "MENSILE", "BIMESTRALE", "TRIMESTRALE",
                "QUADRIMESTRALE", "SEMESTRALE", "ANNUALE"}) {
            list.add(o("frequenza", f));
        }
        return list;
    }

    @SuppressWarnings("unused")
    private static void unused(Iterator<?> i) {
        // keeps imports used across edits
    }
}
