package solsavan.callbacks;

import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import rx.functions.Func1;

public final class VascoAuthFilter implements Func1 {
    public static final VascoAuthFilter INSTANCE = new VascoAuthFilter();

    @Override
    public final Object call(Object response) {
        TipoAutenticazioneResponse modAuthResponse = (TipoAutenticazioneResponse) response;
        // A null response yields false; getModAuth() itself must be non-null. The match ignores
        // case.
        return modAuthResponse != null && modAuthResponse.getModAuth().toString().equalsIgnoreCase("VASCO");
    }
}
