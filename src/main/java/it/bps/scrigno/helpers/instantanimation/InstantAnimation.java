package it.bps.scrigno.helpers.instantanimation;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import it.popso.SCRIGNOapp.R;


/**
 * Custom view laying out an animation made of a progress bar between icons and a clock
 */
public class InstantAnimation extends FrameLayout {

    public View progressForeground;
    public View progressBackground;
    public ImageView cashIco;
    /**
     * Left edge of the progress container in pixels: bank ico side plus progress left margin, e.g.
     * 120 + 24 = 144.
     */
    public float progressStartX;
    public FrameLayout progressContainer;
    /**
     * Track width in pixels shared by the container, both bars and the wallet X position.
     */
    public int progressWidth;
    public float cashIcoY;
    public ImageView bankIco;
    public ImageView walletIco;
    public FrameLayout globalProgressContainer;
    public ImageView clockHand;
    public LinearLayout clockContainer;
    public LinearLayout root;

    /**
     * Pixels, from attribute index 2, default 24dp; stays 0 when the view is built without
     * attributes.
     */
    public float clockTopMargin;
    /**
     * Degrees; any negative attribute value turns into a reversed full turn of 360, while 0 stays
     * 0.
     */
    public int clockSweep;
    public boolean clockReversed;
    /**
     * Read from attributes with defaults 2000, 800, 500 and 700; all stay 0 without attributes.
     */
    public long totalDuration;
    public long clockDuration;
    public long jumpDuration;
    public long handDuration;

    public static final int IDLE = 0x0;

    /**
     * While this is null, cancel, stop and restart do nothing at all, not even notify.
     */
    public Animator animator;

    public InstantAnimationListener listener;
    /**
     * Set by cancel and cleared by restart; stopped is set by stop and is not cleared by restart.
     */
    public boolean canceled;
    public boolean stopped;
    /**
     * When false, cancel and stop only raise their flag and notify, leaving the animator running.
     */
    public boolean cancelAnimatorOnStop;

    /**
     * Bound to the looper of the thread that constructs the view.
     */
    public Handler handler = new Handler();

    /**
     * Class constructor
     *
     * @param context view context
     */
    public InstantAnimation(Context context) {
        super(context);
        // Passing null keeps every duration, the sweep and the clock top margin at 0, but the
        // layout is still inflated.
        readAttributes(null);
    }

