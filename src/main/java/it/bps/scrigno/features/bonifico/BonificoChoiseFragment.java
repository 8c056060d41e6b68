/*
 * Shows a bottom panel where the user picks an instant or an ordinary transfer, then reports the
 * pick to the fragment that opened it. newInstance puts the verification response and the cutoff
 * flag into the arguments. It sets the caller as target fragment only if the caller implements
 * OnActionEventListener. onCreateView reads the arguments back, onViewCreated takes the target as
 * listener and fills in the execution date, and onResume sets the ordinary-transfer text and
 * slides the panel in. Every way out (back, a tap on the background, either choice) goes through
 * onBackPressed: the panel slides down, then fades out as it is removed from the root, and only
 * when that removal ends is the back stack popped and the listener called according to mChoice.
 */
package it.bps.scrigno.features.bonifico;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import app.core.util.TextSpanFormatter;

public class BonificoChoiseFragment extends BaseDialogFragment {
    /**
     * Implemented by the target fragment. After the panel has gone, one of these is called for a
     * choice, and neither is called when the panel closes from back or a background tap.
     */
    public interface OnActionEventListener {
        void onButtonBonificoInstantPressed();

        void onButtonBonificoOrdinarioPressed();
    }

    public static final String KEY_BUNDLE_VERIFICA_BONIFICO_INSTANT = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_VERIFICA_BONIFICO_INSTANT";
    public static final String KEY_BUNDLE_SHOW_CUTOFF_MESSAGE = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_SHOW_CUTOFF_MESSAGE";
    /**
     * Replaced in onCreateView by the object stored in the arguments; onViewCreated reads its
     * execution date.
     */
    private VerificaBonificoIstantaneoResponse mVerificaBonificoResponse = new VerificaBonificoIstantaneoResponse();
    private OnActionEventListener mOnActionEventListener;
    private boolean mShowCutoffMessage;
    private View mFragmentView;
    /**
     * Choice clicks post through this handler, so the choice is applied after the current click
     * dispatch has returned.
     */
    private Handler mHandler = new Handler();
    private static final int CHOICE_INSTANT = 1;
    private static final int CHOICE_ORDINARIO = 0;
    /**
     * -1 means nothing was chosen; endTransition then matches neither constant and calls no
     * listener method.
     */
    private int mChoice = -1;

