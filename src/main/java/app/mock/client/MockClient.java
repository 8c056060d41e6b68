/*
 * Answers Retrofit requests locally instead of over the network. execute parses the request URL
 * and walks a long ordered if/else chain of substring, suffix and HTTP-method tests on the path,
 * and sometimes on the encoded query, to pick one raw resource from the app's resources.
 * readStream turns that resource into text, which execute wraps in a 200 response typed
 * application/json, together with any extra headers the branch chose. A few branches return a
 * response directly with an inline body or status. The first matching branch wins, so the order of
 * the tests decides which canned body a URL gets.
 */
package app.mock.client;

import android.content.res.Resources;
import android.net.Uri;

import app.log.Logger;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Mock client, which answers requests with canned JSON responses read from raw resources
 */
public class MockClient implements Client {
  
	/**
	 * Reads the whole stream line by line and rejoins the lines with '\n', so every line ends with
	 * a newline, including the last one. A source ending in "\r\n" comes out with plain "\n". On
	 * FileNotFoundException or IOException the error is logged and the method returns the empty
	 * string, not partial text, because json is assigned only after the loop has finished. The
	 * InputStreamReader decodes with the platform default charset.
	 */
	public final String readStream(InputStream in) {
		// Starts as the empty string so a failed read returns "" rather than null, which lets
		// execute call getBytes on the result without a null check.
		String json = "";

		StringBuilder builder = new StringBuilder();
		BufferedReader reader = null;

	    try {
	    	reader = new BufferedReader(new InputStreamReader(in));
	        
	    	String line;
	        while ((line = reader.readLine()) != null) {
	            builder.append(line).append('\n');
	        }
	        // Closing the BufferedReader also closes the wrapped reader and the stream that
	        // execute opened; this is reached once every line has been read.
	        reader.close();
	    	
	    	json = builder.toString();
	    	
	    } catch (FileNotFoundException e) {
	    	Logger.errorWithTrace("ERRORE", e, MockClient.class);
	    } catch (IOException e) {
	    	Logger.errorWithTrace("ERRORE", e, MockClient.class);
	    }
		
		return json;
	}
	
