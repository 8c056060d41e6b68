/*
 * Turns a search response of ATMs and branches into map markers and into the objects the detail
 * panel shows. richiamaZalronex starts the request and remembers its point. setZalronex then
 * passes the response through getAllZalronexAtm, which rebuilds the geom-keyed cache held in
 * UserSession. It also runs setZalronexWithAtm, which retypes a branch as ATMFILIALE when an ATM
 * carries its idfiliale, and advancedSearch, which drops filtered types from that same cache. Each
 * remaining item that isItemVisible accepts is drawn through drawOnMap, which raises zIndex and
 * drawOn and keeps only its newest marker in markerList; because the cache is static session state
 * edited in place, the call order in setZalronex matters.
 */
package it.bps.scrigno.features.ricercarefiliali;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import it.bps.scrigno.entities.ricercafiliali.Giorno;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.Geom;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.Layer;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.Main;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.Result;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmManager;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmParameters;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmResponse;
import it.popso.SCRIGNOapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import rx.Observable;

import app.data.UserSession;

public class ZalronexViewModel {

    /**
     * Each drawn marker takes the current value and raises it by one. setZalronexWithAtm resets it
     * before a redraw.
     */
    public int zIndex = 0;
    /**
     * Counts markers drawn since setZalronex last reset it. The camera is fitted only when this is
     * above zero.
     */
    public int drawOn = 0;

    /**
     * Used by setOrari to load the weekday names; the drawing methods take their own Context
     * argument instead.
     */
    private Context context;
    public ZalronexAtmManager zalronexAtmManager;
    /**
     * Session holding the login flag, the settings read by isItemVisible and the shared geom cache
     * that getMarkers returns.
     */
    private UserSession dataManager;
    /**
     * Holds only the marker of the latest drawOnMap call and is null before the first one.
     */
    public ArrayList<Marker> markerList;
    /**
     * The idfiliale of every FILIALE in the current cache, rebuilt by setZalronexWithAtm and read
     * by hasFiliale; duplicates are kept.
     */
    private List<String> listZalronex = new LinkedList<String>();
    /**
     * Layer name that maps to Type.ATM in getAllZalronexAtm.
     */
    private static final String TYPE_ATM = "ATM";
    /** The request of the last search, whose point the panel's distances are measured from. */
    private ZalronexAtmParameters searchedAround;

    /**
     * Only stores the three collaborators and loads nothing; Dagger builds it through
     * ZalronexViewModel_Factory.
     */
    @Inject
    public ZalronexViewModel(ZalronexAtmManager zalronexAtmManager, UserSession dataManager, Context context) {
        this.zalronexAtmManager = zalronexAtmManager;
        this.dataManager = dataManager;
        this.context = context;
    }

    /**
     * FILIALE and ATMFILIALE need a logged-in user, ATM and ATMFILIALE need accepted terms, so an
     * ATMFILIALE passes with either; the open-now setting can then still hide the item.
     */
    private boolean isItemVisible(ResultExtended result) {
        int isFilialeItem = (dataManager.userLogged && (Type.FILIALE.equals(result.getType())
                || Type.ATMFILIALE.equals(result.getType()))) ? 1 : 0;
        int isTerritoryItem = (dataManager.settings.isTermsAccepted && (Type.ATM.equals(result.getType())
                || Type.ATMFILIALE.equals(result.getType()))) ? 1 : 0;
        // Stays true unless the open-now filter can test today's hours, so items without hours are
        // not hidden by it.
        boolean isTimetableEnabled = true;
        boolean openNowOnly = dataManager.settings.openNowOnly;
        // set up Calendar values with today date and time
        Calendar calendar = Calendar.getInstance();
        // NOTA - BISOGNA TRADURRE IL GIORNO DA Calendar (dove è compreso tra 1 e 7) A
        // indice della lista orari (dove il giorno è compreso da 0 a 6)
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Example: Sunday is 1 and becomes 6, Wednesday is 4 and becomes 2, matching setOrari's
        // Monday-first list.
        if (day == 1) {
            day = 6;
        } else {
            day = day - 2;
        }
        if (openNowOnly) {
            // The day index is read only after these checks; setOrari builds seven entries, so
            // get(day) is in range for lists it made.
            if (Utils.isNotEmpty(result.getOrari())) {
                if (result.isTodayTimetableValid()) {
                    isTimetableEnabled = result.getOrari().get(day).isOpenNow()
                            && openNowOnly;
                }
            }
        }
        // The int flags are only compared with zero, so they act as booleans.
        return isTimetableEnabled && (isTerritoryItem != 0 || isFilialeItem != 0);
    }

