package it.bps.scrigno.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.services.quietanza.QuietanzaAPIService;
import it.bps.scrigno.services.quietanza.QuietanzaManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.RestAdapter;
import stubs.bank.BankServer;

/**
 * The data layer's managers over Retrofit against the bank server of stubs/server: a receipt is the
 * PDF of the order asked for; a quick operation is renamed and removed.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerServicesTest {

    private BankServer server;
    private String base;
    private String token;

    private String http(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        c.getResponseCode();
        if (c.getHeaderField("token-session") != null) {
            token = c.getHeaderField("token-session");
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Before
    public void setUp() throws Exception {
        server = BankServer.start(0);
        base = "http://127.0.0.1:" + server.getPort();
        http("POST", "/v1.0/login", "{\"credenziali\":{\"user\":\"mario.rossi\",\"password\":\"password1\"},"
                + "\"dettaglioClient\":{\"idDevice\":\"t\"}}");
        http("POST", "/v1.0/utente/loginforte", "{}");
        http("PUT", "/v1.0/utente/loginforte", "{\"codiceConfermaSms\":{\"value\":\"123456\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RestAdapter adapter() {
        final String bearer = "Bearer " + token;
        return new RestAdapter.Builder().setEndpoint(base)
                .setRequestInterceptor(request -> request.addHeader("Authorization", bearer)).build();
    }

    @Test
    public void transferReceiptIsAPdfOfThatOrder() throws Exception {
        String list = http("GET", "/v2.0/utente/disposizioni?numero_pagina=1&numero_elementi_per_pagina=1", null);
        String id = list.replaceAll("(?s).*\"idDisposizione\":\"([0-9]+)\".*", "$1");
        QuietanzaManager manager = new QuietanzaManager(new QuietanzaAPIService(adapter()));
        String pdf = manager.recuperaPDF(Dispositive.BONIFICO_SEPA, id).toBlocking().first().getQuietanza();
        String text = new String(java.util.Base64.getDecoder().decode(pdf), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF") && text.contains("n. " + id));
    }

    @Test
    public void quickOperationsCanBeRenamedAndRemoved() {
        OperazioniVelociManager quick = new OperazioniVelociManager(adapter());
        long id = quick.getOperazioniVeloci().toBlocking().first().get(0).getIdOperazioneVeloce();
        it.bps.scrigno.services.zenlerel.OperazioniVelociEditRequest edit =
                new it.bps.scrigno.services.zenlerel.OperazioniVelociEditRequest();
        edit.setDescrizione("Affitto casa");
        assertEquals("Affitto casa", quick.editOperazioneVeloceCausale(id, edit).toBlocking().first().getDescrizione());
        assertTrue(quick.removeOperazione(id).toBlocking().first());
        assertEquals(0, quick.getOperazioniVeloci().toBlocking().first().size());
    }
}
