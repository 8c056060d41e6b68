/*
 * Rx filter predicate that keeps only authentication responses whose mode is VASCO, exposed as one
 * shared stateless instance.
 */
package solsavan.callbacks;

import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import rx.functions.Func1;

public final class VascoAuthFilter implements Func1<TipoAutenticazioneResponse, Boolean> {
    public static final VascoAuthFilter INSTANCE = new VascoAuthFilter();

    @Override
    public final Boolean call(TipoAutenticazioneResponse response) {
        TipoAutenticazioneResponse modAuthResponse = response;
        // A null response yields false; otherwise the mode's text is compared ignoring case, so
        // "vasco" also passes, and getModAuth must be non-null.
        return modAuthResponse != null && modAuthResponse.getModAuth().toString().equalsIgnoreCase("VASCO");
    }
}