    /**
     * Installs a LayoutTransition on the root and removes the panel, so the removal plays as a
     * DISAPPEARING animation; the listener ends the dialog only after that animation finishes.
     */
    private void animatedDismiss() {
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(getResources().getInteger(R.integer.fade_dialog_duration));

        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup,
                                        View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup,
                                      View view, int transitionType) {

                // The listener can also be told about change transitions; acting only on
                // DISAPPEARING pops the back stack once per removal.
                if (LayoutTransition.DISAPPEARING == transitionType) {
                    // Pops synchronously before notifying, so the listener handles the choice with
                    // this fragment already gone.
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    if (CHOICE_INSTANT == mChoice) {
                        mOnActionEventListener.onButtonBonificoInstantPressed();
                    } else if (CHOICE_ORDINARIO  == mChoice) {
                        mOnActionEventListener.onButtonBonificoOrdinarioPressed();
                    }


                }

            }
        });


        ((ViewGroup) mFragmentView).setLayoutTransition(transition);
        ((ViewGroup) mFragmentView).removeView(bonificoChoiseRootContainer);
    }

    /**
     * Moves the panel down by its own measured height, so it ends just out of its resting place.
     * For example, a height of 600 px animates translationY from 0 to 600. Only the end of the
     * animation matters: it starts the fade-out in animatedDismiss.
     */
    private void animatedHidePanel() {
        float fromYDelta = 0.0F;
        float toYDelta = (float) bonificoChoiseRootContainer.getMeasuredHeight();
        ObjectAnimator anim = ObjectAnimator.ofFloat(bonificoChoiseRootContainer, "translationY", fromYDelta, toYDelta);
        anim.setDuration((long) getResources().getInteger(R.integer.bottom_dialog_animation_duration));
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatedDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * Slides the panel up from below, from translationY equal to its height down to 0. Before the
     * first layout the measured height is 0 and the animation would have no distance, so it waits
     * for the next pre-draw instead.
     */
    private void animatedShowPanel() {
        if (bonificoChoiseRootContainer.getMeasuredHeight() == 0) {
            bonificoChoiseRootContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first so it runs only once; it retries only if a height is
                    // now known, otherwise the panel simply appears without sliding. Returning
                    // true lets the frame draw.
                    bonificoChoiseRootContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (bonificoChoiseRootContainer.getMeasuredHeight() != 0) {
                        animatedShowPanel();
                    }
                    return true;
                }
            });
            return;
        }
        float fromYDelta = (float) bonificoChoiseRootContainer.getMeasuredHeight();
        float toYDelta = 0.0F;
        ObjectAnimator anim = ObjectAnimator.ofFloat(bonificoChoiseRootContainer, "translationY", fromYDelta, toYDelta);
        anim.setDuration((long) getResources().getInteger(R.integer.bottom_dialog_animation_duration));
        anim.start();
    }

    /**
     * Filled by ButterKnife.bind in onCreateView through BonificoChoiseFragment_ViewBinding, which
     * assigns these public fields directly.
     */
    @BindView(R.id.bonifico_choise_root_container)
    public LinearLayout bonificoChoiseRootContainer;
    @BindView(R.id.bonifico_choise_date_instant)
    public TextView bonificoChoiseDateInstant;
    @BindView(R.id.bonifico_container_instant)
    public FrameLayout bonificoContainerInstant;
    @BindView(R.id.bonifico_container_ordinario)
    public FrameLayout bonificoContainerOrdinario;

    /**
     * The response is stored as Serializable, so it must be serializable. A target that is null or
     * lacks OnActionEventListener is not set, which leaves the listener null and makes both choice
     * taps do nothing.
     */
    public static BonificoChoiseFragment newInstance(final VerificaBonificoIstantaneoResponse verificaBonificoResponse,
                                                     final boolean showCutoffMessage,
                                                     BaseDialogFragment targetFragment) {
        BonificoChoiseFragment fragment = new BonificoChoiseFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_BUNDLE_VERIFICA_BONIFICO_INSTANT, verificaBonificoResponse);
        args.putBoolean(KEY_BUNDLE_SHOW_CUTOFF_MESSAGE, showCutoffMessage);
        fragment.setArguments(args);

        if (targetFragment != null && targetFragment instanceof OnActionEventListener) {
            fragment.setTargetFragment(targetFragment, 0);
        }

        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        animatedHidePanel();

        return true;
    }


    @Override
    public void willShow(boolean rotation) {

    }

    @Override
    public String getTagText() {
        return getDefaultTag();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int layout = R.layout.dialog_fragment_bonifico_choise;
        mFragmentView = inflater.inflate(layout, container, false);

        ButterKnife.bind(this, mFragmentView);

        // A tap on the root outside the panel closes it with mChoice unchanged, so no listener
        // method is called.
        mFragmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    onBackPressed();
                } catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        });

        // A missing flag defaults to false, which selects the normal ordinary-transfer text in
        // onResume.
        mShowCutoffMessage = getArguments().getBoolean(KEY_BUNDLE_SHOW_CUTOFF_MESSAGE, false);
        mVerificaBonificoResponse = (VerificaBonificoIstantaneoResponse) getArguments().getSerializable(KEY_BUNDLE_VERIFICA_BONIFICO_INSTANT);

        return mFragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null when newInstance set no target; both click handlers check for this before acting.
        mOnActionEventListener = (OnActionEventListener) getTargetFragment();


        // Writes the date label and the formatted execution date into one TextView with two font
        // styles.
        TextSpanFormatter.applyTwoPartFonts(bonificoChoiseDateInstant, getResources().getString(R.string.bonifico_maschera_data), Utils.formatDate(mVerificaBonificoResponse.getDataEsecuzione()));

        this.bonificoContainerInstant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnActionEventListener != null) {
                    mHandler.post(new Runnable() {
                        public void run() {
                            // Set before the hide starts, because endTransition reads it only once
                            // the fade-out has finished.
                            mChoice = CHOICE_INSTANT;

                            try {
                                onBackPressed();
                            }
                            catch(NullPointerException e){
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        });
        this.bonificoContainerOrdinario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnActionEventListener != null) {
                    mHandler.post(new Runnable() {
                        public void run() {
                            mChoice = CHOICE_ORDINARIO;
                            try {
                                onBackPressed();
                            } catch(NullPointerException e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on every resume, so the text is reset and the slide-in plays again each time the
     * fragment returns to the foreground. The cutoff flag picks between the two ordinary-transfer
     * strings.
     */
    public void onResume() {
        super.onResume();
        TextView textView = mFragmentView.findViewById(R.id.bonifico_ordinario_message_text);
        String message = !mShowCutoffMessage ? getResources().getString(R.string.bonifico_maschera_desc_bonifico_ordinario) : getResources().getString(R.string.bonifico_maschera_desc_bonifico_ordinario_cutoff);
        textView.setText(message);
        animatedShowPanel();
    }

}
