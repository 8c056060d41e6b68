/*
 * Shows the detail sheet of one branch or ATM, taken from the "result" argument: name, address,
 * phone, the services it offers and, for branches, an expandable weekly timetable. onCreateView
 * binds and fills the views. Unless the entry is an ATM or has no timetable, it also adds a
 * collapsed row for today. Tapping that row's container opens all seven days, starting from today
 * and wrapping round to the days before it. formatDay and formatHour turn stored opening times
 * into text, and getServizi builds the service labels from the entry's flags. The click handlers
 * open the map, dial the number or pop the back stack.
 */
package it.bps.scrigno.features.ricercarefiliali;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.ricercafiliali.Giorno;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.Main;
import it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.DettaglioFilialeAtmItemLabelRow;
import it.bps.scrigno.helpers.ui.DettaglioFilialeAtmItemRow;
import it.bps.scrigno.helpers.ui.DettaglioFilialeAtmItemRowExpandable;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import app.data.UserPreferences;
import app.data.UserSession;

public class ZalronexAtmDettaglioFragment extends BaseDialogFragment {

    /**
     * Value a yes/no field must equal exactly, case included, for its service to be listed.
     */
    private static final String ZALRONEX_SI = "Si";
    /**
     * Value the foreign-currency field must equal for that service to be listed.
     */
    private static final String ZALRONEX_T = "t";

    public ResultExtended result;
    /**
     * First holds the Calendar day (Sunday 1 to Saturday 7). For branches with a timetable it is
     * then overwritten with the Monday-0 index that the expand handler reads.
     */
    public int dayOfWeek;
    /**
     * Tracks whether the weekly rows are shown; flipped on each tap of the week container.
     */
    public Boolean isContainerOpen = false;

    @BindView(R.id.nome_banca) public TextView nomeBanca;
    @BindView(R.id.tel_banca) public TextView telBanca;
    @BindView(R.id.branches_hour) public TextView branchesHour;
    @BindView(R.id.list_services_layout) public ViewGroup listViewServices;
    @BindView(R.id.list_week_container) public ViewGroup listViewWeekContainer;
    @BindView(R.id.dett_zalronex_back_btn) public ImageView backButton;
    @BindView(R.id.scroller) public ScrollView scroller;
    @BindView(R.id.top_branch_name) public BPSTextView topBranchName;
    @BindView(R.id.bg_servizi) public ImageView bgService;
    @BindView(R.id.bg_orari) public ImageView bgBranchesHour;