	/**
	 * Maps a request to a canned response. The first branch whose tests all pass either sets
	 * rawJson, sets json, or returns a response at once. For example, a DELETE on an
	 * operazioniveloci path returns 204 with an empty body. After the chain, a non-null rawJson is
	 * read through readStream and becomes the body. Example: a GET on
	 * ".../v1.0/utente/conti/42/saldi" fails every earlier test and reaches the conti "/saldi"
	 * branch, getting saldi_conto. Since tests use contains, a broad branch placed above a narrow
	 * one shadows it, so a new route must sit above any branch whose substrings it also contains.
	 */
	@Override
	public Response execute(Request request) {
		
		Resources res;
		// Body text used when no resource is opened; the branches at 415 and 465 set it directly,
		// and readStream overwrites it whenever rawJson is set.
		String json = "";
		// Uri.parse splits the URL so that getPath excludes the query string, which the
		// query-based branches read separately through getEncodedQuery.
		Uri url = Uri.parse(request.getUrl());
		// Defaults to an empty immutable list; branches that add headers first replace it with a
		// new ArrayList, since adding to Collections.emptyList throws
		// UnsupportedOperationException.
		List<Header> headerList = Collections.emptyList();
		// Stays null unless a branch opens a raw resource; the null check after the chain decides
		// whether readStream runs at all.
		InputStream rawJson = null;
		
		Logger.debug("MOCK SERVER fetching uri: " + url.toString(), MockClient.class);
		
		// Resources are fetched from AndroidApplication on each call; every openRawResource below
		// reads from this object.
		res = AndroidApplication.getAppResources();
		
		// Matches regardless of HTTP method; because "/massimali/" contains "/massimali", paths
		// with a segment after massimali are answered here as well.
		if (url.getPath().contains("/v1.0/utente/rapporti") && url.getPath().contains("/massimali")) {
			rawJson = res.openRawResource(R.raw.profilo_utente_massimali);
		}
		else if(url.getPath().contains("/v1.0/utente/rapporti") && url.getPath().contains("/transazioni") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.impostazioni_transazioni);
		}
		else if(url.getPath().contains("/v1.0/utente/rapporti") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.impostazioni_transazioni_eseguita);
		}
		else if (url.getPath().endsWith("/v1.0/utente/rapporti")) {
			rawJson = res.openRawResource(R.raw.rapporti_preferibili);
		}
		else if (url.getPath().contains("/v1.0/utente/rapporti") && url.getPath().contains("/massimali/")) {
			rawJson = res.openRawResource(R.raw.profilo_utente_massimali);
		}
		else if(url.getPath().contains("/v1.0/utente/autenticazione")) {
			rawJson = res.openRawResource(R.raw.tipoautenticazione);
		}
		else if (url.getPath().contains("/v1.0/utente/rubriche/") && url.getPath().contains("/contatti/") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.update_contatto);
		} 
		else if (url.getPath().contains("/v1.0/utente/rubriche/") && url.getPath().contains("/contatti/") && url.getPath().contains("/transazioni/") && "DELETE".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.delete_contatto);
		}
		else if (url.getPath().contains("/v1.0/utente/rubriche/") && url.getPath().contains("/contatti/") && url.getPath().contains("/transazioni")) {
			rawJson = res.openRawResource(R.raw.verifica_update_contatto);
		}
		else if (url.getPath().contains("/v1.0/utente/rubriche/") && url.getPath().contains("/contatti") && url.getEncodedQuery() != null && url.getEncodedQuery().contains("&dettaglio=")) {
			rawJson = res.openRawResource(R.raw.contatti_detailed);
			// Adds two paging headers with fixed values; the branch at 110 attaches the same pair
			// to the plain contact list.
			headerList = new ArrayList<Header>();
			headerList.add(new Header("numero_elementi_totali", "176"));
			headerList.add(new Header("numero_pagina", "1"));
		} 
		else if ((
			url.getPath().contains("/v1.0/utente/rubriche/") 
			&& url.getEncodedQuery() != null 
			&& url.getEncodedQuery().contains("&ordinamento=NOME_ASC"))
			||
			(url.getPath().contains("/v1.0/utente/rubriche/") && url.getEncodedQuery() != null && url.getEncodedQuery().contains("&cognome_esatto="))){
			// Either a NOME_ASC sort or a "&cognome_esatto=" query on a rubriche path returns the
			// plain contact list, again only when the parameter is not first in the query.
			rawJson = res.openRawResource(R.raw.contatti);
			headerList = new ArrayList<Header>();
			headerList.add(new Header("numero_elementi_totali", "176"));
			headerList.add(new Header("numero_pagina", "1"));
		}
		else if (url.getPath().contains("/v1.0/utente/rubriche/") && url.getPath().contains("/contatti")){
			rawJson = res.openRawResource(R.raw.contatto);
		}
		else if (url.getPath().contains("/v1.0/utente/rubriche")) {
			rawJson = res.openRawResource(R.raw.rubriche);
		}
		else if (url.getPath().contains("/v1.0/utente/prepagate/") && url.getPath().contains("/transazioni-blocchi") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.verifica_blocco_carte);
		}
		else if (url.getPath().contains("/v1.0/utente/prepagate/") && url.getPath().contains("/movimenti") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.lista_movimenti_carta_prepagate);
		}
		else if (url.getPath().contains("/v1.0/utente/prepagate/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.dettaglio_carta_prepagata);
		}
		else if (url.getPath().contains("/v1.0/utente/prepagate") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.lista_carte_prepagate);
		}
		else if (url.getPath().contains("/v2.0/utente/prepagate/") && url.getPath().contains("/movimenti") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.carteprepagate_movimenti_v2);
		}
		else if (url.getPath().contains("/v2.0/utente/prepagate/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.carteprepagate_v2);
		}
		else if (url.getPath().contains("/v1.0/utente/bonifici/causali")) {
			rawJson = res.openRawResource(R.raw.causali_valutarie);
		}
		else if (url.getPath().contains("/v1.0/utente/bonifici/rapporti/") && url.getPath().contains("transazioni") && (url.getPath().endsWith("transazioni") || url.getPath().endsWith("transazioni/"))) {
			rawJson = res.openRawResource(R.raw.verifica_bonifico);
		}
		else if (url.getPath().contains("/v1.0/utente/bonifici/rapporti/") && url.getPath().contains("transazioni")) {
			rawJson = res.openRawResource(R.raw.pagamento_bonifico);
		}
		else if (url.getPath().contains("/v1.0/utente/bonifici/rapporti")) {
			rawJson = res.openRawResource(R.raw.rapporti_bonifico);
		}
		else if (url.getPath().contains("/v1.0/utente/bonifici/stato-pagabilita")) {
			rawJson = res.openRawResource(R.raw.stato_pagabilita_cutoff);
		}
		else if (url.getPath().contains("/v1.0/utente/bonifici/")) {
			rawJson = res.openRawResource(R.raw.dettaglio_bonifico);
		}
		else if (url.getPath().contains("/v1.0/utente/mav/transazione/")) {
			rawJson = res.openRawResource(R.raw.pagamento_mav);
		}
		else if (url.getPath().contains("/v1.0/utente/mav/rapporti/") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.mav_rapporti_transazioni);
		}
		else if (url.getPath().contains("/v1.0/utente/mav/rapporti/") && url.getPath().contains("/transazioni") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.verifica_mav);
		}
		else if (url.getPath().contains("/v1.0/utente/mav/rapporti/") && url.getPath().contains("/commissioni") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.commissioni_mav);
		}
		else if (url.getPath().contains("/v1.0/utente/mav/rapporti") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.rapporti_mav);
		}
		else if (url.getPath().contains("/v1.0/utente/mav/stato-pagabilita") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.stato_pagabilita);
		}
		else if (url.getPath().contains("/v1.0/utente/mav/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.mav_id_disp);
		}
		else if(url.getPath().contains("/v1.0/utente/bonificoistantaneo/causali") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.causali_bonifico_istantaneo);
		}
		else if(url.getPath().contains("/v1.0/utente/bonificoistantaneo/rapporti/") && url.getPath().contains("/transazioni")  && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.verifica_bonifico_istantaneo);
		}
		else if(url.getPath().contains("/v1.0/utente/bonificoistantaneo/rapporti/") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.pagamento_bonifico_istantaneo);
		}
		else if (url.getPath().contains("/v1.0/utente/bonificoistantaneo/quietanza") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.quietanza_bonifico_istantaneo);
		} 
		else if (url.getPath().contains("/v1.0/utente/bonificoistantaneo/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.dettaglio_ripeti_bonifico_istantaneo);
		}
		else if(url.getPath().contains("/v1.0/utente/scansione-symerix") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.scansione_symerix);
		} else if (url.getPath().contains("/v1.0/utente/loginforte") && "POST".equalsIgnoreCase(request.getMethod())
				|| url.getPath().contains("/v1.0/utente/loginforte") && "PUT".equalsIgnoreCase(request.getMethod())) {
			// The condition relies on && binding tighter than ||, so it reads as (loginforte and
			// POST) or (loginforte and PUT).
			rawJson = res.openRawResource(R.raw.login_forte);
		} 
		else if(url.getPath().contains("/v1.0/utente/token-autorizzazione") && url.getPath().contains("/transazioni") && !url.getPath().contains("/transazioni-cancellazioni") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.token_autorizzazione_transazioni);
		} 
		else if(url.getPath().contains("/v1.0/utente/token-autorizzazione") && url.getPath().contains("/transazioni") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.token_autorizzazione_transazioni_put);
		} 
		else if(url.getPath().contains("/v1.0/utente/token-autorizzazione/") && url.getPath().contains("/transazioni-cancellazioni") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.token_autorizzazione_cancellazioni);
		} 
		else if(url.getPath().contains("/v1.0/utente/ricarichetelefoniche/") && url.getPath().contains("/dettaglio") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.ricariche_telefoniche_dettaglio);
		} 
		else if(url.getPath().contains("/v1.0/utente/ricarichetelefoniche/") && url.getPath().contains("/ripeti") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.ricariche_telefoniche_ripeti);
		} 
		else if(url.getPath().contains("/v1.0/operatoritelefonici") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.operatori_telefonici);
		} 
		else if(url.getPath().contains("/v1.0/operatoritelefonici/") && url.getPath().contains("/tagli-telsalia") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.operatori_telefonici_tagli_ricarica);
		} 
		else if (url.getPath().contains("/v2.0/utente/bonifici/nazioni") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.bonifici_nazioni_v2);
		} 
		else if (url.getPath().contains("/v2.0/utente/bonifici/rapporti/") && url.getPath().contains("/transazioni")  && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.bonifici_rapporti_transazioni_v2);
		} 
		else if (url.getPath().contains("/v2.0/utente/bonifici/rapporti/") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.bonifici_rapporti_transazioni_id_trans_v2);
		} 
		else if (url.getPath().contains("/v2.0/utente/bonifici/")) {
			rawJson = res.openRawResource(R.raw.bonifico);
		}
		else if (url.getPath().endsWith("/v2.0/utente/cartedebito") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.lista_carte_debito_v2);
		} else if (url.getPath().contains("/v2.0/utente/cartedebito/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.dettaglio_carta_debito_v2);
		} else if (url.getPath().contains("/v2.0/utente/cartedebito/") && url.getPath().contains("/transazioni-blocchi") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.verifica_blocco_carte);
		} else if (url.getPath().contains("/v2.0/utente/cartedebito/") && url.getPath().contains("/transazioni-blocchi/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.blocco_carta_debito);
		} else if (url.getPath().endsWith("/v3.0/utente/cartedebito") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.lista_carte_debito_v3);
		} else if (url.getPath().contains("/v3.0/utente/cartedebito/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.dettaglio_carta_debito_v3);
		} else if (url.getPath().contains("/v3.0/utente/cartedebito/") && url.getPath().contains("/transazioni-blocchi") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.verifica_blocco_carte);
		} else if (url.getPath().contains("/v3.0/utente/cartedebito/") && url.getPath().contains("/transazioni-blocchi/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.blocco_carta_debito);
		}  else if (url.getPath().contains("/v2.0/utente/sintesi") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.utente_sintesi_v2);
		}  
		else if (url.getPath().contains("/v1.0/utente/geoblocco/") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.geoblocco_transazioni_id_trans);
		}
		else if (!url.getPath().contains("/tagli-telsalia") && url.getPath().contains("/v1.0/operatoritelefonici")) {
			rawJson = res.openRawResource(R.raw.ricarica_tel_operatori);
		}
		else if (url.getPath().contains("/tagli-telsalia") && url.getPath().contains("/v1.0/operatoritelefonici/")) {
			rawJson = res.openRawResource(R.raw.ricarica_tel_tagli);
		}
		else if (url.getPath().contains("/v1.0/utente/ricarichetelefoniche/") && "GET".equalsIgnoreCase(request.getMethod()) && url.getPath().contains("/ripeti/")) {
			rawJson = res.openRawResource(R.raw.ripeti_telsalia);
		} else if (url.getPath().contains("/v1.0/utente/ricarichetelefoniche/rapporti") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.rapporti_ricariche_telefoniche);
		} else if (url.getPath().contains("/v1.0/utente/ricarichetelefoniche/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.ricarica_tel_pagamento);
		} else if (url.getPath().contains("/v1.0/utente/ricarichetelefoniche/transazioni") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.ricarica_tel_verifica);
		} else if (url.getPath().contains("/v1.0/utente/ricarichetelefoniche/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.dettaglio_telefonica);
		} else if (url.getPath().contains("/v1.0/utente/login") && url.getPath().contains("/transazioni/")) {
			rawJson = res.openRawResource(R.raw.profilo_login_id_transazione);
		}else if (url.getPath().contains("/v1.0/utente/login") && url.getPath().contains("/transazioni")) {
			rawJson = res.openRawResource(R.raw.profilo_login_transazioni);
		}else if (url.getPath().contains("/v1.0/utente/login")) {
			rawJson = res.openRawResource(R.raw.profilo_login_tipo_autenticazione);
		}
		else if (url.getPath().contains("/v1.0/login")) {
			rawJson = res.openRawResource(R.raw.login);
		}
		else if (url.getPath().contains("/v1.0/utente/conti/") && url.getPath().contains("/saldi")) {
			rawJson = res.openRawResource(R.raw.saldi_conto);
		}
		else if (url.getPath().contains("/v1.0/utente/conti/") && url.getPath().contains("/movimenti")) {
			rawJson = res.openRawResource(R.raw.lista_movimenti);
		}
		else if (url.getPath().contains("/v1.0/utente/conti/") && url.getPath().contains("/disponibilita")) {
			rawJson = res.openRawResource(R.raw.lista_disponibilita);
		}
		else if (url.getPath().contains("/v1.0/utente/conti/") && url.getPath().contains("/indicatori")) {
			rawJson = res.openRawResource(R.raw.indicatori_sintetici_costo);
		}
		else if (url.getPath().contains("/v1.0/utente/conti/")) {
			rawJson = res.openRawResource(R.raw.dettaglio_conto);
		}
		else if (url.getPath().contains("/v1.0/utente/conti")) {
			rawJson = res.openRawResource(R.raw.conti);
		}
		else if (url.getPath().contains("/v2.0/utente/conti/") && url.getPath().contains("/saldi")) {
			rawJson = res.openRawResource(R.raw.saldi_conto);
		}
		else if (url.getPath().contains("/v2.0/utente/conti/") && url.getPath().contains("/movimenti")) {
			rawJson = res.openRawResource(R.raw.lista_movimenti);
		}
		else if (url.getPath().contains("/v2.0/utente/conti/") && url.getPath().contains("/disponibilita")) {
			rawJson = res.openRawResource(R.raw.lista_disponibilita);
		}
		else if (url.getPath().contains("/v2.0/utente/conti/")) {
			rawJson = res.openRawResource(R.raw.dettaglio_conto);
		}
		else if (url.getPath().contains("/v2.0/utente/conti")) {
			rawJson = res.openRawResource(R.raw.conti);
		}
		else if (url.getPath().contains("/v1.0/utente/lingua") && "PUT".equalsIgnoreCase(request.getMethod()) || url.getPath().contains("/v1.0/utente/lingua")) {
			rawJson = res.openRawResource(R.raw.lingua_preferita);
		}
		else if (url.getPath().contains("/v1.0/utente/cartedebito/") && url.getPath().contains("/transazioni-blocchi/")) {
			rawJson = res.openRawResource(R.raw.blocco_carta_debito);
		}
		else if (url.getPath().contains("/v1.0/utente/cartedebito/") && url.getPath().contains("/transazioni-blocchi")) {
			rawJson = res.openRawResource(R.raw.verifica_blocco_carte);
		}
		else if (url.getPath().contains("/v1.0/utente/cartedebito/")) {
			rawJson = res.openRawResource(R.raw.dettaglio_carta_debito);
		}
		else if (url.getPath().contains("/v1.0/utente/cartedebito")) {
			rawJson = res.openRawResource(R.raw.lista_carte_debito);
		}
		else if (url.getPath().contains("/v1.0/utente/carteconto/") && url.getPath().contains("/transazioni-blocchi/") && "PUT".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.blocco_carta);
		}
		else if (url.getPath().contains("/v1.0/utente/carteconto/") && url.getPath().contains("/transazioni-blocchi") && "POST".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.verifica_blocco_carte);
		}
		else if (url.getPath().contains("/v1.0/utente/carteconto/") && url.getPath().contains("/saldi") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.saldi_carta_conto);
		}
		else if (url.getPath().contains("/v1.0/utente/carteconto/") && url.getPath().contains("/movimenti") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.lista_movimenti_carta);
		}
		else if (url.getPath().contains("/v1.0/utente/carteconto/") && url.getPath().contains("/giacenza") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.giacenza_carta_conto);
		}
		else if (url.getPath().contains("/v1.0/utente/carteconto/") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.dettaglio_carta);
		}
		else if (url.getPath().contains("/v1.0/utente/carteconto") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.lista_carte);
		}
		else if (url.getPath().contains("/v2.0/utente/carteconto/") && url.getPath().contains("/movimenti") && "GET".equalsIgnoreCase(request.getMethod())) {
			rawJson = res.openRawResource(R.raw.lista_movimenti_carta_v2);
		}
		else if (url.getPath().contains("/v2.0/utente/carteconto/")) {
			rawJson = res.openRawResource(R.raw.cartaconto);
		}
		else if(url.getPath().contains("/v2.0/utente/servizi")){
		rawJson = res.openRawResource(R.raw.servizi);
		}
		else if (url.getPath().contains("/v1.0/utente/disposizioni") && url.getEncodedQuery() != null && url.getEncodedQuery().contains("solo_stato_eseguito")) {
			rawJson = res.openRawResource(R.raw.disposizioni_stato_eseguito);
		}
		else if (url.getPath().contains("/v1.0/utente/disposizioni")) {
			rawJson = res.openRawResource(R.raw.disposizioni_enum);
		}
		else if (url.getPath().contains("/v1.0/utente/profilo")) {
			rawJson = res.openRawResource(R.raw.profilo_utente_recapiti);
		}
		else if (url.getPath().contains("/v1.0/utente/bollettinipostali/") && url.getPath().contains("/rapporti/") && url.getPath().contains("/transazioni/")  && "PUT".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.bollettinipostali_rapporti_transazioni_idtrans);
		else if (url.getPath().contains("/v1.0/utente/bollettinipostali/") && url.getPath().contains("/rapporti/") && url.getPath().contains("/transazioni")  && "POST".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.bollettinipostali_rapporti_transazioni);
		else if (url.getPath().contains("/v1.0/utente/bollettinipostali") && url.getPath().contains("/rapporti/") && url.getPath().contains("/commissioni") && "POST".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.bollettinipostali_rapporti_commisioni);
		else if (url.getPath().contains("/v1.0/utente/bollettinipostali/rapporti") && "GET".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.bollettinipostali_rapporti);
		else if (url.getPath().contains("v1.0/utente/bollettinipostali/") && "GET".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.bollettinipostali_id_disposizione);
		else if (url.getPath().contains("/v2.0/utente/bollettinipostali/") && url.getPath().contains("/rapporti/") && url.getPath().contains("/transazioni") && "POST".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.bollettinipostali_rapporti_transazioni_v2);
		else if (url.getPath().contains("/v1.0/utente/operazioniveloci/") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) 
			rawJson = res.openRawResource(R.raw.opveloci_idopveloce_trans_idtrans);
		else if (url.getPath().contains("/v1.0/utente/operazioniveloci/") && url.getPath().contains("/transazioni") && "POST".equalsIgnoreCase(request.getMethod())) 
			rawJson = res.openRawResource(R.raw.opveloci_idopveloce_trans);
		else if (url.getPath().contains("/v1.0/utente/operazioniveloci") && request.getMethod().equalsIgnoreCase("delete")) 
			return new Response(request.getUrl(), 204, "", headerList, new TypedByteArray("application/json", "".getBytes()));
		else if(url.getPath().contains("/v1.0/utente/operazioniveloci") && "POST".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.opveloci_post);
		else if(url.getPath().contains("/v1.0/utente/operazioniveloci") && "GET".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.opveloci_get);
		else if (url.getPath().contains("/v2.0/utente/operazioniveloci/") && url.getPath().contains("/transazioni/") && "PUT".equalsIgnoreCase(request.getMethod())) 
			rawJson = res.openRawResource(R.raw.utente_operazioniveloci_idop_transazioni_v2);
		else if (url.getPath().contains("/v2.0/utente/operazioniveloci/") && url.getPath().contains("/transazioni") && "POST".equalsIgnoreCase(request.getMethod()))
			rawJson = res.openRawResource(R.raw.utente_operazioniveloci_idop_v2); 
		else if (url.getPath().contains("/v2.0/utente/operazioniveloci") && "GET".equalsIgnoreCase(request.getMethod())) 
			rawJson = res.openRawResource(R.raw.utente_operazioniveloci_v2);
		else if (url.getPath().contains("/v1.0/utente/carte/")) {
			// Returns at once with an inline body, bypassing readStream and the shared response at
			// 473. Paths like ".../carteconto/" or ".../cartedebito/" do not contain "/carte/", so
			// they never reach this test.
			return new Response(request.getUrl(), 200, "nothing", headerList, new TypedByteArray("application/json", "{\"tipoCarta\":\"CARTA_CONTO\", \"commissioni\": null}".getBytes()));
		} else if (url.getPath().contains("/v1.0/utente/ricarichecarte/rapporti") && url.getPath().contains("tagli")) {
			// Attaches a single header with a fixed value. It must stay above 408, whose
			// "/v1.0/utente/ricarichecarte/rapporti" test would otherwise take tagli paths.
			rawJson = res.openRawResource(R.raw.utente_ricarichecarte_rapporti_idrapporto_tagli);
			headerList = new ArrayList<Header>();
			headerList.add(new Header("importoMassimoRicarica", "30000000"));
		} else if (((url.getPath().contains("/v1.0/utente/ricarichecarteconto/rapporti/") || url.getPath().contains("/v1.0/utente/ricaricheprepagate/rapporti/"))) && url.getPath().endsWith("transazioni")) {
			// Returns an inline fixed body for carteconto or prepagate recharge paths ending in
			// "transazioni". ".../rapporti/1/transazioni" is answered here, while
			// ".../rapporti/1/transazioni/abc" fails endsWith and matches 403.
			return new Response(request.getUrl(), 200, "nothing", headerList, new TypedByteArray("application/json", "{\"idTransazione\":\"ee9ee5bf-a62c-47c1-9791-76a62210df02_1486726971887\",\"autenticazioneOtp\":{\"uriVasco\":\"scrignoid://ro?serialnumber=FDM9900532\"},\"autenticazioneSms\":null}".getBytes()));
		} else if (((url.getPath().contains("/v1.0/utente/ricarichecarteconto/rapporti/") || url.getPath().contains("/v1.0/utente/ricaricheprepagate/rapporti/"))) && url.getPath().contains("transazioni")) {
			rawJson = res.openRawResource(R.raw.utente_ricarichecarteconto_confirm);
		} else if (url.getPath().contains("/v1.0/utente/ricarichecarteconto/frequenze") || url.getPath().contains("/v1.0/utente/ricaricheprepagate/frequenze")) {
			// frequenze is tested before the catch-all at 406, which covers any remaining path
			// under either recharge prefix.
			rawJson = res.openRawResource(R.raw.utente_ricarichecarteconto_frequenze);
		} else if (url.getPath().contains("/v1.0/utente/ricarichecarteconto/") || url.getPath().contains("/v1.0/utente/ricaricheprepagate/")) {
			rawJson = res.openRawResource(R.raw.dettaglio_ricarica_carta);
		} else if (url.getPath().contains("/v1.0/utente/ricarichecarte/rapporti")) {
			rawJson = res.openRawResource(R.raw.utente_ricarichecarte_rapporti);
		} else if (url.getPath().endsWith("/v1.0/utente/ricarichecartecontoricorrenti")) {
			rawJson = res.openRawResource(R.raw.utente_ricarichecartecontoricorrenti);
		} else if (url.getPath().contains("/v1.0/utente/ricarichecartecontoricorrenti") && url.getPath().endsWith("transazioni")) {
			rawJson = res.openRawResource(R.raw.utente_ricarichecartecontoricorrenti_idricarica_transazioni);
		} else if (url.getPath().contains("/v1.0/utente/ricarichecartecontoricorrenti") && url.getPath().contains("transazioni")) {
			// Leaves rawJson null, so the response carries an empty body with status 200.
			json = "";
		} else if (url.getPath().contains("/v1.0/utente/ricarichecartecontoricorrenti")) {
			rawJson = res.openRawResource(R.raw.utente_ricarichecartecontoricorrenti_idricarica);
		} else if (url.getPath().contains("/v1.0/utente/patrimonio/cruscotto")) {
			rawJson = res.openRawResource(R.raw.utente_patrimonio_cruscotto);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-gestionepatrimoniale/") && url.getPath().contains("cruscotto")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_gestionepatrimoniale_cruscotto);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-gestionepatrimoniale/") && url.getPath().contains("titoli")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_gestionepatrimoniale_titoli);
		} else if (url.getPath().endsWith("/v1.0/utente/rapporti-gestionepatrimoniale")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_gestionepatrimoniale);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-gestionepatrimoniale/")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_gestionepatrimoniale_idrapporto);
		} else if (url.getPath().endsWith("/v1.0/utente/rapporti-contideposito")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_contideposito);
		} else if (url.getPath().endsWith("/v1.0/utente/rapporti-depositotitoli")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/") && url.getPath().endsWith("cruscotto")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_cruscotto);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/") && url.getPath().endsWith("titoli")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_titoli);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/") && url.getPath().contains("/titoli/")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_idrapporto_titolo_codice_titolo);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/") && url.getPath().contains("/movimenti/")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_idrapporto_movimenti_numeroregistrazione);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/") && url.getPath().contains("/movimenti")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_idrapporto_movimenti);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/") && url.getPath().contains("/ordiniinessere/")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_idrapporto_ordiniinessere_idordineinessere);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/") && url.getPath().contains("/ordiniinessere")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_idrapporto_ordiniinessere);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-depositotitoli/")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_depositotitoli_idrapporto);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-contideposito/") && url.getPath().contains("/contideposito/")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_contideposito_idrapporto_contideposito_numeropartita);
		} else if (url.getPath().contains("/v1.0/utente/rapporti-contideposito/") && url.getPath().endsWith("contideposito")) {
			rawJson = res.openRawResource(R.raw.utente_rapporti_contideposito_idrapporto_contideposito);
		} else if (url.getPath().contains("/v1.0/utente/limitioperativi/") && url.getPath().endsWith("transazioni")) {
			rawJson = res.openRawResource(R.raw.limitioperativi_transazioni);
		} else if (url.getPath().contains("/v1.0/utente/limitioperativi/")) {
			rawJson = res.openRawResource(R.raw.limitioperativi);
		} else if (url.getPath().contains("/v1.0/utente/geoblocco/") && url.getPath().endsWith("transazioni")) {
			rawJson = res.openRawResource(R.raw.geoblocco_transazioni);
		} else if (url.getPath().contains("/v1.0/utente/geoblocco/")) {
			rawJson = res.openRawResource(R.raw.geoblocco);
		} else if (url.getPath().contains("/v1.0/utente") && !url.getPath().contains("/v1.0/utente/logout")) {
			rawJson = res.openRawResource(R.raw.utente);
		} else if (url.getPath().contains("/v1.0/utente/logout")) {
			rawJson = res.openRawResource(R.raw.logout);
		} else {
			// A path matched by no branch gets this fixed text as its body, still with status 200.
			json = 	"OTHER JSON RESPONSE STRING";
		}

		// Read the matched raw resource, if any
		if (rawJson != null) {
			// readStream returns "" on a read error, so a resource that fails to read still
			// produces a 200 response with an empty body.
			json = readStream(rawJson);
		}

		// Shared exit for all non-returning branches, with status 200, reason "nothing", the
		// branch's headers (empty by default) and json encoded with the platform default charset.
		Response response = new Response(request.getUrl(), 200, "nothing", headerList, new TypedByteArray("application/json", json.getBytes()));
		
		return response;
	}

}
