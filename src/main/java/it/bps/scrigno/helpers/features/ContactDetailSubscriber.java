/*
 * Subscriber for calls made while a contact detail response is at hand. Each result is passed,
 * together with that response, to handleResult, which does nothing by default. Errors are routed
 * to subclass hooks or to the generic error message. The response and the host view are fixed at
 * construction.
 */
package it.bps.scrigno.helpers.features;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.helpers.validator.ErrorCode;

import app.core.beneficiario.detail.ValidationException;

public abstract class ContactDetailSubscriber extends BPSSubscriber {


    public final DettaglioContattoResponse response;
    public final  FeatureView host;

    public ContactDetailSubscriber(FeatureView view, DettaglioContattoResponse response){
        super(view,true,true,false);
        this.response=response;
        host=view;
    }

    /**
     * The base onError runs first. Validation codes INP_042, INP_043 and INP_044 then go to
     * handleSpecificError with the stored response. SDF_001 goes to showSpecificError, but only
     * when the host is a DispositivaFragment. Anything else falls through to showErrorMessage.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e instanceof ValidationException &&
                (ErrorCode.INP_042.getErrorCode().equals(ValidationException.class.cast(e).code)
                || ErrorCode.INP_043.getErrorCode().equals(ValidationException.class.cast(e).code)
                || ErrorCode.INP_044.getErrorCode().equals(ValidationException.class.cast(e).code))
        ){
            handleSpecificError((ValidationException) e,response);
            return;
        }

        if(e instanceof ValidationException && host instanceof DispositivaFragment && ErrorCode.SDF_001.getErrorCode().equals(ValidationException.class.cast(e).code)){
            showSpecificError((ValidationException)e,host);
            return;
        }
        showErrorMessage(e);
    }

    public abstract void handleSpecificError(ValidationException error,DettaglioContattoResponse response);

    public void handleResult(Object result, DettaglioContattoResponse response){

    }

    @Override
    public void onNext(Object o) {
        handleResult(o,response);
    }

    public void showSpecificError(ValidationException error,FeatureView view){

    }
}
