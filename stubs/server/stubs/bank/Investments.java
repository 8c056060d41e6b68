/*
 * Stand-in for the bank's REST backend (not served): investments. A securities deposit (holdings,
 * movements, pending orders), an asset-management mandate and deposit accounts; values, totals and
 * the overview chart are computed from the holdings.
 */
package stubs.bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.bank.BankServer.Req;

import static stubs.bank.Api.STRONG;
import static stubs.bank.Api.notFound;
import static stubs.bank.Api.parseDate;
import static stubs.bank.Bank.o;

final class Investments {

    static final class Holding {
        String code, isin, name, group, currency = "EUR";
        /** Accrued interest of a bond, as a rate ("0" for shares and cash). */
        String rateo = "0";
        BigDecimal quantity, price, avgCost;

        BigDecimal value() {
            return quantity.multiply(price).setScale(2, RoundingMode.HALF_UP);
        }
    }

    final Bank bank;
    final String depositId = "7001";
    final String depositNumber = "000000700100";
    final String subDeposit = "001";
    final List<Holding> holdings = new ArrayList<>();
    final List<Map<String, Object>> movements = new ArrayList<>();
    final List<Map<String, Object>> pendingOrders = new ArrayList<>();
    final String gpId = "8001";
    final List<Holding> gpHoldings = new ArrayList<>();
    /** A multi-line mandate: each line is a mandate of its own (id, name, holdings). */
    final String gpMultiId = "8100";
    final Map<String, String> gpLineNames = new LinkedHashMap<>();
    final Map<String, List<Holding>> gpLines = new LinkedHashMap<>();
    final String cdId = "9001";
    final List<Map<String, Object>> depositAccounts = new ArrayList<>();