    /**
     * Converts the geom's coordinates to a LatLng and draws with the given bitmap, or with the
     * default marker when it is null.
     */
    public void drawOnMap(Geom geom, GoogleMap mGoogleMap, LatLngBounds.Builder latLngBounds,
                          Bitmap markerResource) {
        LatLng position = new LatLng(Double.valueOf(geom.getLat()).doubleValue(),
                Double.valueOf(geom.getLng()).doubleValue());
        drawOnMap(position, mGoogleMap, latLngBounds, markerResource);
    }

    /**
     * Always uses the unselected icon for the type; setZalronex draws every marker this way.
     */
    public void drawOnMap(Context context, Geom geom, Type type, GoogleMap mGoogleMap,
                            LatLngBounds.Builder latLngBounds) {

        drawOnMap(geom, mGoogleMap, latLngBounds, drawOnMarker(context, false,type));
    }

    /**
     * A fresh bounds builder, so this position never widens the bounds that setZalronex fits. No
     * icon bitmap is passed.
     */
    public void drawMyPlace(LatLng position, GoogleMap mGoogleMap, Context context) {
        drawOnMap(position, mGoogleMap, new LatLngBounds.Builder(), null);
    }

    /**
     * Adds one marker at position and widens latLngBounds to include it; throws
     * IllegalArgumentException when position is null.
     */
    public void drawOnMap(LatLng position, GoogleMap mGoogleMap, LatLngBounds.Builder latLngBounds,
                          Bitmap markerResource) {

        // Replaced on every call, so markerList holds only this call's marker; setZalronex tags it
        // through get(0) and removeFromMap removes it.
        markerList = new ArrayList<Marker>();

        MarkerOptions markerOptions = new MarkerOptions();
        // Checked before zIndex and drawOn change, so a null position leaves both counters as they
        // were.
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        } else {
            markerOptions.position(position);
            markerOptions.zIndex(zIndex++);
            if (markerResource != null) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerResource));
            }
        }

        // aggiunge il marker alla mappa
        Marker marker = mGoogleMap.addMarker(markerOptions);
        markerList.add(marker);

        // estende i limiti includendo la posizione del marker
        latLngBounds.include(position);

        // drawMyPlace also goes through here, so its marker is counted too.
        drawOn ++;
    }

    /**
     * Draws an icon glyph (a FontAwesome character) centred on a transparent bitmap of the given
     * size, in the given colour resource.
     */
    public Bitmap drawOver(Context context, String glyph, float width, float height, int colorRes) {
        // Sizes are cut to whole pixels with a floor of 1, so a width of 0.5 still gives a 1-pixel
        // bitmap.
        Bitmap icon = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setTypeface(it.bps.scrigno.helpers.application.AndroidApplication.getFontAwesome());
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        // Example: a 48 by 32 bitmap gets text size 25.6.
        paint.setTextSize(Math.min(width, height) * 0.8f);
        // Ascent is negative, so this lowers the baseline by half the text height; with height 32,
        // ascent -20 and descent 5 it lands at 16 + 7.5 = 23.5.
        float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(glyph, width / 2f, baseline, paint);
        return icon;
    }

    /**
     * Always the pressed icon for the type, as in the three-argument form with selected true.
     */
    public Bitmap drawOnMarker(Context context, Type type){
        int drawableId = 0;
        // l'icona dipende dalla posizione della costante in Type
        switch (type.ordinal()) {
            // Ordinals 0 to 2 each select one drawable.
            case 0:
                drawableId = R.drawable.puntatore_atm_pressed;
                break;
            case 1:
                drawableId = R.drawable.puntatore_filiale_pressed;
                break;
            case 2:
                drawableId = R.drawable.puntatore_banca_centrale_pressed;
                break;
        }
        Drawable shape = ContextCompat.getDrawable(context, drawableId);
        // The bitmap takes the drawable's intrinsic size, and the decoded resource is painted at
        // its top-left corner.
        Bitmap icon = Bitmap.createBitmap(shape.getIntrinsicWidth(), shape.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(icon);
        Bitmap cerchio = BitmapFactory.decodeResource(context.getResources(), drawableId);
        canvas.drawBitmap(cerchio, 0, 0, null);

        return icon;
    }

    /**
     * selected picks the pressed drawable and otherwise the default one, for the same ordinal.
     */
    public Bitmap drawOnMarker(Context context, boolean selected, Type type){
        int drawableId = 0;

        // l'icona dipende dalla posizione della costante in Type
        if (selected) {
            switch (type.ordinal()) {
                case 0:
                    drawableId = R.drawable.puntatore_atm_pressed;
                    break;
                case 1:
                    drawableId = R.drawable.puntatore_filiale_pressed;
                    break;
                case 2:
                    drawableId = R.drawable.puntatore_banca_centrale_pressed;
                    break;
            }
        } else {
            switch (type.ordinal()) {
                case 0:
                    drawableId = R.drawable.puntatore_atm_default;
                    break;
                case 1:
                    drawableId = R.drawable.puntatore_filiale_default;
                    break;
                case 2:
                    drawableId = R.drawable.puntatore_banca_centrale_default;
                    break;
            }
        }
        Drawable shape = ContextCompat.getDrawable(context, drawableId);
        Bitmap icon = Bitmap.createBitmap(shape.getIntrinsicWidth(), shape.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Bitmap cerchio = BitmapFactory.decodeResource(context.getResources(), drawableId);
        canvas.drawBitmap(cerchio, 0, 0, null);

        return icon;
    }

    /**
     * Linear lookup in listZalronex, so it only answers correctly after setZalronexWithAtm's first
     * pass has filled it.
     */
    public boolean hasFiliale(String wantedId) {
        if (listZalronex.contains(wantedId)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * cicla gli ATM e assegna al type ""ATMFILIALE" solo se esiste un ""FILIALE"
     * corrispondente
     */
    public void setZalronexWithAtm() {

        // After both passes zIndex is 2N+1 for N cached items; lists of 2, 1 and 1 items give 4,
        // then 5, then 9, so the next marker drawn gets z-index 9.
        zIndex = 0;
        // Cleared so ids from an earlier response can't turn ATMs into ATMFILIALE.
        listZalronex.clear();

        // This pass must finish before the next, since hasFiliale reads listZalronex.
        for (Map.Entry<Geom, LinkedList<ResultExtended>> entry : getMarkers().entrySet()) {
            LinkedList<ResultExtended> item = entry.getValue();

            // crea la lista completa delle zalronex
            zIndex = zIndex + item.size();
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i).getType() == Type.FILIALE) {
                    listZalronex.add(item.get(i).getData().getMain().getIdfiliale());
                }
            }
        }

        zIndex++;
        for (Map.Entry<Geom, LinkedList<ResultExtended>> entry : getMarkers().entrySet()) {
            LinkedList<ResultExtended> item = entry.getValue();
            zIndex = zIndex + item.size();
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i).getType() == Type.ATM) {

                    // Only ATMs whose idfiliale belongs to a FILIALE in this response are matched.
                    if (hasFiliale(item.get(i).getData().getMain().getIdfiliale())) {
                        // se è presente una filiale lo trasforma in ATM-FILIALE
                        Geom geo = item.get(i).getGeom();
                        String idfiliale = item.get(i).getData().getMain().getIdfiliale();
                        Type newType = Type.ATMFILIALE;

                        // Aggiorna il valore del Type della filiale corrispondente a quel'ATM
                        for (Iterator<Map.Entry<Geom, LinkedList<ResultExtended>>> it = UserSession.geomResultsCache.entrySet().iterator(); it
                                .hasNext();) {
                            // UserSession.geomResultsCache is the same map that getMarkers
                            // returns; only element types change here, so the outer iteration over
                            // it is unaffected.
                            LinkedList<ResultExtended> rType = it.next().getValue();

                            for (int j = 0; j < rType.size(); j++) {
                                // Every FILIALE with that idfiliale is retyped, in any geom, not
                                // only at the ATM's position; the ATM itself keeps its type.
                                if (rType.get(j).getType() == Type.FILIALE && rType.get(j).getData().getMain().getIdfiliale().equals(idfiliale)) {
                                    rType.get(j).setType(newType);
                                }
                            }
                        }
                    }

                }
            }

        }

    }

    /**
     * Rebuilds the shared cache: each result becomes a ResultExtended with its hours from setOrari
     * and is appended to the list of its Geom key in response order.
     */
    public void getAllZalronexAtm(ZalronexAtmResponse response) {

        // Prepara un controllo affinche i marker non vengano inseriti piu volte

        dataManager.geomResultsCache.clear();
        // With a number of zero or less the cache stays empty and setZalronex draws nothing.
        if (response.getNumber() > 0) {
            List<Layer> layerL = response.getLayers();
            for (int i = 0; i < layerL.size(); i++) {
                Type type = null;

                // Only a layer named exactly ATM yields ATM items; every other layer name is taken
                // as FILIALE.
                if (layerL.get(i).getName().equals(TYPE_ATM)) {
                    type = Type.ATM;
                }
                else {
                    type = Type.FILIALE;
                }

                List<Result> resultL = layerL.get(i).getResults();

                for (int j = 0; j < resultL.size(); j++) {
                    ResultExtended re = new ResultExtended(resultL.get(j).getId(), resultL.get(j).getName(),
                            resultL.get(j).getGeom(), resultL.get(j).getData(), type,
                            setOrari(resultL.get(j).getData().getMain()));
                    // Results with equal Geom keys share one list, so several items can sit at one
                    // map position.
                    if (!dataManager.geomResultsCache.containsKey(resultL.get(j).getGeom())) {
                        dataManager.geomResultsCache.put(resultL.get(j).getGeom(), new LinkedList<ResultExtended>());
                    }
                    dataManager.geomResultsCache.get(resultL.get(j).getGeom()).addLast(re);
                }
            }
        }
    }

    /**
     * searchedAround is set before the request starts, so toZalronex measures from this point; the
     * manager's Observable is returned as is.
     */
    public Observable<ZalronexAtmResponse> richiamaZalronex(ZalronexAtmParameters param) {
        searchedAround = param;
        return zalronexAtmManager.getZalronex(param);
    }

    /**
     * Removes at most one marker: since drawOnMap keeps only its latest marker, this takes off the
     * most recently drawn one.
     */
    public void removeFromMap() {
        if(markerList !=null && markerList.size()>0){
            Marker driverMarker = markerList.get(0);
            driverMarker.remove();
        }
    }

    /**
     * Reads the session setting isOnline; setFirstConnection writes the same flag.
     */
    public boolean isFirstConnection() {
        return dataManager.settings.isOnline;
    }

    public void setFirstConnection(boolean firstConnection) {
        dataManager.settings.isOnline = firstConnection;
    }

    public int getDrawOn(){

        return drawOn;
    }

    /**
     * Redraws the map for a response, showing ATMs when atm is true and branches when fil is true,
     * and returns the same map.
     */
    public GoogleMap setZalronex(ZalronexAtmResponse response, GoogleMap mGoogleMap, Context context,
                              boolean atm, boolean fil) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        getAllZalronexAtm(response);

        // clear removes every marker, including one placed by drawMyPlace.
        mGoogleMap.clear();
        // Retyping must come before advancedSearch: a FILIALE turned ATMFILIALE is then kept even
        // when branches are hidden, and hasFiliale still sees ids of branches the filter will
        // drop.
        setZalronexWithAtm();
        advancedSearch(atm, fil);
        // Reset after the filters so only this redraw's markers decide the camera fit.
        drawOn = 0;
        for (Iterator<Map.Entry<Geom, LinkedList<ResultExtended>>> it = getMarkers().entrySet()
                .iterator(); it.hasNext();) {
            Map.Entry<Geom, LinkedList<ResultExtended>> item = it.next();
            LinkedList<ResultExtended> results = item.getValue();
            Geom geom = item.getKey();

            for (int i = 0; i < results.size(); i++) {
                if (isItemVisible(results.get(i))) {
                    // Draws one marker per visible item, all at the same geom, and every one takes
                    // its icon from its own item's type.
                    drawOnMap(context, geom, results.get(i).getType(), mGoogleMap, bounds);
                    // The marker carries its branch, so a tap on it can open the detail panel.
                    markerList.get(0).setTag(toZalronex(results.get(i)));
                }
            }
        }

        // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
        // hence the guard.
        if (drawOn > 0) {
            LatLngBounds finalBounds = bounds.build();
            // 100 is the padding in pixels kept around the fitted area.
            CameraUpdate latLngBounds = CameraUpdateFactory.newLatLngBounds(finalBounds, 100);
            mGoogleMap.animateCamera(latLngBounds);
        }
        return mGoogleMap;
    }

    /**
     * The branch or ATM as the detail panel shows it: address, the "1"/"0" flags and the hours of
     * each weekday ("" when closed).
     */
    public Zalronex toZalronex(ResultExtended result) {
        Main main = result.getData().getMain();
        Zalronex zalronex = new Zalronex();
        zalronex.setResult(result);
        // Without a previous search or a geom, distanza is left unset.
        if (searchedAround != null && result.getGeom() != null) {
            // the panel's distance: from the point the search was made around to the branch, in km
            float[] metres = new float[1];
            android.location.Location.distanceBetween(Double.parseDouble(searchedAround.getLatitude()),
                    Double.parseDouble(searchedAround.getLongitude()), result.getGeom().getLat(),
                    result.getGeom().getLng(), metres);
            // Example: 2350 metres gives 2.35.
            zalronex.setDistanza(metres[0] / 1000.0);
        }
        zalronex.setDescrizione(main.getDescrizione());
        zalronex.setIndirizzo(main.getIndirizzo());
        zalronex.setCitta(main.getCitta());
        zalronex.setProvincia(main.getProvincia());
        // ATMFILIALE counts as both, with atm and sportello "1"; a plain ATM gets sportello "0"
        // and a FILIALE gets atm "0".
        boolean atm = result.getType() == Type.ATM || result.getType() == Type.ATMFILIALE;
        zalronex.setAtm(atm ? "1" : "0");
        zalronex.setMultifunzione(main.getTipoAtm() != null && !main.getTipoAtm().isEmpty() ? "1" : "0");
        zalronex.setSportello(result.getType() == Type.ATM ? "0" : "1");
        zalronex.setParcheggio("0");
        List<Giorno> orari = result.getOrari() != null ? result.getOrari() : new LinkedList<Giorno>();
        // Six slots, Monday to Saturday in setOrari's order; the seventh entry, Sunday, is not
        // copied, and missing entries give "".
        String[] giorni = new String[6];
        for (int d = 0; d < giorni.length; d++) {
            giorni[d] = d < orari.size() ? formatOrario(orari.get(d)) : "";
        }
        zalronex.setLun(giorni[0]);
        zalronex.setMar(giorni[1]);
        zalronex.setMer(giorni[2]);
        zalronex.setGio(giorni[3]);
        zalronex.setVen(giorni[4]);
        zalronex.setSab(giorni[5]);
        return zalronex;
    }

    /**
     * Builds "start-end" for each half whose start is non-empty; 0830 to 1300 with an empty
     * afternoon gives "0830-1300".
     */
    private static String formatOrario(Giorno giorno) {
        String mattina = giorno.giornoMatInizio != null && !giorno.giornoMatInizio.isEmpty()
                ? giorno.giornoMatInizio + "-" + giorno.giornoMatFine : "";
        String pomeriggio = giorno.giornoPomInizio != null && !giorno.giornoPomInizio.isEmpty()
                ? giorno.giornoPomInizio + "-" + giorno.giornoPomFine : "";
        // When both halves exist they are joined by the separator; otherwise the one present, or
        // "", is returned.
        return mattina.isEmpty() || pomeriggio.isEmpty() ? mattina + pomeriggio : mattina + "\\n" + pomeriggio;
    }

    /**
     * Builds exactly seven Giorno entries, Monday first to Sunday last, each named by its
     * localized string; isItemVisible's day index and toZalronex's slots rely on this fixed order.
     */
    public List<Giorno> setOrari(Main data) {

        List<Giorno> result = new LinkedList<>();

        // A day with no usable time still gets a Giorno, with only its name and null times, so it
        // keeps its place in the list.
        if((data.getLunediMatInizio()!=null && !"".equals(data.getLunediMatInizio()))
                || (data.getLunediPomInizio()!=null && !"".equals(data.getLunediPomFine()))) {
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_lunedi), data.getLunediMatInizio(),
                    data.getLunediMatFine(), data.getLunediPomInizio(), data.getLunediPomFine()));
        } else{
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_lunedi), null,
                    null, null, null));
        }

        if((data.getMartediMatInizio()!=null && !"".equals(data.getMartediMatInizio()))
                || (data.getMartediPomInizio()!=null && !"".equals(data.getMartediPomFine()))) {
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_martedi), data.getMartediMatInizio(),
                    data.getMartediMatFine(), data.getMartediPomInizio(), data.getMartediPomFine()));
        } else{
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_martedi), null,
                    null, null, null));
        }

        if((data.getMercolediMatInizio()!=null && !"".equals(data.getMercolediMatInizio()))
                || (data.getMercolediPomInizio()!=null && !"".equals(data.getMercolediPomFine()))) {
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_mercoledi), data.getMercolediMatInizio(),
                    data.getMercolediMatFine(), data.getMercolediPomInizio(), data.getMercolediPomFine()));
        } else{
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_mercoledi), null,
                    null, null, null));
        }

        if((data.getGiovediMatInizio()!=null && !"".equals(data.getGiovediMatInizio()))
                || (data.getGiovediPomInizio()!=null && !"".equals(data.getGiovediPomFine()))) {
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_giovedi), data.getGiovediMatInizio(),
                    data.getGiovediMatFine(), data.getGiovediPomInizio(), data.getGiovediPomFine()));
        } else{
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_giovedi), null,
                    null, null, null));
        }

        if((data.getVenerdiMatInizio()!=null && !"".equals(data.getVenerdiMatInizio()))
                || (data.getVenerdiPomInizio()!=null && !"".equals(data.getVenerdiPomFine()))) {
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_venerdi), data.getVenerdiMatInizio(),
                    data.getVenerdiMatFine(), data.getVenerdiPomInizio(), data.getVenerdiPomFine()));
        } else{
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_venerdi), null,
                    null, null, null));
        }

        if((data.getSabatoMatInizio()!=null && !"".equals(data.getSabatoMatInizio()))
                || (data.getSabatoPomInizio()!=null && !"".equals(data.getSabatoPomFine()))) {
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_sabato), data.getSabatoMatInizio(),
                    data.getSabatoMatFine(), data.getSabatoPomInizio(), data.getSabatoPomFine()));
        } else{
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_sabato), null,
                    null, null, null));
        }

        if((data.getDomenicaMatInizio()!=null && !"".equals(data.getDomenicaMatInizio()))
                || (data.getDomenicaPomInizio()!=null && !"".equals(data.getDomenicaPomFine()))) {
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_domenica), data.getDomenicaMatInizio(),
                    data.getDomenicaMatFine(), data.getDomenicaPomInizio(), data.getDomenicaPomFine()));
        } else{
            result.add(new Giorno(context.getApplicationContext().getResources().getString(R.string.zalronex_domenica), null,
                    null, null, null));
        }
        return result;
    }

    /**
     * True when now falls inside today's morning or afternoon range, compared as HHmm integers;
     * false when no entry matches today.
     */
    public boolean isOpen(List<Giorno> orari) {

        // set up Calendar and SimpleDateFormat objects to work with date and time
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("EEEE");
        SimpleDateFormat hour = new SimpleDateFormat("HHmm");

        // A Giorno matches only if its name equals the full weekday name in the default locale,
        // lower-cased.
        String dayOfTheWeek = day.format(calendar.getTime()).toLowerCase();

        // Example: 14:35 becomes 1435, and "0830" parses to 830, so leading zeros compare
        // correctly.
        int intHour = Integer.parseInt(hour.format(calendar.getTime()));

        for (Giorno orario : orari) {
            if (orario.getGiorno().equals(dayOfTheWeek)) {

                // Both starts must be non-empty; a day with only a morning or only an afternoon
                // never counts as open here.
                if (orario.getMatInizio() != null && !"".equals(orario.getMatInizio()) &&  orario.getPomInizio() != null && !"".equals(orario.getPomInizio())) {
                    // Bounds are inclusive: with 0830-1300 and 1430-1630, 1300 and 1430 count as
                    // open and 1400 does not.
                    if (Integer.valueOf(orario.getMatInizio()) <= intHour
                            && intHour <= Integer.valueOf(orario.getMatFine())) {
                        return true;
                    }
                    else if (Integer.valueOf(orario.getPomInizio()) <= intHour
                            && intHour <= Integer.valueOf(orario.getPomFine())) {
                        return true;
                    }
                }
            }
        }

        return false;

    }

    /* I filtri sono attivi quindi devo controllare quale item nasconere */
    public void advancedSearch(boolean mostraAtm, boolean mostraFil) {
        // Removal edits the shared cache, so hidden items stay gone until getAllZalronexAtm refills
        // it. ATMFILIALE entries are never removed.
        for (Iterator<Map.Entry<Geom, LinkedList<ResultExtended>>> it = getMarkers().entrySet()
                .iterator(); it.hasNext();) {

            Map.Entry<Geom, LinkedList<ResultExtended>> item = it.next();

            LinkedList<ResultExtended> rType;
            rType = item.getValue();


            for (int i = 0; i < rType.size(); i++) {
                // mostraFil false drops FILIALE items and mostraAtm false drops ATM items; with
                // both true nothing changes.
                if ((!mostraFil && rType.get(i).getType() == Type.FILIALE)
                        || (!mostraAtm && rType.get(i).getType() == Type.ATM)) {
                    rType.remove(i);
                    // l'elemento successivo ha preso l'indice appena rimosso
                    i--;
                }
            }

            // Empty geoms go through the iterator's remove, which allows removal while iterating,
            // so setZalronex meets no position without items.
            if (rType.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Returns the session's cache itself, so edits made through it change what every later step
     * sees.
     */
    public Map<Geom, LinkedList<ResultExtended>> getMarkers() {
        return dataManager.geomResultsCache;
    }


}
