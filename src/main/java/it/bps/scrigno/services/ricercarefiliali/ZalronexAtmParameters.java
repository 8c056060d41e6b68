/*
 * Carries the inputs of one branch and ATM search to ZalronexAtmAPIService, which reads them
 * through the getters and passes them on as query values. Five values are fixed in the constructor
 * and the rest come from its arguments. With no setters, nothing changes after construction.
 */
package it.bps.scrigno.services.ricercarefiliali;

public class ZalronexAtmParameters {

    private String servlet;
    private String methodName;
    private String licenza;
    private String progetto;
    private String frontend;
    private String idLayer;
    private String output;
    private String callback;
    private String query;
    private String lng;
    private String lat;
    private String distanza;
    private String hits;
    private String offset;
    private String maxResult;

    /**
     * Arguments are positional and all Strings, so lng and lat, or hits and offset, can be swapped
     * without a compiler error. An empty idLayer makes ZalronexAtmAPIService.getZalronex call the
     * short form. Any other value, null included, selects the form that also sends idLayer and
     * maxResult.
     */
    public ZalronexAtmParameters(final String idLayer, final String output, final String callback, final String query
            , final String lng, final String lat, final String distanza, final String hits, final String offset
            , final String maxResult) {

        super();

        // This name fills the {servlet} path segment of both request forms.
        servlet = "S3JXServletCall";
        methodName = "GetObject";
        licenza = "YOUR_GEO_LICENSE";
        progetto = "ExampleBank-FinancialLocator";
        frontend = "mobi";

        this.idLayer = idLayer;
        this.output = output;
        this.callback = callback;
        this.query = query;
        this.lng = lng;
        this.lat = lat;
        this.distanza = distanza;
        this.hits = hits;
        this.offset = offset;
        this.maxResult = maxResult;

    }

    public String getCallback() {
        return callback;
    }

    public String getDistanza() {
        return distanza;
    }

    public String getFrontend() {
        return frontend;
    }

    public String getHits() {
        return hits;
    }

    public String getIdLayer() {
        return idLayer;
    }

    public String getLatitude() {
        return lat;
    }

    public String getLicenza() {
        return licenza;
    }

    public String getLongitude() {
        return lng;
    }

    public String getMaxResult() {
        return maxResult;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getOffset() {
        return offset;
    }

    public String getOutput() {
        return output;
    }

    public String getProgetto() {
        return progetto;
    }

    public String getQuery() {
        return query;
    }

    public String getServlet() {
        return servlet;
    }

}