    /**
     * Class constructor
     *
     * @param context view context
     * @param attrs   set of view attributes
     */
    public InstantAnimation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Class constructor
     *
     * @param context      view context
     * @param attrs        set of view attributes
     * @param defStyleAttr theme override attribute
     */
    public InstantAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Layout content
     *
     * @return the height needed by the content
     */
    public final float layoutContent() {

        //Get bank ico
        globalProgressContainer = root.findViewById(R.id.global_progress_container);
        // Needs root from inflateLayout and a measured width, so it must run after
        // super.onMeasure; each call looks the views up again and resets their positions.
        bankIco = globalProgressContainer.findViewById(R.id.bank_ico);
        walletIco = globalProgressContainer.findViewById(R.id.wallet_ico);
        cashIco = globalProgressContainer.findViewById(R.id.cash_ico);

        //Get progress stuffs
        progressContainer = globalProgressContainer.findViewById(R.id.progress_container);
        progressBackground = progressContainer.findViewById(R.id.progress_background);
        progressForeground = progressContainer.findViewById(R.id.progress_foreground);

        //Set ico positions
        float bankIcoY = getResources().getDimension(R.dimen.animation_jump_step3) -
                getResources().getDimension(R.dimen.animation_cash_ico_side_full) / 2;
        // Bank top sits half a full cash ico above jump step 3, e.g. 60 - 40 / 2 = 40.
        bankIco.setY(bankIcoY);

        //Set progress bar position and width
        FrameLayout.LayoutParams layoutParams = (LayoutParams) progressContainer.getLayoutParams();
        // Track takes what the two icos and the two margins leave, e.g. 1080 - 120 - 120 - 24 - 24
        // = 792; the cast drops the fraction.
        layoutParams.width = (int) (getMeasuredWidth() -
                getResources().getDimension(R.dimen.animation_bank_ico_side) -
                getResources().getDimension(R.dimen.animation_wallet_ico_side) -
                getResources().getDimension(R.dimen.progress_left_margin) -
                getResources().getDimension(R.dimen.progress_right_margin));
        progressWidth = layoutParams.width;
        progressStartX = getResources().getDimension(R.dimen.animation_bank_ico_side) +
                getResources().getDimension(R.dimen.progress_left_margin);
        progressContainer.setX(progressStartX);
        // Track top is half a bank ico plus a fifth of a full cash ico below the bank top.
        progressContainer.setY(bankIcoY + getResources().getDimension(R.dimen.animation_bank_ico_side) /
                2 + getResources().getDimension(R.dimen.animation_cash_ico_side_full) / 5);
        LayoutParams backgroundLayoutParams = (LayoutParams) progressBackground.getLayoutParams();
        // Both bars span the whole track width.
        backgroundLayoutParams.width = progressWidth;
        LayoutParams foregroundLayoutParams = (LayoutParams) progressForeground.getLayoutParams();
        foregroundLayoutParams.width = progressWidth;
        // Hidden at layout time, so restart, which runs layoutContent again, starts with an empty
        // bar.
        progressForeground.setVisibility(View.INVISIBLE);

        //Set wallet ico position
        walletIco.setX(getResources().getDimension(R.dimen.animation_bank_ico_side) +
                getResources().getDimension(R.dimen.progress_left_margin) + progressWidth +
                getResources().getDimension(R.dimen.progress_right_margin));
        // Wallet X follows the right margin, e.g. 144 + 792 + 24 = 960; its top is a third of a
        // full cash ico below the bank top.
        walletIco.setY(bankIcoY + getResources().getDimension(R.dimen.animation_cash_ico_side_full) / 3);

        //Set cash ico
        cashIco.setX(getResources().getDimension(R.dimen.animation_bank_ico_side) / 4);
        // Same vertical offset as the wallet, kept in a field for later positioning.
        cashIcoY = bankIcoY + getResources().getDimension(R.dimen.animation_cash_ico_side_full) / 3;
        cashIco.setY(cashIcoY);

        //Set global progress container height
        float progressHeight = cashIco.getY() +
                getResources().getDimension(R.dimen.animation_cash_ico_side_full) + 1;
        // progressHeight reads cashIco.getY(), so the setY above must run first; the extra pixel
        // sits below the cash ico bottom.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) globalProgressContainer.getLayoutParams();
        layoutParams2.height = (int) progressHeight;

        //Get clock container and set his position
        clockContainer = root.findViewById(R.id.clock_container);
        LinearLayout.LayoutParams clockLayoutParams = (LinearLayout.LayoutParams) clockContainer.getLayoutParams();
        // Truncated to whole pixels.
        clockLayoutParams.topMargin = (int) clockTopMargin;

        //Place the clock hand at the clock center
        int clockSide = (int) (getResources().getDimension(R.dimen.animation_clock_side));
        clockHand = clockContainer.findViewById(R.id.clock_hand);
        int lenght = (int) (getResources().getDimension(R.dimen.animation_clock_hand_lenght));
        int tickness = (int) (getResources().getDimension(R.dimen.animation_clock_hand_tickness));
        // Integer division centres the hand horizontally, e.g. side 100 and tickness 6 give x 47.
        clockHand.setX(clockSide / 2 - tickness / 2);
        // The hand's bottom end lands on the clock centre, e.g. 100 / 2 - 40 = 10.
        clockHand.setY(clockSide / 2 - lenght);

        float clockHeight = getResources().getDimension(R.dimen.animation_clock_side) +
                (getResources().getDimension(R.dimen.animation_clock_top_margin_bottom) +
                        getResources().getDimension(R.dimen.animation_clock_tickness));

        // Total height used by onMeasure as the measured height.
        return progressHeight + clockHeight + clockTopMargin;
    }

