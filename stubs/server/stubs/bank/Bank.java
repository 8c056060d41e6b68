/*
 * Stand-in for the bank's REST backend (not served): the state of the working replacement server.
 * One seeded customer with accounts, cards, movements, payees, orders and investments; every
 * operation changes this state, and the answers are computed from it.
 */
package stubs.bank;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Bank {

    /** Dates are sent as yyyy-MM-dd (Date fields and String fields alike, but for texts the app shows as they come). */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);
    /** Fee of a SEPA transfer; an instant transfer costs more, a transfer between own accounts nothing. */
    static final BigDecimal FEE_SEPA = new BigDecimal("1.00");
    static final BigDecimal FEE_INSTANT = new BigDecimal("2.50");

    final AtomicLong ids = new AtomicLong(5000);

    // ---- customer -------------------------------------------------------------------------
    static class User {
        String username, password, otp, nome, cognome, sesso, cf, via, civico, cap, comune, provincia, nazione,
                email, telefono, lingua = "it";
        /** A second Identitel number, the user's to choose when confirming (null: one number only). */
        String telefono2;
        /** Devices that completed a strong login; a new device is asked for the OTP. */
        final Set<String> trustedDevices = new HashSet<>();
        /** Token for the next login (fingerprint), per device. */
        final Map<String, String> loginTokens = new HashMap<>();
        String defaultAccountId;
        String modAuth = "IDENTITEL";
        /** A VASCO user's hardware and software token (userAuth[0] and [1]): ATTIVO or ASSENTE. */
        String hardwareToken = "ASSENTE", softwareToken = "ASSENTE";
        boolean strongAuthEveryLogin;
        String lastAccess;
    }

    static class Movement {
        String id, date, valueDate, description, causaleCode, causaleDescription;
        BigDecimal amount;
        boolean booked = true;
        /** A card movement's state when not booked or pre-authorised (SOSPESO: held by the bank, under review). */
        String status;
    }

    static class Account {
        String id, number, iban, label, branch = "0123", type = "CONTO_CORRENTE";
        BigDecimal balance;
        final List<Movement> movements = new ArrayList<>();
    }

    static class Card {
        String number, kind, label, type, iban, accountId, status = "ATTIVA", expiry, issued;
        BigDecimal balance, limit;
        boolean blocked;
        final List<Movement> movements = new ArrayList<>();
        final Map<String, Object> geoblocco = new LinkedHashMap<>();
        final Map<String, Object> limiti = new LinkedHashMap<>();
    }

    static class Contact {
        long id;
        String nome, cognome, ragioneSociale, naturaGiuridica = "PERSONA_FISICA", email, note, identificativoFiscale;
        boolean trusted;
        /** Payment details: IBAN payees, phones, cards, plates; each a map shaped like the DTO. */
        final List<Map<String, Object>> beneficiari = new ArrayList<>();
        final List<Map<String, Object>> telefoni = new ArrayList<>();
        final List<Map<String, Object>> carte = new ArrayList<>();
        final List<Map<String, Object>> targhe = new ArrayList<>();
    }

    /** An executed or pending payment order (disposizione). */
    static class Order {
        String id, tipo, stato = "ESEGUITO", accountId, beneficiario, iban, causale, date, time, cro;
        BigDecimal amount, fee = ZERO;
        boolean quick;
        final Map<String, Object> extra = new LinkedHashMap<>();
    }

    /** A verified operation waiting for its confirmation (with OTP when strong). */
    static class Pending {
        String id, kind, accountId;
        final Map<String, Object> data = new LinkedHashMap<>();
        Object result;
    }

    static class QuickOp {
        long id;
        String description, category, orderId;
        boolean active = true;
    }

    final User user = new User();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<Long, Contact> contacts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<Long, QuickOp> quickOps = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> recurring = new LinkedHashMap<>();
    final List<Map<String, Object>> documents = new ArrayList<>();
    /** Investments: securities deposits, asset management, deposit accounts (seeded, read-only). */
    final Investments investments = new Investments(this);
    /** Campaign notices the user acted on (source/campaign -> action). */
    final Map<String, String> campaignActions = new HashMap<>();
    /** Services currently suspended (verificaSospensione answers SOSPESO for these). */
    final Set<String> suspended = new HashSet<>();
    final long rubricaId = 1;
    long myContactId;

    public Bank() {
        seed();
    }

    /** The second seeded user, anna.bianchi / password2: she confirms with a token (VASCO), hardware or software, code 654321. */
    static Bank tokenUser() {
        Bank b = new Bank();
        b.user.username = "anna.bianchi";
        b.user.password = "password2";
        b.user.otp = "654321";
        b.user.nome = "Anna";
        b.user.cognome = "Bianchi";
        b.user.sesso = "F";
        b.user.cf = "BNCNNA85M41F205Y";
        b.user.email = "anna.bianchi@example.it";
        b.user.telefono = "3479876543";
        b.user.modAuth = "VASCO";
        b.user.hardwareToken = "ATTIVO";
        b.user.softwareToken = "ATTIVO";
        return b;
    }

    /** The third seeded user, luca.neri / password3: SMS codes (123456) on either of two Identitel numbers. */
    static Bank twoNumbersUser() {
        Bank b = new Bank();
        b.user.username = "luca.neri";
        b.user.password = "password3";
        b.user.nome = "Luca";
        b.user.cognome = "Neri";
        b.user.cf = "NRELCU82C15F205Z";
        b.user.email = "luca.neri@example.it";
        b.user.telefono = "3401122334";
        b.user.telefono2 = "3485566778";
        return b;
    }

    // ---- helpers ---------------------------------------------------------------------------

    static String fmt(Date d) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ITALY).format(d);
    }

    static String today() {
        return fmt(new Date());
    }

    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return fmt(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("HH:mm", Locale.ITALY).format(new Date());
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static BigDecimal money(Object o) {
        if (o == null) {
            return null;
        }
        try {
            return new BigDecimal(o.toString()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static Map<String, Object> importo(BigDecimal value) {
        return o("divisa", "EUR", "importo", value);
    }

    /** IBAN check (ISO 13616 mod 97). */
    static boolean validIban(String iban) {
        if (iban == null) {
            return false;
        }
        String s = iban.replace(" ", "").toUpperCase(Locale.ROOT);
        if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        String r = s.substring(4) + s.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char ch : r.toCharArray()) {
            digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** Builds a valid Italian IBAN from ABI, CAB and account number (check digits computed). */
    static String italianIban(String abi, String cab, String conto) {
        String bban = "X" + abi + cab + conto;
        for (int cd = 0; cd < 100; cd++) {
            String candidate = String.format("IT%02d%s", cd, bban);
            if (validIban(candidate)) {
                return candidate;
            }
        }
        return "IT00" + bban;
    }

    static String mask(String number) {
        if (number == null || number.length() < 4) {
            return number;
        }
        return "**** " + number.substring(number.length() - 4);
    }

    // ---- seed ------------------------------------------------------------------------------

    private void seed() {
        user.username = "mario.rossi";
        user.password = "password1";
        user.otp = "123456";
        user.nome = "Mario";
        user.cognome = "Rossi";
        user.sesso = "M";
        user.cf = "RSSMRA80A01F205X";
        user.via = "Via Roma";
        user.civico = "10";
        user.cap = "23100";
        user.comune = "Sondrio";
        user.provincia = "SO";
        user.nazione = "IT";
        user.email = "mario.rossi@example.it";
        user.telefono = "3331234567";
        user.lastAccess = daysAgo(2);

        Account a1 = account("1001", "000000012345", "Conto Corrente Ordinario", "2540.75");
        Account a2 = account("1002", "000000067890", "Conto Risparmio", "10350.00");
        user.defaultAccountId = a1.id;
        movement(a1, 28, "Stipendio", "27", "Accredito emolumenti", "2150.00");
        movement(a1, 25, "Supermercato Esselunga", "43", "Pagamento POS", "-86.40");
        movement(a1, 21, "Bolletta luce", "31", "Addebito diretto SDD", "-74.20");
        movement(a1, 14, "Affitto", "48", "Bonifico a vostro debito", "-650.00");
        movement(a1, 9, "Prelievo ATM", "18", "Prelievo bancomat", "-100.00");
        movement(a1, 4, "Ristorante Da Luigi", "43", "Pagamento POS", "-52.30");
        movement(a1, 1, "Rimborso spese", "26", "Bonifico a vostro favore", "120.00");
        movement(a2, 60, "Giroconto da conto ordinario", "34", "Giroconto", "500.00");
        movement(a2, 30, "Interessi", "66", "Competenze di chiusura", "3.15");
        // a transfer received today that the bank has not booked yet
        movement(a2, 0, "Bonifico in arrivo", "26", "Bonifico a vostro favore", "250.00");
        a2.movements.get(0).booked = false;

        Card cc = card("5300123412345678", "CONTO", "Carta Piuma", "PIUMA", "300.00");
        cc.iban = italianIban("05696", "11000", "CC0000054321");
        cc.accountId = a1.id;
        cardMovement(cc, 12, "Amazon EU", "-39.99");
        cardMovement(cc, 6, "Ricarica carta", "200.00");
        cardMovement(cc, 3, "Benzinaio", "-45.00");
        Card cd = card("4000111122223333", "DEBITO", "Bancomat", "CARTA_DEBITO_BANCOMAT_MAESTRO", null);
        cd.accountId = a1.id;
        // its uses: a withdrawal and a purchase today, one on the 1st of this month, one on the last day of last month
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        cardMovement(cd, day, "Libreria Mondadori", "-35.00");
        cardMovement(cd, day - 1, "Farmacia Centrale", "-18.60");
        cardMovement(cd, 0, "Supermercato Conad", "-23.40");
        Movement atm = cardMovement(cd, 0, "Prelievo ATM", "-50.00");
        atm.causaleCode = "18";
        atm.causaleDescription = "Prelievo bancomat";
        Card cp = card("4111222233334444", "PREPAGATA", "Carta Prepagata", "PREPAGATA", "150.00");
        cardMovement(cp, 10, "Ricarica", "100.00");
        cardMovement(cp, 5, "Netflix", "-12.99");
        // a payment the bank holds suspended (under review): its detail offers the help desk
        Movement held = cardMovement(cp, 2, "Pagamento online in verifica", "-24.90");
        held.booked = false;
        held.status = "SOSPESO";

        Contact me = contact("Mario", "Rossi", null, false);
        myContactId = me.id;
        Contact c1 = contact("Giulia", "Bianchi", null, true);
        iban(c1, "Giulia conto", italianIban("03069", "09606", "100000012345"));
        // a mobile number as the app keeps it: its 3-digit prefix and the rest
        phone(c1, "Giulia cell", "347", "1234567");
        Contact c2 = contact("Luca", "Verdi", null, false);
        iban(c2, "Luca", italianIban("02008", "01600", "000100123456"));
        Contact c3 = contact(null, null, "Immobiliare Sole srl", false);
        c3.naturaGiuridica = "PERSONA_GIURIDICA";
        iban(c3, "Affitto", italianIban("05034", "11701", "000000009876"));

        // the oldest order: a magazine subscription bought in the shop window, for a subscriber in Rome
        Order shop = new Order();
        shop.id = newId();
        shop.tipo = "VETRINA_CONVENZIONE_MONDADORI";
        shop.accountId = a1.id;
        shop.beneficiario = "Mondadori";
        shop.causale = "Abbonamento Panorama";
        shop.amount = new BigDecimal("39.90");
        shop.date = daysAgo(61);
        shop.time = "18:05";
        shop.cro = "CRO" + shop.id;
        shop.extra.putAll(o("anagraficaUtente", o("nome", "Mario", "cognome", "Rossi", "indirizzo", "Via Roma 10", "citta",
                "Sondrio", "cap", user.cap, "provincia", "SO"), "anagraficaAbbonato", o("nome", "Giulia", "cognome", "Bianchi",
                "indirizzo", "Via Nazionale 20", "citta", "Roma", "cap", "00184", "provincia", "RM"), "articoli",
                Arrays.asList(o("esercente", "Mondadori", "titolo", "Panorama", "numeri", "52", "prezzoSpeciale",
                        o("importo", shop.amount, "divisa", "EUR")))));
        orders.put(shop.id, shop);

        // then an ordinary F24 paid with an heir as co-obligated (identifier code 02)
        Order f24 = new Order();
        f24.id = newId();
        f24.tipo = "F_24";
        f24.accountId = a1.id;
        f24.beneficiario = "Agenzia delle Entrate";
        f24.causale = "Saldo IRPEF";
        f24.amount = new BigDecimal("312.00");
        f24.date = daysAgo(60);
        f24.time = "09:30";
        f24.cro = "CRO" + f24.id;
        f24.extra.putAll(o("modello", "ORDINARIO", "delega", "Saldo IRPEF", "dataVersamento", f24.date, "sezione",
                o("erario", true), "contribuente", "ROSSI MARIO", "codiceFiscaleContribuente", user.cf,
                "codiceFiscaleCoobbligato", "VRDLCU75B12F205Y", "codiceIdentificativo", "02"));
        orders.put(f24.id, f24);

        // an older transfer to Luca Verdi, not among the quick operations
        Order o2 = new Order();
        o2.id = newId();
        o2.tipo = "BONIFICO_SEPA";
        o2.accountId = a1.id;
        o2.beneficiario = "Luca Verdi";
        o2.iban = (String) c2.beneficiari.get(0).get("iban");
        o2.causale = "Quota vacanze";
        o2.amount = new BigDecimal("180.00");
        o2.fee = FEE_SEPA;
        o2.date = daysAgo(45);
        o2.time = "18:40";
        o2.cro = "CRO" + o2.id;
        orders.put(o2.id, o2);

        Order o1 = new Order();
        o1.id = newId();
        o1.tipo = "BONIFICO_SEPA";
        o1.accountId = a1.id;
        o1.beneficiario = "Immobiliare Sole srl";
        o1.iban = (String) c3.beneficiari.get(0).get("iban");
        o1.causale = "Affitto";
        o1.amount = new BigDecimal("650.00");
        o1.fee = FEE_SEPA;
        o1.date = daysAgo(14);
        o1.time = "10:15";
        o1.cro = "CRO" + o1.id;
        orders.put(o1.id, o1);

        QuickOp q = new QuickOp();
        q.id = ids.incrementAndGet();
        q.description = "Affitto";
        q.category = "BONIFICO_SEPA";
        q.orderId = o1.id;
        quickOps.put(q.id, q);
        o1.quick = true;

        addRecurring(newId(), cp.number, "Paghetta", "MENSILE", new BigDecimal("50.00"), daysAgo(40), a1.id);

        for (int i = 0; i < 3; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -i - 1);
            String period = new SimpleDateFormat("MM/yyyy", Locale.ITALY).format(c.getTime());
            documents.add(o("idDocumento", "DOC" + (i + 1), "id", "DOC" + (i + 1), "descrizione",
                    "Estratto conto " + a1.label + " " + period, "modello", "ESTRATTO_CONTO", "data", fmt(c.getTime()),
                    "giaLetto", i > 0, "codiceFiliale", a1.branch, "numeroConto", a1.number, "ndg", "NDG0001",
                    "token", "T" + (i + 1), "exstream", false, "docg", false));
        }
    }

    /** A recurring card top-up; its next run is computed from the start date and the frequency. */
    Map<String, Object> addRecurring(String id, String card, String text, String frequency, BigDecimal amount,
            String start, String accountId) {
        int months = "MENSILE".equals(frequency) ? 1 : "BIMESTRALE".equals(frequency) ? 2
                : "TRIMESTRALE".equals(frequency) ? 3 : "QUADRIMESTRALE".equals(frequency) ? 4
                : "SEMESTRALE".equals(frequency) ? 6 : "ANNUALE".equals(frequency) ? 12 : 0;
        Calendar next = Calendar.getInstance();
        Calendar last = null;
        try {
            next.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.ITALY).parse(start));
        } catch (java.text.ParseException e) {
            next.setTime(new Date());
        }
        Date now = new Date();
        while (next.getTime().before(now)) {
            last = (Calendar) next.clone();
            if ("SETTIMANALE".equals(frequency)) {
                next.add(Calendar.DAY_OF_MONTH, 7);
            } else if (months > 0) {
                next.add(Calendar.MONTH, months);
            } else {
                break;
            }
        }
        // "label" names the debit account (the app shows it as "Conto addebito"), "descrizione" the user's text
        Map<String, Object> r = o("idRicaricaRicorrente", id, "numeroCartaRicaricata", card, "numeroCarta", card,
                "label", accounts.get(accountId).label, "descrizione", text, "frequenza", frequency, "importo", amount,
                "dataInvio", start,
                "idRapporto", accountId, "stato", "ATTIVA", "data", o("dataInizio", start, "dataProssimaEsecuzione",
                        fmt(next.getTime()), "dataUltimaEsecuzione", last == null ? null : fmt(last.getTime())));
        recurring.put(id, r);
        return r;
    }

    Account account(String id, String number, String label, String balance) {
        Account a = new Account();
        a.id = id;
        a.number = number;
        a.label = label;
        a.iban = italianIban("05696", "11000", number);
        a.balance = new BigDecimal(balance);
        accounts.put(id, a);
        return a;
    }

    /** Adds a past movement; the opening balance already includes it. */
    void movement(Account a, int daysAgo, String description, String code, String causale, String amount) {
        Movement m = new Movement();
        m.id = newId();
        m.date = daysAgo(daysAgo);
        m.valueDate = m.date;
        m.description = description;
        m.causaleCode = code;
        m.causaleDescription = causale;
        m.amount = new BigDecimal(amount);
        a.movements.add(0, m);
    }

    Card card(String number, String kind, String label, String type, String balance) {
        Card c = new Card();
        c.number = number;
        c.kind = kind;
        c.label = label;
        c.type = type;
        c.balance = balance == null ? null : new BigDecimal(balance);
        c.limit = new BigDecimal("1500.00");
        c.expiry = fmt(new Date(System.currentTimeMillis() + 3L * 365 * 24 * 3600 * 1000));
        c.issued = daysAgo(400);
        c.geoblocco.put("areaGeografica", "AA");
        c.geoblocco.put("attivo", Boolean.FALSE);
        c.limiti.put("limiteGiornaliero", new BigDecimal("500.00"));
        c.limiti.put("limiteMensile", new BigDecimal("1500.00"));
        cards.put(number, c);
        return c;
    }

    Movement cardMovement(Card c, int daysAgo, String description, String amount) {
        Movement m = new Movement();
        m.id = newId();
        m.date = daysAgo(daysAgo);
        m.valueDate = m.date;
        m.description = description;
        m.causaleCode = new BigDecimal(amount).signum() < 0 ? "ACQ" : "RIC";
        m.causaleDescription = new BigDecimal(amount).signum() < 0 ? "Acquisto" : "Ricarica";
        m.amount = new BigDecimal(amount);
        c.movements.add(0, m);
        return m;
    }

    Contact contact(String nome, String cognome, String ragioneSociale, boolean trusted) {
        Contact c = new Contact();
        c.id = ids.incrementAndGet();
        c.nome = nome;
        c.cognome = cognome;
        c.ragioneSociale = ragioneSociale;
        c.trusted = trusted;
        contacts.put(c.id, c);
        return c;
    }

    void iban(Contact c, String alias, String iban) {
        c.beneficiari.add(o("idDettaglioContatto", ids.incrementAndGet(), "alias", alias,
                "coordinateSepa", o("iban", iban), "iban", iban));
    }

    void phone(Contact c, String alias, String prefix, String number) {
        c.telefoni.add(o("idDettaglioContatto", ids.incrementAndGet(), "alias", alias, "prefisso", prefix,
                "numero", number, "codiceOperatore", 1L));
    }

    // ---- domain operations -----------------------------------------------------------------

    /** Available balance: the booked balance of an account (cards: their own balance). */
    BigDecimal available(Account a) {
        return a.balance;
    }

    /** Posts a movement on an account and changes its balance. */
    Movement post(Account a, String description, String code, String causale, BigDecimal signedAmount) {
        Movement m = new Movement();
        m.id = newId();
        m.date = today();
        m.valueDate = m.date;
        m.description = description;
        m.causaleCode = code;
        m.causaleDescription = causale;
        m.amount = signedAmount;
        a.movements.add(0, m);
        a.balance = a.balance.add(signedAmount);
        return m;
    }

    Movement post(Card c, String description, BigDecimal signedAmount) {
        Movement m = new Movement();
        m.id = newId();
        m.date = today();
        m.valueDate = m.date;
        m.description = description;
        m.causaleCode = signedAmount.signum() < 0 ? "ACQ" : "RIC";
        m.causaleDescription = signedAmount.signum() < 0 ? "Addebito" : "Ricarica";
        m.amount = signedAmount;
        c.movements.add(0, m);
        if (c.balance != null) {
            c.balance = c.balance.add(signedAmount);
        }
        return m;
    }

    Pending newPending(String kind, String accountId) {
        Pending p = new Pending();
        p.id = UUID.randomUUID().toString();
        p.kind = kind;
        p.accountId = accountId;
        pending.put(p.id, p);
        return p;
    }

    Order newOrder(String tipo, String accountId, String beneficiario, String iban, String causale, BigDecimal amount,
            BigDecimal fee) {
        Order o = new Order();
        o.id = newId();
        o.tipo = tipo;
        o.accountId = accountId;
        o.beneficiario = beneficiario;
        o.iban = iban;
        o.causale = causale;
        o.amount = amount;
        o.fee = fee == null ? ZERO : fee;
        o.date = today();
        o.time = now();
        o.cro = "CRO" + o.id + String.format("%04d", (int) (Math.random() * 10000));
        orders.put(o.id, o);
        return o;
    }

    Account accountByAny(String key) {
        if (key == null) {
            return null;
        }
        Account a = accounts.get(key);
        if (a != null) {
            return a;
        }
        for (Account x : accounts.values()) {
            if (key.equals(x.iban) || key.equals(x.number)) {
                return x;
            }
        }
        return null;
    }

    Card cardByAny(String key) {
        if (key == null) {
            return null;
        }
        Card c = cards.get(key);
        if (c != null) {
            return c;
        }
        for (Card x : cards.values()) {
            if (key.equals(x.iban) || key.replace(" ", "").equals(x.number)) {
                return x;
            }
        }
        return null;
    }

    String intestatario() {
        return (user.nome + " " + user.cognome).toUpperCase(Locale.ITALY);
    }

    // ---- receipts --------------------------------------------------------------------------

    /** A one-page PDF with the given lines, Base64-encoded, as the receipt endpoints send it. */
    static String pdfBase64(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (").append(esc(title)).append(") Tj ET\n");
        int y = 760;
        for (String line : lines) {
            text.append("BT /F1 11 Tf 50 ").append(y).append(" Td (").append(esc(line)).append(") Tj ET\n");
            y -= 18;
        }
        String stream = text.toString();
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    String receipt(Order o) {
        List<String> lines = new ArrayList<>();
        Account a = accounts.get(o.accountId);
        lines.add("Ordinante: " + intestatario());
        if (a != null) {
            lines.add("Conto di addebito: " + a.iban);
        }
        lines.add("Beneficiario: " + o.beneficiario);
        if (o.iban != null) {
            lines.add("IBAN beneficiario: " + o.iban);
        }
        lines.add("Importo: EUR " + o.amount);
        lines.add("Commissioni: EUR " + o.fee);
        if (o.causale != null) {
            lines.add("Causale: " + o.causale);
        }
        lines.add("Data: " + o.date + " " + o.time);
        lines.add("Stato: " + o.stato);
        lines.add("Riferimento: " + o.cro);
        return pdfBase64("Quietanza " + o.tipo.replace('_', ' ').toLowerCase(Locale.ITALY) + " n. " + o.id, lines);
    }

    String movementVoucher(Account a, Movement m) {
        List<String> lines = new ArrayList<>();
        lines.add("Intestatario: " + intestatario());
        lines.add("Conto: " + a.iban);
        lines.add("Data contabile: " + m.date + "  Valuta: " + m.valueDate);
        lines.add("Descrizione: " + m.description);
        lines.add("Causale: " + m.causaleCode + " " + m.causaleDescription);
        lines.add("Importo: EUR " + m.amount);
        return pdfBase64("Contabile movimento n. " + m.id, lines);
    }
}
