/*
 * Reads an HTTP response from a top-up denomination request and produces a Tagli result. The
 * minimum and maximum top-up limits come from response headers. The available denominations come
 * from the JSON body. Each denomination is paired with the amount given to the constructor, so a
 * new mapper is built per requested amount.
 */
package app.topup;

import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.bps.scrigno.entities.solsavan.RicaricaLimits;
import it.bps.scrigno.entities.solsavan.Tagli;
import it.bps.scrigno.entities.solsavan.TagliRicaricaCarta;
import it.bps.scrigno.services.solsavan.SolsaVanManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;

import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;

public final class TagliMapper implements Func1<Response, Object> {

    public final SolsaVanManager solsaVanManager;

    /**
     * Copied unchanged into every Taglio built by call.
     */
    public final BigDecimal amount;

    public TagliMapper(final SolsaVanManager solsaVanManager, final BigDecimal amount) {
        this.solsaVanManager = solsaVanManager;
        this.amount = amount;
    }

    @Override
    public Object call(final Response response) {

        // Each limit stays null when its header is absent. Header names carry no case in HTTP.
        BigDecimal limitSmall = null;
        BigDecimal limitLarge = null;

        for (final Header header : response.getHeaders()) {
            if ("importoMinimoRicarica".equalsIgnoreCase(header.getName())) {
                // Parsed through double, so a header value such as "25.5" becomes 25.5. A
                // non-numeric value throws NumberFormatException out of call. If a header repeats,
                // the last occurrence wins.
                limitSmall = BigDecimal.valueOf(Double.parseDouble(header.getValue()));
            }

            if ("importoMassimoRicarica".equalsIgnoreCase(header.getName())) {
                limitLarge = BigDecimal.valueOf(Double.parseDouble(header.getValue()));
            }
        }

        // Starts as an empty array, so a body that fails conversion yields no denominations while
        // the header limits are still returned.
        TagliRicaricaCarta[] tagli = new TagliRicaricaCarta[0];

        try {

            tagli = (TagliRicaricaCarta[]) new GsonRetrofitConverter()
                .fromBody(response.getBody(), TagliRicaricaCarta[].class);

        } catch (ConversionException ce) {

            this.solsaVanManager.getClass().getSimpleName();

        }

        final List<DettaglioRapportoRicarica.Taglio> tmp = new ArrayList<>(tagli.length);

        for (final TagliRicaricaCarta tag : tagli) {
            // Each Taglio pairs the denomination's key and amount with the requested amount held
            // by this mapper.
            tmp.add(new DettaglioRapportoRicarica.Taglio(tag.getChiaveTaglio(), this.amount, tag.getImporto()));
        }

        return new Tagli(tmp, new RicaricaLimits(limitSmall, limitLarge));
    }
}