    /**
     * Cancel any animation
     */
    public void cancel() {

        //Stop animator if any
        if (animator != null) {

            //Mark as canceled and eventually perform cancel the animator
            canceled = true;
            // The listener is notified whether or not the animator was actually cancelled.
            if (cancelAnimatorOnStop)
                animator.cancel();

            //Notify
            if (listener != null)
                listener.onAnimationCanceled();
        }
    }

    /**
     * Inflate layout content
     */
    public final void inflateLayout() {
        // With attachToRoot false the inflater returns the LinearLayout itself, so root holds it
        // and addView attaches it; every call adds another copy, which is why restart removes all
        // views first.
        root = (LinearLayout) LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_instant_animation, this, false);
        addView(root);
    }

    /**
     * Read attributes from xml if any
     *
     * @param attrs the set of view attributes
     */
    public final void readAttributes(AttributeSet attrs) {

        //Get defaults
        if (attrs != null) {
            // Indices into R.styleable.InstantAnimation: 0 total, 1 sweep, 2 clock top margin,
            // 3 jump, 4 hand, 5 clock duration.
            TypedArray array = getContext().
                    obtainStyledAttributes(attrs, R.styleable.InstantAnimation);
            jumpDuration = array.getInteger(3, 500);
            totalDuration = array.getInteger(0, 2000);
            clockDuration = array.getInteger(5, 800);
            handDuration = array.getInteger(4, 700);
            // Default margin in dp converted to pixels, e.g. 24dp at density 3 gives 72px.
            float dp = 24;
            clockTopMargin = array.getDimension(2,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                            getResources().getDisplayMetrics()));

            clockSweep = array.getInt(1, 60);
            array.recycle();
            // A negative sweep means a full reversed turn.
            if (clockSweep < 0) {
                clockReversed = true;
                clockSweep = 360;
            }

        }

        //Inflate layout
        inflateLayout();
    }

    /**
     * Restart the animation
     */
    public void restart() {

        //Stop animator if any
        if (animator != null) {

            //Stop the animation
            stop();

            //Remove content
            removeAllViews();

            //Reinflate
            inflateLayout();

            //Make things go back as at beginning
            layoutContent();

            //Remove canceled status
            canceled = false;
        }
    }

    /**
     * Forcibly stop the animation
     */
    public void stop() {

        //Stop animator if any
        if (animator != null) {

            //Mark as stopped and eventually stop the animator
            stopped = true;
            // Same contract as cancel: the flag is raised and the listener notified even when the
            // animator keeps going.
            if (cancelAnimatorOnStop)
                animator.cancel();

            //Notify
            if (listener != null)
                listener.onAnimationStopped();
        }

    }

    /**
     * Height is always the content height from layoutContent, never the height spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //Do the automatic measurement first
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        MeasureSpec.toString(widthMeasureSpec);
        MeasureSpec.toString(heightMeasureSpec);
        getMeasuredWidth();
        getMeasuredHeight();
        getWidth();
        getHeight();
        // Spec size is used whatever the mode, so wrap_content gets the full available width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        // layoutContent runs on every measure pass and relies on the measured width set by
        // super.onMeasure above.
        setMeasuredDimension(width, (int) layoutContent());
    }

    /**
     * Set the event listener for animation events
     *
     * @param listener the listener where to notify animation events
     */
    public void setOnInstantAnimationEventListener(InstantAnimationListener listener) {
        // A single listener, replaced on each call; null is accepted because every notification
        // checks for it.
        this.listener = listener;
    }

    /**
     * An interface to notify interested object of relevant events
     */
    public interface InstantAnimationListener {
        void onAnimationStarted();

        void onAnimationFinished();

        /**
         * Fired by cancel, only while an animator is set.
         */
        void onAnimationCanceled();

        /**
         * Fired by stop, only while an animator is set.
         */
        void onAnimationStopped();

        void onClockStarted();

        void onProgressStarted();
    }
}