    Investments(Bank bank) {
        this.bank = bank;
        holdings.add(holding("100201", "IT0000062072", "Generali Assicurazioni", "STRUMENTI_AZIONARI", "150", "18.40", "16.10"));
        holdings.add(holding("100345", "IT0003128367", "Enel", "STRUMENTI_AZIONARI", "400", "6.25", "5.80"));
        holdings.add(holding("200118", "IT0005422891", "BTP 0,90% 2031", "STRUMENTI_REDDITO_FISSO", "10000", "0.8850", "0.9700"));
        holdings.add(holding("300777", "LU0113257694", "Fondo Azionario Europa", "FONDI_E_SICAV_COLLOCATI", "85.32", "41.20", "38.00"));
        movements.add(movement("2210", "100345", "Acquisto Enel", "ACQ", 95, "400", "-2320.00"));
        movements.add(movement("2288", "200118", "Acquisto BTP 0,90% 2031", "ACQ", 60, "10000", "-9700.00"));
        movements.add(movement("2301", "200118", "Cedola BTP 0,90% 2031", "CED", 20, "0", "45.00"));
        pendingOrders.add(o("idOrdine", 5511, "numDeposito", Integer.valueOf(depositId), "numSottoDeposito", 1,
                "descrizioneTitolo", "Enel", "codiceTitolo", 100345, "codiceIsin", "IT0003128367", "descrizioneCausale",
                "Vendita", "descrizioneStato", "In attesa di esecuzione", "quantita", new BigDecimal("100"),
                "dataInizioValidita", Bank.daysAgo(1), "dataFineValidita", Bank.daysAgo(-29), "prezzoLimite",
                o("importo", new BigDecimal("6.50"), "divisa", "EUR"), "annullabile", true, "codicePiazza", "MTA",
                "codicePaese", "IT", "codiceDivisaTratt", "EUR", "dataInserimentoOrdine", Bank.daysAgo(1),
                "descrizioneStatoOrdine", "In attesa di esecuzione", "numeroRegistrazione", "5511"));
        gpHoldings.add(holding("G1", "IE00B4L5Y983", "iShares Core MSCI World", "Tasso variabile trimestrale", "120", "82.10", "70.00"));
        gpHoldings.add(holding("G2", "IT0005090318", "BTP 1,50% 2025", "Titoli da attribuire", "5000", "0.9950", "0.9800"));
        gpHoldings.get(1).rateo = "0.45";
        gpHoldings.add(holding("G3", "", "Liquidita'", "LIQUIDITA", "1", "1250.00", "1250.00"));
        gpLines.put(gpId, gpHoldings);
        // the multi-line mandate's own holdings (its cash), beside those of its lines
        gpLines.put(gpMultiId, new ArrayList<>());
        gpLines.get(gpMultiId).add(holding("M2", "", "Liquidita'", "LIQUIDITA", "1", "400.00", "400.00"));
        gpLineNames.put("8101", "Linea Azionaria Globale");
        gpLines.put("8101", new ArrayList<>());
        gpLines.get("8101").add(holding("M1", "IE00B4L5Y983", "iShares Core MSCI World", "Tasso variabile trimestrale", "50", "82.10", "75.00"));
        gpLineNames.put("8102", "Linea Obbligazionaria");
        gpLines.put("8102", new ArrayList<>());
        gpLines.get("8102").add(holding("M3", "IT0005090318", "BTP 1,50% 2025", "Titoli da attribuire", "3000", "0.9950", "0.9900"));
        depositAccounts.add(o("numeroPartita", "1", "numeroContoDeposito", "CD0001", "importo",
                o("importo", new BigDecimal("20000.00"), "divisa", "EUR"), "dataApertura", Bank.daysAgo(200),
                "dataScadenza", Bank.daysAgo(-165), "durataMesi", 12, "tassoNominale", new BigDecimal("3.00"),
                "tassoApplicato", new BigDecimal("3.00"), "stato", "ATTIVO"));
        depositAccounts.add(o("numeroPartita", "2", "numeroContoDeposito", "CD0002", "importo",
                o("importo", new BigDecimal("5000.00"), "divisa", "EUR"), "dataApertura", Bank.daysAgo(-10),
                "dataScadenza", Bank.daysAgo(-375), "durataMesi", 12, "tassoNominale", new BigDecimal("2.50"),
                "tassoApplicato", new BigDecimal("2.50"), "stato", "FUTURO"));
    }

    static Holding holding(String code, String isin, String name, String group, String qty, String price, String cost) {
        Holding h = new Holding();
        h.code = code;
        h.isin = isin;
        h.name = name;
        h.group = group;
        h.quantity = new BigDecimal(qty);
        h.price = new BigDecimal(price);
        h.avgCost = new BigDecimal(cost);
        return h;
    }

    Map<String, Object> movement(String reg, String code, String text, String causale, int daysAgo, String qty,
            String value) {
        return o("numeroRegistrazione", reg, "codiceTitolo", code, "codiceSottoDeposito", subDeposit, "descrizione", text,
                "causaleBreve", causale, "dataMovimento", Bank.daysAgo(daysAgo), "dataValuta", Bank.daysAgo(daysAgo - 2),
                "quantita", new BigDecimal(qty), "controvalore", o("importo", new BigDecimal(value), "divisa", "EUR"),
                "stato", "CONTABILIZZATO", "descrizioneStatoMovimento", "Contabilizzato", "descrizioneEstesaCausale", text,
                "intestazioneDeposito", bank.intestatario(), "divisaDiRegolamento", "EUR", "codiceDivisaTrattazione", "EUR");
    }

    static Map<String, Object> money(BigDecimal v) {
        return o("importo", v, "divisa", "EUR");
    }

    BigDecimal total(List<Holding> list) {
        BigDecimal t = Bank.ZERO;
        for (Holding h : list) {
            t = t.add(h.value());
        }
        return t;
    }

