package it.bps.scrigno.features.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;
import it.popso.SCRIGNOapp.R;


import app.features.dispositiva.Level2SelectorListener;
import app.features.dispositiva.ScrollToTopRunnable;
import app.core.dispositive.scroll.ScrollEventListener;
import app.core.dispositive.scroll.ScrollMath;

public abstract class ScrollingNestedParentFragment extends
        BaseDialogFragment implements ScrollEventListener
{

    /**
     * Runnables posted here run on the UI thread on a later loop pass, after the current touch or
     * scroll callback has returned.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());


    @BindView(R.id.fragment_container_pagare)
    public ViewGroup containerPagare;

    @BindView(R.id.container_dispositiva)
    public FrameLayout containerDispositiva;

    @BindView(R.id.selector_level2)
    public Level2Selector level2Selector;

    @BindView(R.id.selector_level2_container)
    public LinearLayout level2SelectorContainer;

    // La ObservableScrollView.
    @BindView(R.id.scroll_view_pagare)
    public ObservableScrollView mScrollVIew;

    public static final boolean PRINT_SCROLL_LOGS = false;


    // Sono in pagamenti mode?
    private boolean mPagamentiMode;

    // Helper per i metodi scrollToDisposizione().
    public boolean mLockToDisposizione = false;

    // Altezze.
    private int mBarHeight;

    public int containerPagareHeight;

    public static final long LOCK_TIMER_DURATION = 1000;

    private ScrollEventListener mExternalObservableScrollViewCallbacks;


    /**
     * Costruttore
     */
    public ScrollingNestedParentFragment()
    {
        super();
    }


    // <editor-fold desc="Lifecycle callbacks">


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Imposto le misure -> Prossimi metodi.
        this.containerPagare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            // This runs after the first layout pass, when heights are known. The listener removes
            // itself, so the measures are set only once. setupMeasures runs before
            // onSetupMeasuresCompleted, so subclasses see the final heights.
            @Override
            public void onGlobalLayout()
            {
                // Setta le misure degli elementi.
                setupMeasures(view);

                // Rimuovi questo listener.
                containerPagare.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Applica le impostazioni post-misurazione.
                onSetupMeasuresCompleted();
            }

        });

        this.mScrollVIew.setScrollViewCallbacks(this);

        // Listener sul level2 selector.
        this.level2Selector.setOnStateChangeListener(new Level2SelectorListener(this));
    }


    // </editor-fold>


    // <editor-fold desc="Gestione modalita' LOCK">

    private void showAlertBonificoIstantaneo(final boolean firstScroll)
    {
        // Only scroll events that are not the first of a gesture, and only while in pagamenti
        // mode.
        if (!firstScroll && isInPagamentiMode())
        {
            final BaseDialogFragment bonificoFragment = (BaseDialogFragment) getActivity().getSupportFragmentManager().
                    findFragmentByTag("tag");

            // The alert is shown at most once per fragment instance. It needs the fragment tagged
            // "tag" to be a BonificoFragment and hasCustomFlow to be false. Otherwise
            // hasCustomFlow is set to true, which also blocks every later attempt. The host
            // activity must be a LandingPageActivity or the cast throws.
            if (bonificoFragment == null || !this.isFirstTime
                    || LandingPageActivity.class.cast(getActivity()).hasCustomFlow
                    || !(bonificoFragment instanceof BonificoFragment))
            {
                LandingPageActivity.class.cast(getActivity()).hasCustomFlow = true;
            }
            else
            {
                this.isFirstTime = false;
                ((BonificoFragment) bonificoFragment).showAlertDialogBonificoIstantaneo();
            }
        }
    }

    private boolean isFirstTime = true;

    public void setIgnoreTimerForLock(final boolean ignoreTimerForLock)
    {
        this.mIgnoreTimerForLock = ignoreTimerForLock;
    }

    /**
     * When true, the timer expiring leaves the lock on.
     */
    private boolean mIgnoreTimerForLock;

    /**
     * Metti in lock (o no) la pagina alla posizione della dispositiva.
     *
     * @param isLocked la condizione di lock.
     */
    public void lockToDisposizione(final boolean isLocked)
    {
        this.mLockToDisposizione = isLocked;
    }


    // Helper
    private boolean mTimerInAction = false;

    /**
     * Makes the lock snap fire only once until pagamenti mode is reached again.
     */
    private boolean mIsOverLockPosition;


    // Timer per il Lock
    public CountDownTimer mLockTimer = new CountDownTimer(LOCK_TIMER_DURATION, LOCK_TIMER_DURATION)
    {
        @Override
        public void onTick(final long millisUntilFinished)
        {
            // Non c'e' bisogno di implementare nulla.
        }

        // Fires once, LOCK_TIMER_DURATION (1000 ms) after start. It releases the lock unless
        // mIgnoreTimerForLock is set. It always clears mTimerInAction so that the next
        // scrollToDisposizione can restart it.
        @Override
        public void onFinish()
        {
            if (!mIgnoreTimerForLock)
            {
                // Sblocca la pagina dalla disposizione.
                lockToDisposizione(false);
            }

            mTimerInAction = false;
        }
    };


    // </editor-fold>


    // <editor-fold desc="Gestione scroll">


    /**
     * Disabilita l'effettivo scroll della ScrollView.
     */
    public void disableScrolling()
    {
        this.mScrollVIew.scrollingEnabled = false;
    }


    /**
     * Abilita l'effettivo scroll della ScrollView.
     */
    public void enableScrolling()
    {
        this.mScrollVIew.scrollingEnabled = true;
    }


    // Aderisce all'implementazione della ScrollView.
    @Override
    public void onDownMotionEvent()
    {
        // Non c'e' bisogno di implementare nulla.
    }


    // Alla fine dell'interazione dell'utente con la ScrollView (lifting del dito).
    @Override
    public void onUpOrCancelMotionEvent(final ScrollState scrollState)
    {
        // A null state is ignored.
        if (scrollState == null)
        {
            return;
        }

        switch (scrollState)
        {
            // Chiudi la tastiera e vai alla dispositiva.
            case UP:
                this.hideKeyboard();
                // Posted so the scroll starts after the current up or cancel event has been
                // handled.
                this.mHandler.post(new Runnable() { public void run() { scrollToDisposizione(); } });
                break;

            // If locked, it snaps back to the dispositiva position; otherwise it returns to the
            // top.
            case DOWN:
                // Idem.
                this.hideKeyboard();

                // A seconda se lock o no, fai un tipo di scroller diverso.
                if (this.mLockToDisposizione)
                {
                    this.mHandler.post(new Runnable() { public void run() { scrollToDisposizione(); } });
                }
                else
                {
                    this.mHandler.post(new Runnable() { public void run() { scrollToDisposizioniList(); } });
                }
                break;

            // STOP and any other state trigger no scroll.
            case STOP:
            default:
                break;
        }
    }


    /**
     * Implementation of ScrollViewCallbacks interface.
     *
     * @param scrollY      Posizione verticale corrente della ScrollView.
     * @param firstScroll  Vero se e' il primo scroll dopo un cambio di stato dell'utente con la ScrollView.
     * @param dragging     Vero se l'utente sta scrollando la ScrollView.
     * @param scrollState  Stato dello scroll.
     */
    @Override
    public void onScrollChanged(final int scrollY, boolean firstScroll, boolean dragging, final ScrollState scrollState)
    {
        // Ulteriore gestione.
        if (this.mExternalObservableScrollViewCallbacks != null)
        {
            // The external listener always receives a null scroll state.
            this.mExternalObservableScrollViewCallbacks.onScrollChanged(scrollY, firstScroll, dragging, null);
        }

        // Gestisco la traslazione della level2 bar.
        final int newY = (int) ScrollMath.clamp(this.containerPagareHeight - (float) scrollY, 0, Float.MAX_VALUE);
        // The bar follows the bottom edge of containerPagare. Example: height 1600 and scrollY 400
        // give 1200. At scrollY 1600 or more the value clamps to 0 and the bar stays pinned at the
        // top.
        this.level2SelectorContainer.setTranslationY(newY);

        final float opacita = scrollValueToAlphaValue(scrollY);
        // Squaring makes the fade-in slower at first. Example: 0.5 becomes 0.25. containerPagare
        // is fed scrollY * 1.3, so it fades out ahead of the others.
        this.containerDispositiva.setAlpha((float) Math.pow(opacita, 2));
        this.containerPagare.setAlpha(1 - scrollValueToAlphaValue(scrollY * 1.3F));
        this.level2SelectorContainer.setAlpha((float) Math.pow(opacita, 2));

        // Attiva il modo pagamenti.
        this.mPagamentiMode = scrollY >= this.containerPagareHeight;

        // Gestione della posizione all'interno della ScrollView (LOCK per forzare il posizionamento della List dispositiva).
        if (this.mLockToDisposizione)
        {
            // The snap happens only on movement that is not a drag, not the first event, going
            // DOWN, and still above the dispositiva position.
            if (!dragging && !firstScroll && ScrollState.DOWN == scrollState && scrollY < this.containerPagareHeight)
            {
                if (!this.mIsOverLockPosition)
                {
                    this.scrollToDisposizione();
                    this.mIsOverLockPosition = true;
                }
            }
        }

        // Reaching pagamenti mode re-arms the lock snap.
        if (this.mPagamentiMode)
        {
            this.mIsOverLockPosition = false;
            this.showAlertBonificoIstantaneo(firstScroll);
        }
    }

    @Override
    public void onStopScrolling(final int scrollYValue, final ScrollState scrollState)
    {
        // Non c'e' bisogno di implementare nulla.
    }


    // Mappa il valore assoluto della ScrollView al valore di alpha per l'animazione opaco - trasparente.
    private float scrollValueToAlphaValue(final float scrollValue)
    {
        final float max = this.mScrollVIew.getHeight();

        // scrollValue clamped to [0, max], scaled by 1 / max, so the alpha runs from 0 to 1.
        return Math.min(Math.max(scrollValue, 0.0F), max) * (1.0F / max);
    }


    /**
     * Calcola e setta l'offset iniziale e fra i vari elementi.
     *
     * @param view la view del fragment.
     */
    private void setupMeasures(final View view)
    {
        // Prendo come prima cosa la posizione Y in alto a sinistra della view.
        final int[] initialPos = new int[2];
        // The on-screen Y of the fragment's top is taken as the height of everything above it.
        view.getLocationOnScreen(initialPos);

        // Imposto le varie altezze.
        this.mBarHeight = initialPos[1];

        // L'altezza del contenitore e' l'altezza del display meno quella della barra.
        this.containerPagareHeight = this.getDisplayHeight() - this.mBarHeight;

        // Imposto l'altezza della parte mobile.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.containerPagare.getLayoutParams();
        // Example: display height 1920 and top 240 give 1680, so containerPagare fills exactly the
        // space below the bar.
        params.height = this.containerPagareHeight;

        // Aggiungo al container della dispositiva un padding top relativo all'altezza del level2selectorContainer.
        // At this first layout the selector's list has not yet closed: the padding leaves it out.
        final int lvl2SelectorContainerHeight = this.level2SelectorContainer.getHeight()
                - this.level2Selector.findViewById(R.id.layout_level2_container).getHeight();
        // The padding equals the selector header's height, so the dispositiva content starts
        // below the bar that overlays it.
        this.containerDispositiva.setPadding(0, lvl2SelectorContainerHeight, 0, 0);
        // However short the form, the page scrolls far enough to bring it right under the header.
        this.containerDispositiva.setMinimumHeight(this.mScrollVIew.getHeight());

        // Il level2SelectorContainer lo metto subito sotto la mobile part (containerPagare).
        this.level2SelectorContainer.setY(this.containerPagareHeight);
    }

    // </editor-fold>


    // <editor-fold desc="Metodi get e set">


    /**
     * Getter dell'altezza della barra stessa.
     *
     * @return altezza della barra stessa.
     */
    public int getBarHeight()
    {
        return this.mBarHeight;
    }


    /**
     * Getter dell'altezza del contenuto, ovvero quella della contentPart.
     *
     * @return l'altezza del contenuto.
     */
    public int getContentHeight()
    {
        return this.containerPagareHeight;
    }


    /**
     * Getter dell'altezza corrente del Level2Selector.
     *
     * @return l'altezza del Level2Selector se nascosto (GONE), altrimenti 0.
     */
    public int getCurrentLevel2SelectorHeight()
    {
        // The height is returned only when the selector is GONE, because the scroll target must
        // then go further by that amount. When it is visible the result is 0.
        return this.level2Selector.getVisibility() == View.GONE ? this.level2Selector.getHeight() : 0;
    }


    /**
     * Getter dell'altezza del dispositivo attualmente utilizzato.
     *
     * @return l'altezza del dispositivo.
     */
    public int getDisplayHeight()
    {
        // Requires the fragment to be attached, because getActivity() is dereferenced.
        final Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        return size.y;
    }


    /**
     * Getter del level2Selector
     *
     * @return oggetto Level2Selector.
     */
    public Level2Selector getLevel2Selector()
    {
        return this.level2Selector;
    }


    /**
     * Getter dell'altezza del level2SelectorContainer.
     *
     * @return l'altezza del level2SelectorContainer.
     */
    public int getLevel2SelectorHeight()
    {
        // COMPLEX_UNIT_DIP scales the value by the screen density, so this is 55 dp at every density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, this.getResources().getDisplayMetrics());
    }

    /**
     * Getter di mScrollView.
     *
     * @return oggetto della ScrollView corrente.
     */
    public ObservableScrollView getScroller()
    {
        return this.mScrollVIew;
    }

    /**
     * Getter di mPagamentiMode.
     *
     * @return true se siamo in l modo pagamenti.
     */
    public boolean isInPagamentiMode()
    {
        return this.mPagamentiMode;
    }

    public boolean isLevel2SelectorVisible()
    {
        return this.level2Selector.getVisibility() == View.VISIBLE;
    }


    /**
     * Setta la visibilita' della level2bar.
     *
     * @param visible se verra' resa visibile o no.
     */
    public void setLevel2SelectorVisible(final boolean visible)
    {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        this.level2Selector.setVisibility(visibility);
    }


    // </editor-fold>


    // <editor-fold desc="Template methods">

    @Override
    public void onAttach( Context context)
    {
        super.onAttach(context);

        // Checko che implementa la nostra interface.
        if (!(context instanceof ScrollEventListener))
        {
            // Precondition: the host context must implement ScrollEventListener, or attaching
            // fails.
            throw new IllegalArgumentException("Container activity must implement ObservableScrollViewCallbacks!");
        }

        this.mExternalObservableScrollViewCallbacks = (ScrollEventListener) context;
    }


    /**
     * Chiamato quando le misure degli elementi sono state impostate.
     */
    public void onSetupMeasuresCompleted()
    {
        // Non c'e' bisogno di implementare nulla.
    }

    // </editor-fold>


    // <editor-fold desc="Alignment methods">


    /**
     * Scrolla alla posizione della dispositiva.
     */
    public void scrollToDisposizione()
    {
        // Not forced, not animated, so it does a smooth scroll.
        this.scrollToDisposizione(false, false);
    }


    /**
     * Scrolla alla posizione della dispositiva.
     *
     * @param force   Esegui comunque la scrollata, anche se tecnicamente non deve essere eseguita.
     * @param animate Se animare lo scroll oppure no (altrimenti smooth scroll).
     */
    public void scrollToDisposizione(final boolean force, final boolean animate)
    {
        // Smooth is always true on this path.
        this.scrollToDisposizione(force, true, animate);
    }

    /**
     * Scrolla alla posizione della dispositiva.
     *
     * @param force   Esegui comunque la scrollata, anche se tecnicamente non deve essere eseguita.
     * @param smooth  Compi una smooth scroll, o uno scroll immediato.
     * @param animate Se animare lo scroll oppure no.
     */
    public void scrollToDisposizione(final boolean force, final boolean smooth, final boolean animate)
    {
        // Necessaria per determinare la correttezza della vs azione.
        final boolean scrollAllowed = this.mScrollVIew.scrollPosition < this.containerPagareHeight;

        // Esegui lo scroll se forzato o se la ScrollView non ha ancora raggiunto la posizione della dispositiva.
        if (force || scrollAllowed)
        {
            // Nel caso in cui sia scomparso, dovrai aggiungere l'altezza della Level2SelectorBar.
            final int lvl2SelHeight = ScrollingNestedParentFragment.this.getCurrentLevel2SelectorHeight();

            // animate takes priority over smooth. The target is containerPagareHeight plus the
            // hidden selector's height.
            if (animate)
            {
                ObjectAnimator.ofInt(this.mScrollVIew, "scrollY", this.containerPagareHeight + lvl2SelHeight)
                        .setDuration(900)
                        .start();
            }
            else if (smooth)
            {
                this.mScrollVIew.smoothScrollTo(0, this.containerPagareHeight + lvl2SelHeight);
            }
            else
            {
                this.mScrollVIew.scrollTo(0, this.containerPagareHeight + lvl2SelHeight);
            }
        }

        // Setto i timer e tutti i vari flag.
        this.lockToDisposizione(true);

        // Fai partire il timer **solo** se non e' gia' attivo.
        if (!this.mTimerInAction)
        {
            // The lock and the timer are applied even when no scroll ran. A running timer is not
            // restarted, so the lock expires 1 s after the first call in a burst, not after the
            // last.
            this.mLockTimer.start();
            this.mTimerInAction = true;
        }
    }

    // Ripeti l'azione di scroll alla dispositiva.
    public void scrollToDisposizioneRipeti(final boolean force, final boolean animate)
    {
        this.scrollToDisposizione(force, animate);
    }


    /**
     * Scrolla al contenuto piu' semplicemente
     */
    public void scrollToDisposizioniList()
    {
        this.scrollToDisposizioniList(false);
    }


    /**
     * Scrolla in alto con uno smooth scroll.
     *
     * @param force Esegui comunque la scrollata, anche se tecnicamente non deve essere eseguita.
     */
    public void scrollToDisposizioniList(final boolean force)
    {
        // Necessaria per determinare la correttezza della vs azione.
        if (this.mScrollVIew != null)
        {
            // Scrolls only while above the dispositiva position, unless forced.
            final boolean scrollAllowed = this.mScrollVIew.scrollPosition < this.containerPagareHeight;

            if (force || scrollAllowed)
            {
                this.mScrollVIew.smoothScrollTo(0, 0);

                // Riavvolgi nel caso in cui la ScrollView non sia ancora in cima.
                if (this.mScrollVIew.scrollPosition > 0)
                {
                    // smoothScrollTo returns before reaching the top. If the position is still
                    // above 0, a further scroll-to-top is posted.
                    this.mHandler.post(new ScrollToTopRunnable(ScrollingNestedParentFragment.this));
                }
            }
        }
    }


    // </editor-fold>

}