    public static ZalronexAtmDettaglioFragment newInstance() {
        return new ZalronexAtmDettaglioFragment();
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {

        // prendere la result extended dagli argomenti del fragment
        result = (ResultExtended) getArguments().get("result");

        View defView = pInflater.inflate(R.layout.fragment_dett_filiale, pContainer, false);
        // The @BindView fields are null until this bind runs, so nothing above may touch them.
        ButterKnife.bind(this, defView);

        // Posted so the container's height is read after layout; during onCreateView it has not
        // been measured yet, and setupTransition would slide rows by 0.
        listViewWeekContainer.post(() -> setupTransition(listViewWeekContainer));

        // rendere non visibili gli elementi orari se è un atm
        if(result.getType() == Type.ATM){
            // ATMs have no timetable, so the hours header, its background and the week container
            // are hidden; onCreateView also returns for them before any timetable row is built.
            branchesHour.setVisibility(View.GONE);
            bgBranchesHour.setVisibility(View.GONE);
            listViewWeekContainer.setVisibility(View.GONE);
        }

        topBranchName.setText(result.getName());
        nomeBanca.setText(result.getName() + ", "+ result.getData().getMain().getIndirizzo());

        telBanca.setText(result.getData().getMain().getTelefono());

        List<String> listaServizi = getServizi(new LinkedList<>(),result);
        if (listaServizi.isEmpty()) {
            // With no services only the section background is hidden; the loop below then adds no
            // rows.
            bgService.setVisibility(View.GONE);
        }

        List<Giorno> orari = result.getOrari();


        final Calendar day = Calendar.getInstance();

        dayOfWeek = day.get(Calendar.DAY_OF_WEEK);

        for (int i = 0; i < listaServizi.size(); i++) {
            // Rows alternate stripes with i % 2 and each receives today's Giorno. For example, a
            // Wednesday gives Calendar 4 and so orari index 2, which means orari needs seven
            // entries for this lookup.
            DettaglioFilialeAtmItemRow row = new DettaglioFilialeAtmItemRow(getContext(),
                    listaServizi.get(i),
                    i % 2 == 1,
                    false,
                    false,
                    // today's entry: orari runs Monday (0) to Sunday (6), Calendar Sunday (1) to Saturday (7)
                    orari.get(dayOfWeek == 1 ? 6 : dayOfWeek - 2));
            listViewServices.addView(row);
        }

        // ATMs stop here, after their service rows.
        if(result.getType() == Type.ATM){
            return defView;
        }

        // A branch without a usable timetable gets a single label row and no expandable week.
        if(result.timetableUnavailable()){
            DettaglioFilialeAtmItemLabelRow dettaglioFilialeAtmItemLabelRow = new DettaglioFilialeAtmItemLabelRow(getContext());
            listViewWeekContainer.addView(dettaglioFilialeAtmItemLabelRow);
            return defView;
        }

        // da Calendar (domenica = 1) a indice con lunedì = 0 e domenica = 6
        dayOfWeek = dayOfWeek == 1 ? 6 : dayOfWeek - 2;

        // Today's collapsed row shows both ranges through formatDay index 2 and its open state
        // from isOpenNow; it stays at index 0 of the week container throughout.
        DettaglioFilialeAtmItemRowExpandable firstRow = new DettaglioFilialeAtmItemRowExpandable(getContext(),
                formatDay(orari.get(dayOfWeek), 2),
                false,
                true,
                orari.get(dayOfWeek).isOpenNow(),
                orari.get(dayOfWeek));

        listViewWeekContainer.addView(firstRow);

        final View textOrario = firstRow.findViewById(R.id.text_orario);

        final ImageView imageViewAccordionClose = (ImageView) firstRow.findViewById(R.id.accordion_arrow);

        final LinearLayout hoursContainer = firstRow.findViewById(R.id.dettaglio_zalronex_hours_container);
        // Gives the row's own hours area a default LayoutTransition, separate from the sliding one
        // set on the week container.
        hoursContainer.setLayoutTransition( new LayoutTransition());

        // Tapping anywhere on the week container toggles between the collapsed today row and the
        // full week.
        listViewWeekContainer.setOnClickListener(view -> {

            // The Handler posts the row changes with zero delay, so they run after this click
            // returns rather than inside it.
            final Handler handler = new Handler();

            if(!isContainerOpen){
                textOrario.setVisibility(View.GONE);
                // fillAfter keeps the arrow at its rotated angle after the animation ends instead
                // of snapping back.
                Animation aniRotateClock = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_clockwise);
                aniRotateClock.setFillEnabled(true);
                aniRotateClock.setFillAfter(true);
                imageViewAccordionClose.startAnimation(aniRotateClock);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        // Today through Sunday go directly below the today row at index 1 + i -
                        // dayOfWeek, keeping them in order; the today entry is flagged by i ==
                        // dayOfWeek.
                        for( i = dayOfWeek;i<7;i++){
                            DettaglioFilialeAtmItemRow row = new DettaglioFilialeAtmItemRow(getContext(),
                                    orari.get(i).getGiorno().toUpperCase(),
                                    formatDay(orari.get(i), 0),
                                    formatDay(orari.get(i), 1),
                                    (i - dayOfWeek) % 2 == 1,
                                    i == dayOfWeek);
                            listViewWeekContainer.addView(row, 1 + i - dayOfWeek);
                        }
                        // Days before today are appended at the end so the week wraps round, and
                        // the stripe parity continues. With dayOfWeek 2, Sunday gets 0, then
                        // Monday (5 + 0) % 2 = 1 and Tuesday 0.
                        for( i = 0; i < dayOfWeek; i++) {
                            DettaglioFilialeAtmItemRow row = new DettaglioFilialeAtmItemRow(getContext(),
                                    orari.get(i).getGiorno().toUpperCase(),
                                    formatDay(orari.get(i), 0),
                                    formatDay(orari.get(i), 1),
                                    (6 - dayOfWeek + 1 + i) % 2 == 1,
                                    false);
                            listViewWeekContainer.addView(row);
                        }
                    }
                },0);
                // The flag flips at once, before the posted rows are added.
                isContainerOpen = true;
            }else{
                    // Scrolls to the top before the day rows are removed.
                    scroller.smoothScrollTo(0,0);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Works from the end down to index 1, so child 0, the today row, is
                            // kept; counting down keeps each lower index valid while views are
                            // removed.
                            int count = listViewWeekContainer.getChildCount();
                            for (int i = count; i > 0 ; i--) {
                                View child = listViewWeekContainer.getChildAt(i);
                                listViewWeekContainer.removeView(child);
                            }

                            // The counter-clockwise rotation returns the arrow to its collapsed
                            // position, and today's time text is shown again.
                            Animation aniRotateClock = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_counter_clockwise);
                            aniRotateClock.setFillEnabled(true);
                            aniRotateClock.setFillAfter(true);
                            imageViewAccordionClose.startAnimation(aniRotateClock);
                            textOrario.setVisibility(View.VISIBLE);
                        }
                    },0);
                isContainerOpen = false;
                }
        });


        return defView;
    }

    /**
     * Index 0 gives the morning range, index 1 the afternoon range and index 2 both joined by " /
     * ". A range is built only when its start time is non-null and non-empty. Example: morning
     * "830" to "1300" and afternoon "1430" to "1700" give "08:30 - 13:00 / 14:30 - 17:00" for
     * index 2.
     */
    public static String formatDay(Giorno giorno, int index) {
        boolean isToday = giorno.isOpenNow();

        String start = "";

        if (index == 0 || index == 2) {
            if(giorno.getMatInizio()!=null && !"".equals(giorno.getMatInizio())){
                start = new StringBuilder().append(start).append(formatHour(giorno.getMatInizio())).append(" - ").append(formatHour(giorno.getMatFine())).toString();            }
        }

        if (index == 2) {
            // The separator is added for index 2 whether or not a morning range was built.
            start = new StringBuilder().append(start).append(" / ").toString();
        }

        String formatted = "";
        // For index 1, start is still empty, so only the afternoon range is returned.
        if (index == 1 || index == 2) {
            if(giorno.getPomInizio()!=null && !"".equals(giorno.getPomInizio())) {
                formatted = new StringBuilder().append(start).append(formatHour(giorno.getPomInizio())).append(" - ").append(formatHour(giorno.getPomFine())).toString();
            }
        } else {
            formatted = start;
        }

        return formatted;
    }


    /**
     * Turns a three- or four-digit time into HH:MM, padding a one-digit hour with a zero: "830"
     * gives "08:30" and "1430" gives "14:30"; any other length gives an empty string.
     */
    public static String formatHour(String str) {

        String parte1 = "";
        String parte2 = "";

        if(str.length() == 3){
            parte1 = "0"+str.substring(0,1);
            parte2 = str.substring(1,3);
        }else if(str.length() == 4){
            parte1 = str.substring(0,2);
            parte2 = str.substring(2,4);
        }else {
            return "";
        }

        return parte1+":"+parte2;
    }


    /**
     * Returns true so the press counts as handled once this fragment is popped.
     */
    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void willShow(boolean pIsVisible) {
    }

    @OnClick(R.id.dett_zalronex_back_btn)
    public void goBack(){
        back();
    }

    /**
     * The on-screen back button and the system back both pop the activity's fragment back stack.
     */
    private void back(){
        this.getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.view_on_map)
    public void viewMap(){
        // The URL is the zalronex_google_url string followed by "lat,lng" from the entry's
        // geometry, opened with ACTION_VIEW.
        String url = getResources().getString(R.string.zalronex_google_url) + result.getGeom().getLat() + "," + result.getGeom().getLng();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @OnClick(R.id.call_branch)
    public void callNumber(){
        // Dialling is left to Utils, which receives both the fragment and its activity.
        Utils.callPhoneNumber(this, result.getData().getMain().getTelefono(), getActivity());
    }

    /**
     * Appends one label per service flag to the given list, in a fixed order, and returns that
     * same list. With an active session labels are plain resource strings; otherwise user
     * preferences are reloaded before each label is read through Utils.getLabel.
     */
    public List<String> getServizi(List<String> list, ResultExtended result) {
        String res;
        Main main =result.getData().getMain();

        if (UserSession.getInstance().isSessionActive()) {
            if (main.getLettoreCodiciABarre() != null && ZALRONEX_SI.equals(main.getLettoreCodiciABarre())) {
                list.add(getResources().getString(R.string.zalronex_branch_service_barcode));
            }
            if (main.getIpovedenti() != null && ZALRONEX_SI.equals(main.getIpovedenti())) {
                list.add(getResources().getString(R.string.zalronex_branch_service_ipovedenti));
            }
            // Any non-empty ATM type counts as the withdrawal and deposit service.
            if (main.getTipoAtm() != null && !"".equals(main.getTipoAtm())) {
                list.add(getResources().getString(R.string.prelevamento_versamento));
            }
            if (main.getCassaContinua() != null && ZALRONEX_SI.equals(main.getCassaContinua())) {
                list.add(getResources().getString(R.string.zalronex_branch_service_cassa));
            }
            if (main.getValuteErogate() != null && !"".equals(main.getValuteErogate())) {
                list.add(getResources().getString(R.string.zalronex_branch_service_valuta));
            }
            if (main.getVersamentoBanconote() != null && ZALRONEX_SI.equals(main.getVersamentoBanconote())) {
                list.add(getResources().getString(R.string.zalronex_branch_service_contanti));
            }
            if (main.getVersamentoAssegni() != null && ZALRONEX_SI.equals(main.getVersamentoAssegni())) {
                list.add(getResources().getString(R.string.zalronex_branch_service_assegni));
            }
            if (main.getValutaEstera() != null && ZALRONEX_T.equals(main.getValutaEstera())) {
                list.add(getResources().getString(R.string.zalronex_branch_service_valutaestera));
            }
            // ATMFILIALE entries also list ATM withdrawal.
            if(result.getType() == Type.ATMFILIALE){
                list.add(getResources().getString(R.string.zalronex_branch_service_prelievoatm));
            }
        } else {
            if (main.getLettoreCodiciABarre() != null && ZALRONEX_SI.equals(main.getLettoreCodiciABarre())) {
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.zalronex_branch_service_barcode, getResources());
                list.add(res);
            }

            if (main.getIpovedenti() != null && ZALRONEX_SI.equals(main.getIpovedenti())) {
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.zalronex_branch_service_ipovedenti, getResources());
                list.add(res);
            }
            if (main.getTipoAtm() != null && !"".equals(main.getTipoAtm())) {
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.prelevamento_versamento, getResources());
                list.add(res);
            }
            if (main.getCassaContinua() != null && ZALRONEX_SI.equals(main.getCassaContinua())) {
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.zalronex_branch_service_cassa, getResources());
                list.add(res);
            }
            if (main.getValuteErogate() != null && !"".equals(main.getValuteErogate())) {
                UserPreferences.getInstance().load();
                // Only this logged-out label appends the dispensed currencies, upper-cased, after
                // the text.
                res = Utils.getLabel(R.string.zalronex_branch_service_valuta, getResources()) + " " + main.getValuteErogate().toUpperCase();
                list.add(res);
            }
            if (main.getVersamentoBanconote() != null && ZALRONEX_SI.equals(main.getVersamentoBanconote())) {
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.zalronex_branch_service_contanti, getResources());
                list.add(res);
            }
            if (main.getVersamentoAssegni() != null && ZALRONEX_SI.equals(main.getVersamentoAssegni())) {
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.zalronex_branch_service_assegni, getResources());
                list.add(res);
            }
            if (main.getValutaEstera() != null && ZALRONEX_T.equals(main.getValutaEstera())) {
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.zalronex_branch_service_valutaestera, getResources());
                list.add(res);
            }
            if(result.getType() == Type.ATMFILIALE){
                UserPreferences.getInstance().load();
                res = Utils.getLabel(R.string.zalronex_branch_service_prelievoatm, getResources());
                list.add(res);
            }
        }

        return list;
    }

    /**
     * New children slide up from the container's height to their place, and removed ones slide
     * down by the same distance, each for 150 ms after a 100 ms delay. The animators start with a
     * null target because LayoutTransition sets each child as target when it runs them.
     */
    private void setupTransition(ViewGroup container)
    {
        LayoutTransition transition = new LayoutTransition();

        ObjectAnimator appearingAnimator = ObjectAnimator.ofFloat(null, "translationY", container.getHeight(), 0);
        appearingAnimator.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator pAnimation){
                // Resets translationY when the slide ends, so the view is left at its laid-out
                // position.
                View theView = (View)((ObjectAnimator)pAnimation).getTarget();
                theView.setTranslationY(0);
            }
        });

        ObjectAnimator disappearingAnimator = ObjectAnimator.ofFloat(null, "translationY", 0, container.getHeight());
        disappearingAnimator.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator pAnimation){
                View theView = (View)((ObjectAnimator)pAnimation).getTarget();
                theView.setTranslationY(0);
            }
        });

        transition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);
        transition.setDuration(LayoutTransition.APPEARING, 150);
        transition.setStartDelay(LayoutTransition.APPEARING, 100);
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator);
        transition.setDuration(LayoutTransition.DISAPPEARING, 150);
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 100);
        container.setLayoutTransition(transition);
    }
}
