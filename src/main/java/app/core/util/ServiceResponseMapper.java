package app.core.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import it.bps.scrigno.helpers.ui.dialog.ImageDialogFragment;

import it.bps.scrigno.network.dto.utente.sospensione.SospensioneResponse;
import it.bps.scrigno.network.dto.giroconto.TransazioniResponse;
import it.bps.scrigno.features.giroconto.model.TransazioneModel;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.tools.KDateUtils;
import it.bps.scrigno.helpers.tools.ProgressLiveDataTransformer;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.popso.SCRIGNOapp.R;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import rx.Observable;
import rx.Single;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

/**
 * Small mappings of service replies and view contents used by the archive and movement filter
 * screens.
 */
public final class ServiceResponseMapper {

    private ServiceResponseMapper() {
    }

    /**
     * The service-suspension reply as the model the screens observe. The model's fields are
     * non-null, so a field the reply omits becomes an empty string.
     */
    public static SospensioneServiziModel mapResponse(SospensioneResponse response) {
        String stato = response.getStato();
        String tipoServizio = response.getTipoServizio();
        return new SospensioneServiziModel(stato != null ? stato : "", tipoServizio != null ? tipoServizio : "");
    }

    /**
     * Shows the image at uri in the view: a web image through ImageDialogFragment's download task,
     * any other uri directly. Without a uri (a notice with no media) the view stays empty.
     */
    public static void loadImage(final ImageView view, String uri) {
        if (uri == null) {
            return;
        }
        Uri imageUri = Uri.parse(uri);
        if (imageUri.getScheme() != null && imageUri.getScheme().contains("http")) {
            new ImageDialogFragment.DownloadImageTask(new ImageDialogFragment.DownloadCallback() {
                @Override
                public void onDownloadSuccess(Bitmap result) {
                    view.setImageBitmap(result);
                }

                @Override
                public void onDownloadFailed() {
                }
            }).execute(uri);
        } else {
            view.setImageURI(imageUri);
        }
    }

    /**
     * True when the view shows some text.
     */
    public static boolean hasText(TextView view) {
        return !TextUtils.isEmpty(view.getText());
    }

    /**
     * The request as a one-item Single that posts true to the progress data when subscribed and
     * false when it ends (giroconto screens).
     */
    public static <T> Single<T> manageProgress(Observable<T> observable, MutableLiveData<SingleEvent<Boolean>> progressLiveData) {
        return observable.toSingle().compose(new ProgressLiveDataTransformer<T>(progressLiveData));
    }

    /**
     * A giroconto transaction reply as the summary model: the ids, the summary rows (debit and
     * credit account, amount, fees, total, date, description) and the three amounts as texts
     * (firstExtra amount, secondExtra fees, thirdExtra total).
     */
    public static TransazioneModel toTransazioneModel(TransazioniResponse response) {
        String importo = formatImporto(response.getImporto() != null ? response.getImporto().getImporto() : null);
        String commissioni = formatImporto(response.getCommissioni());
        String importoTotale = formatImporto(response.getImportoTotale() != null ? response.getImportoTotale().getImporto() : null);
        List<Pair<String, String>> details = new ArrayList<>();
        addRow(details, R.string.label_rapporto_di_addebito, response.getAliasRapportoAddebito());
        addRow(details, R.string.label_rapporto_di_accredito, response.getAliasRapportoAccredito());
        addRow(details, R.string.label_importo, importo);
        addRow(details, R.string.label_commissioni, commissioni);
        addRow(details, R.string.label_importo_totale, importoTotale);
        addRow(details, R.string.label_data_esecuzione, KDateUtils.INSTANCE.dashToSlash(response.getDataEsecuzione()));
        addRow(details, R.string.label_descrizione, response.getDescrizione());
        TransazioneModel model = new TransazioneModel(response.getIdTransazione(), response.getIdRapportoAddebito(), details, details);
        model.setFirstExtra(importo);
        model.setSecondExtra(commissioni);
        model.setThirdExtra(importoTotale);
        return model;
    }

    private static void addRow(List<Pair<String, String>> rows, int label, String value) {
        if (value != null) {
            rows.add(new Pair<>(AndroidApplication.getAppContext().getString(label), value));
        }
    }

    private static String formatImporto(BigDecimal importo) {
        return importo != null ? TextSpanFormatter.formatAmount(importo) + " \u20ac" : null;
    }

    /**
     * Year, zero-based month and day of the date, as the date picker takes them.
     */
    public static Triple<Integer, Integer, Integer> toYearMonthDay(Calendar calendar) {
        return new Triple<>(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