    /** The gain of holdings on what they cost, in percent ("9.47"): a mandate's, or a line's as its own dashboard shows. */
    String performance(List<Holding> list) {
        BigDecimal cost = Bank.ZERO;
        for (Holding h : list) {
            cost = cost.add(h.avgCost.multiply(h.quantity));
        }
        return total(list).subtract(cost).multiply(new BigDecimal(100)).divide(cost, 2, RoundingMode.HALF_UP).toPlainString();
    }

    BigDecimal depositTotal() {
        BigDecimal t = Bank.ZERO;
        for (Map<String, Object> d : depositAccounts) {
            if ("ATTIVO".equals(d.get("stato"))) {
                t = t.add((BigDecimal) ((Map<?, ?>) d.get("importo")).get("importo"));
            }
        }
        return t;
    }

    /** The sections' colours, one after the other, so that each slice of a chart is told apart. */
    static final String[] COLORS = {"#0A5FA8", "#3FA9F5", "#7AC943", "#F7931E", "#C1272D"};

    static List<Object> chart(List<Holding> list, boolean gp) {
        Map<String, BigDecimal> by = new LinkedHashMap<>();
        for (Holding h : list) {
            by.merge(h.group, h.value(), BigDecimal::add);
        }
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, BigDecimal> e : by.entrySet()) {
            out.add(o("tipologia", e.getKey(), "controvalore", money(e.getValue()), "colore", COLORS[i++ % COLORS.length]));
        }
        return out;
    }

    Map<String, Object> figura() {
        return o("codiceSottoDeposito", subDeposit, "intestazione", bank.intestatario());
    }

    Map<String, Object> titolo(Holding h) {
        return o("codiceTitolo", h.code, "codiceIsin", h.isin, "descrizione", h.name, "tipoRaggruppamento", h.group,
                "quantita", h.quantity, "prezzo", money(h.price), "controvalore", money(h.value()), "figura", figura(),
                "prezzoMedioCarico", money(h.avgCost), "DivisaEmittente", h.currency, "DivisaTrz", h.currency,
                "utilePerdite", money(h.price.subtract(h.avgCost).multiply(h.quantity).setScale(2, RoundingMode.HALF_UP)),
                "utilePerditePercentuale", h.price.subtract(h.avgCost).multiply(new BigDecimal(100))
                        .divide(h.avgCost, 2, RoundingMode.HALF_UP), "prezzoMercato", money(h.price), "prezzoStorico",
                money(h.avgCost), "codiceBps", h.code, "cambio", BigDecimal.ONE, "cambioStorico", BigDecimal.ONE,
                "rateo", h.rateo);
    }

    /** The holdings of a mandate: a classic one, a line, or (multi-line) all its lines together. */
    List<Holding> mandate(Req r) {
        String id = r.p("idRapporto");
        if (gpMultiId.equals(id)) {
            List<Holding> all = new ArrayList<>(gpLines.get(gpMultiId));
            for (String line : gpLineNames.keySet()) {
                all.addAll(gpLines.get(line));
            }
            return all;
        }
        if (!gpLines.containsKey(id)) {
            throw notFound("Rapporto " + id);
        }
        return gpLines.get(id);
    }

    /** A title of the securities deposit: its group as the deposit names it ("STRUMENTI AZIONARI"). */
    Map<String, Object> depositTitolo(Holding h) {
        Map<String, Object> t = titolo(h);
        t.put("tipoRaggruppamento", h.group.replace('_', ' '));
        return t;
    }

    Holding find(List<Holding> list, String code) {
        for (Holding h : list) {
            if (h.code.equals(code) || h.isin.equals(code)) {
                return h;
            }
        }
        throw notFound("Titolo " + code);
    }

    List<Object> between(List<Map<String, Object>> list, String dateKey, Req r) {
        Date from = parseDate(r.q("dataIniziale"));
        Date to = parseDate(r.q("dataFinale"));
        Date start = periodStart(r.q("identificativoPeriodo"));
        if (start != null) {
            from = start;
            to = "MS".equals(r.q("identificativoPeriodo")) ? new Date(periodStart("MC").getTime() - 1) : null;
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            Date d = parseDate(String.valueOf(m.get(dateKey)));
            if (d != null && (from != null && d.before(from) || to != null && d.after(to))) {
                continue;
            }
            out.add(m);
        }
        return out;
    }

    /** The first day of the period the app names (7GG, 15GG, 30GG, MC, MS, TC, AC); null for ALL, ALTRO (its dates) or none. */
    static Date periodStart(String period) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        if (period == null) {
            return null;
        } else if (period.matches("\\d+GG")) {
            c.add(java.util.Calendar.DAY_OF_MONTH, -Integer.parseInt(period.substring(0, period.length() - 2)));
        } else if (period.equals("MC") || period.equals("MS")) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, period.equals("MS") ? -1 : 0);
        } else if (period.equals("TC")) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.set(java.util.Calendar.MONTH, c.get(java.util.Calendar.MONTH) / 3 * 3);
        } else if (period.equals("AC")) {
            c.set(java.util.Calendar.DAY_OF_YEAR, 1);
        } else {
            return null;
        }
        return parseDate(Bank.fmt(c.getTime()));
    }

    static Investments of(Req r) {
        return r.bank.investments;
    }

    static void check(Req r, String expected) {
        if (!expected.equals(r.p("idRapporto"))) {
            throw notFound("Rapporto " + r.p("idRapporto"));
        }
    }

    static void register(BankServer s) {
        s.route("GET", "/v1.0/utente/patrimonio/cruscotto", STRONG, r -> {
            Investments inv = of(r);
            List<Object> chart = new ArrayList<>();
            Map<String, BigDecimal> by = new LinkedHashMap<>();
            for (Holding h : inv.holdings) {
                by.merge(h.group, h.value(), BigDecimal::add);
            }
            BigDecimal managed = Bank.ZERO;
            for (List<Holding> line : inv.gpLines.values()) {
                managed = managed.add(inv.total(line));
            }
            by.put("GESTIONE_PATRIMONIALE", managed);
            by.put("CONTO_DEPOSITO", inv.depositTotal());
            BigDecimal total = Bank.ZERO;
            for (Map.Entry<String, BigDecimal> e : by.entrySet()) {
                chart.add(o("tipologia", e.getKey(), "importo", money(e.getValue()), "colore", COLORS[chart.size() % COLORS.length]));
                total = total.add(e.getValue());
            }
            return o("diagramma", chart, "totalePatrimonio", money(total));
        });
        // securities deposit
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli", STRONG, r -> new Object[] {rapporto(r, of(r).depositId,
                of(r).depositNumber, "Deposito titoli", false)});
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}", STRONG, r -> {
            Investments inv = of(r);
            check(r, inv.depositId);
            Bank.Account cc = r.bank.accounts.get(r.bank.user.defaultAccountId);
            return o("numeroRapporto", inv.depositNumber, "intestazione", r.bank.intestatario(), "filiale", cc.branch,
                    "categoriaDeposito", "Amministrato", "contoCorrenteCollegato", cc.iban, "figure",
                    new Object[] {inv.figura()});
        });
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/cruscotto", STRONG, r -> {
            Investments inv = of(r);
            check(r, inv.depositId);
            return o("diagramma", chart(inv.holdings, false), "totaleControvalore", money(inv.total(inv.holdings)));
        });
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/titoli", STRONG, r -> {
            Investments inv = of(r);
            check(r, inv.depositId);
            List<Object> list = new ArrayList<>();
            for (Holding h : inv.holdings) {
                if (r.q("tipoRaggruppamento") == null || r.q("tipoRaggruppamento").equals(h.group)) {
                    list.add(inv.depositTitolo(h));
                }
            }
            return list;
        });
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/titoli/{codiceTitolo}", STRONG, r -> {
            Investments inv = of(r);
            check(r, inv.depositId);
            return inv.depositTitolo(inv.find(inv.holdings, r.p("codiceTitolo")));
        });
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/titoli/{codiceTitolo}/scheda-prodotto", STRONG,
                r -> sheet(of(r), of(r).find(of(r).holdings, r.p("codiceTitolo"))));
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/movimenti", STRONG, r -> {
            Investments inv = of(r);
            check(r, inv.depositId);
            return inv.between(inv.movements, "dataMovimento", r);
        });
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/movimenti/{numeroRegistrazione}", STRONG, r -> {
            Investments inv = of(r);
            for (Map<String, Object> m : inv.movements) {
                if (m.get("numeroRegistrazione").equals(r.p("numeroRegistrazione"))) {
                    Map<String, Object> d = new LinkedHashMap<>(m);
                    Holding h = inv.find(inv.holdings, String.valueOf(m.get("codiceTitolo")));
                    d.put("codiceIsin", h.isin);
                    d.put("prezzo", h.avgCost);
                    d.put("intestazioneDeposito", r.bank.intestatario());
                    return d;
                }
            }
            throw notFound("Movimento " + r.p("numeroRegistrazione"));
        });
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/ordiniinessere", STRONG, r -> {
            Investments inv = of(r);
            check(r, inv.depositId);
            return inv.between(inv.pendingOrders, "dataInizioValidita", r);
        });
        s.route("GET", "/v1.0/utente/rapporti-depositotitoli/{idRapporto}/ordiniinessere/{idOrdineInEssere}", STRONG, r -> {
            for (Map<String, Object> m : of(r).pendingOrders) {
                if (String.valueOf(m.get("idOrdine")).equals(r.p("idOrdineInEssere"))) {
                    Map<String, Object> d = new LinkedHashMap<>(m);
                    d.put("intestazioneDeposito", r.bank.intestatario());
                    d.put("filiale", "0123");
                    return d;
                }
            }
            throw notFound("Ordine " + r.p("idOrdineInEssere"));
        });
        // asset management
        s.route("GET", "/v2.0/utente/rapporti-gestionepatrimoniale", STRONG,
                r -> new Object[] {rapporto(r, of(r).gpId, "000000800100", "Gestione patrimoniale Bilanciata", false),
                        rapporto(r, of(r).gpMultiId, "000000810000", "Gestione multilinea", true)});
        s.route("GET", "/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}", STRONG, r -> {
            Investments inv = of(r);
            inv.mandate(r);
            String id = r.p("idRapporto");
            String name = inv.gpId.equals(id) ? "Bilanciata 40" : inv.gpMultiId.equals(id) ? "Multilinea" : inv.gpLineNames.get(id);
            Bank.Account cc = r.bank.accounts.get(r.bank.user.defaultAccountId);
            return o("numeroRapporto", "0000" + id + "00", "label", "Gestione patrimoniale " + name, "intestazione",
                    r.bank.intestatario(), "filiale", cc.branch, "contoCorrenteCollegato", cc.iban, "categoriaDeposito",
                    "Gestione", "lineaGestione", name, "multilinea", inv.gpMultiId.equals(id));
        });
        s.route("GET", "/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/cruscotto", STRONG, r -> {
            Investments inv = of(r);
            List<Holding> holdings = inv.mandate(r);
            BigDecimal total = inv.total(holdings);
            String perf = inv.performance(holdings);
            boolean multi = inv.gpMultiId.equals(r.p("idRapporto"));
            List<Object> diagram = chart(holdings, true);
            if (multi) {
                // a multi-line mandate shows one section per line, each leading to that line's mandate, then what it
                // holds itself: its cash (LIQUIDITA), which neither gains nor loses
                diagram = new ArrayList<>();
                for (Map.Entry<String, String> line : inv.gpLineNames.entrySet()) {
                    diagram.add(o("tipologia", line.getValue(), "controvalore", money(inv.total(inv.gpLines.get(line.getKey()))),
                            "colore", COLORS[diagram.size() % COLORS.length], "idRapporto", line.getKey(), "performance", inv.performance(inv.gpLines.get(line.getKey()))));
                }
                diagram.add(o("tipologia", "LIQUIDITA", "controvalore", money(inv.total(inv.gpLines.get(inv.gpMultiId))),
                        "colore", "#7AC943", "performance", "0.00"));
            }
            // the update date is a text the app shows as it comes, so it reads as the app's dates do (dd/MM/yyyy)
            return o("dataAggiornamento", new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ITALY).format(new Date()), "diagramma", diagram, "multilinea", multi,
                    "totaleControvalore", money(total), "performance", o("performance", perf, "performanceAnno", perf,
                            "performanceStorico", perf, "giorniAnno", "365", "giorniMandato", "730", "giorniStorico", "730"));
        });
        s.route("GET", "/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/titoli", STRONG, r -> {
            Investments inv = of(r);
            List<Object> list = new ArrayList<>();
            for (Holding h : inv.mandate(r)) {
                list.add(inv.titolo(h));
            }
            return list;
        });
        s.route("GET", "/v2.0/utente/rapporti-gestionepatrimoniale/{idRapporto}/titoli/{codiceTitolo}/scheda-prodotto",
                STRONG, r -> sheet(of(r), of(r).find(of(r).mandate(r), r.p("codiceTitolo"))));
        // deposit accounts
        s.route("GET", "/v1.0/utente/rapporti-contideposito", STRONG,
                r -> new Object[] {rapporto(r, of(r).cdId, "000000900100", "Conto deposito", false)});
        s.route("GET", "/v1.0/utente/rapporti-contideposito/{idRapporto}/contideposito", STRONG, r -> {
            check(r, of(r).cdId);
            return of(r).depositAccounts;
        });
        s.route("GET", "/v1.0/utente/rapporti-contideposito/{idRapporto}/contideposito/{numeroPartita}", STRONG, r -> {
            for (Map<String, Object> d : of(r).depositAccounts) {
                if (d.get("numeroPartita").equals(r.p("numeroPartita"))) {
                    Map<String, Object> m = new LinkedHashMap<>(d);
                    BigDecimal capital = (BigDecimal) ((Map<?, ?>) d.get("importo")).get("importo");
                    BigDecimal rate = (BigDecimal) d.get("tassoNominale");
                    BigDecimal gross = capital.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                    m.put("interessiLordi", money(gross));
                    m.put("ritenutaFiscale", money(gross.multiply(new BigDecimal("0.26")).setScale(2, RoundingMode.HALF_UP)));
                    m.put("intestazione", r.bank.intestatario());
                    m.put("tipologiaContoDeposito", "Vincolato");
                    m.put("tassoEstinzioneAnticipata", new BigDecimal("0.50"));
                    return m;
                }
            }
            throw notFound("Conto deposito " + r.p("numeroPartita"));
        });
    }

    static Map<String, Object> rapporto(Req r, String id, String number, String label, boolean multi) {
        return o("idRapporto", id, "numeroRapporto", number, "label", label, "intestazione", r.bank.intestatario(),
                "codiceFiliale", "0123", "multilinea", multi);
    }

    static Map<String, Object> sheet(Investments inv, Holding h) {
        List<String> lines = new ArrayList<>();
        lines.add("Titolo: " + h.name);
        lines.add("ISIN: " + h.isin);
        lines.add("Categoria: " + h.group.replace('_', ' ').toLowerCase());
        lines.add("Prezzo di mercato: EUR " + h.price);
        lines.add("Quantita' in portafoglio: " + h.quantity);
        lines.add("Controvalore: EUR " + h.value());
        return o("schedaProdotto", Bank.pdfBase64("Scheda prodotto " + h.name, lines));
    }
}
