package it.bps.scrigno.services.ricercarefiliali;

import javax.inject.Inject;

import rx.Observable;

import app.di.ZalronexAdapterModule;
import app.service.ApiClientHolder;

/**
 * Holds the Retrofit client for the branch and ATM search. getZalronex picks one of two endpoint
 * forms from idLayer.
 */
public class ZalronexAtmAPIService extends ApiClientHolder {

    private IZalronexAtmAPI zalronexAtmAPI;

    @Inject
    public ZalronexAtmAPIService(ZalronexAdapterModule mediufficio) {
        super(mediufficio);

        // Retrofit builds the IZalronexAtmAPI implementation from the module's rest adapter.
        zalronexAtmAPI = mediufficio.restAdapter.create(IZalronexAtmAPI.class);

    }

    /**
     * Only an exact empty idLayer selects the short request, without idLayer and maxResult. Any
     * other value takes the layered request, including null, since "".equals(null) is false.
     */
    public Observable<ZalronexAtmResponse> getZalronex(final ZalronexAtmParameters parameters) {

        if ("".equals(parameters.getIdLayer())) {
            return zalronexAtmAPI.getZalronexAtm(parameters.getServlet(), parameters.getMethodName(), parameters.getLicenza(),
                    parameters.getProgetto(), parameters.getFrontend(), parameters.getOutput(), parameters.getLongitude(),
                    parameters.getLatitude(), parameters.getDistanza());
        } else {
            return zalronexAtmAPI.getZalronexOAtm(parameters.getServlet(), parameters.getMethodName(), parameters.getLicenza(),
                    parameters.getProgetto(), parameters.getFrontend(), parameters.getIdLayer(), parameters.getOutput(),
                    parameters.getLongitude(), parameters.getLatitude(), parameters.getDistanza(), parameters.getMaxResult());
        }

    }

}
