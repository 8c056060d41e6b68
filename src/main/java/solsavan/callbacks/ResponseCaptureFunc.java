/*
 * Rx mapping step that records each authentication response into a caller-supplied array slot and
 * passes the same response on unchanged, letting code outside the chain read the latest value.
 */
package solsavan.callbacks;

import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import rx.functions.Func1;

public final class ResponseCaptureFunc implements Func1<TipoAutenticazioneResponse, TipoAutenticazioneResponse> {
    /**
     * Shared with the creator; must have length at least one, otherwise call throws
     * ArrayIndexOutOfBoundsException.
     */
    public final TipoAutenticazioneResponse[] responses;

    @Override
    public final TipoAutenticazioneResponse call(TipoAutenticazioneResponse response) {
        // Later emissions overwrite slot 0, so only the most recent response remains visible.
        return this.responses[0] = response;
    }

    public ResponseCaptureFunc(TipoAutenticazioneResponse[] responses) {
        this.responses = responses;
    }
}
