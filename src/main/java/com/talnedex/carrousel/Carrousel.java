/*
 * A RelativeLayout that assembles a paged carousel. init inflates the layout, strips null pages,
 * rejects duplicate ids, wires a CustomViewPager with a pager adapter and page listener, and
 * creates the dots and an AutoSlideTask. startSliding schedules that task on a Timer. Each tick
 * calls the slide listener, which either moves the pager on the UI thread or, after a user touch,
 * resynchronizes the task's counter. configDots stores the dotsPosition that a later init reads,
 * while the setters that depend on the pager, the dots or the aspect layout do nothing until init
 * has created those views.
 */
package com.talnedex.carrousel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;

public class Carrousel extends RelativeLayout {

    public AspectRatioRelativeLayout aspectLayout;
    public CustomViewPager viewPager;
    public DotsViewControl dotsView;
    public OnSlideListener slideListener;
    public AutoSlideTask autoSlideTask;
    /**
     * These are the pages in display order. init replaces this with the caller's own list, which
     * the adapter also holds.
     */
    public List<CarrouselViewFragment> fragments = new ArrayList<>();
    public SlideEffectMode slideEffect = SlideEffectMode.NORMAL;
    public CarrouselItemSelected itemSelectedListener;
    /**
     * Set by any touch on the pager and consumed by the next timer tick in selectPage.
     */
    public Boolean userTouched = false;
    public DotsPosition dotsPosition = DotsPosition.BELOW;
    /**
     * Created by startSliding and cancelled by resetCarousel.
     */
    private Timer slideTimer;


    public interface CarrouselItemSelected {
        void onItemSelected(CarrouselViewFragment selectedItem);
    }

    public enum SlideEffectMode {
        NORMAL, FADE
    }

    public enum DotsPosition {
        INTEGRATED, BELOW;
    }

    public Carrousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Carrousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Carrousel(Context context) {
        super(context);
    }

    /**
     * The cast requires the context to be an AppCompatActivity, otherwise it throws
     * ClassCastException. An adapter is only attached when there is at least one page.
     */
    private void setupCarruselView(ViewPager viewPager) {
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(0);
        viewPager.addOnPageChangeListener(new CarrouselPageListener(this));
        // onViewPagerTouch returns false, so the touch is not consumed and the pager still handles
        // the swipe.
        viewPager.setOnTouchListener((v, event) -> onViewPagerTouch(v, event));
        if (!fragments.isEmpty()) {
            CarrouselPagerAdapter adapter = new CarrouselPagerAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Nulls are removed from listFragments in place, so it must be a non-null, modifiable list.
     * Pages added earlier through addView are discarded, because resetCarousel replaces the list
     * first.
     */
    public Carrousel init(List<CarrouselViewFragment> listFragments) throws CarrouselInitException {
        //open the inflater
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.carrusel_layout, this, true);
        // This runs before fragments is reassigned. It drops the previously held list, cancels
        // any earlier task and detaches old page listeners, so repeated init calls do not stack
        // them.
        resetCarousel();
        aspectLayout = rootView.findViewById(R.id.rlAspectCarrousel);
        viewPager = rootView.findViewById(R.id.vpViewContentsPager);
        dotsView = rootView.findViewById(R.id.lyDots);
        RelativeLayout.LayoutParams lp;
        // Both branches remove both rules before adding their own, so a second init with a
        // different position does not leave conflicting rules.
        switch (dotsPosition) {
            case INTEGRATED -> {
                lp = (RelativeLayout.LayoutParams) dotsView.getLayoutParams();
                lp.removeRule(RelativeLayout.ALIGN_BOTTOM);
                lp.removeRule(RelativeLayout.BELOW);
                lp.addRule(RelativeLayout.ALIGN_BOTTOM, aspectLayout.getId());
                dotsView.setLayoutParams(lp);
            }
            case BELOW -> {
                lp = (RelativeLayout.LayoutParams) dotsView.getLayoutParams();
                lp.removeRule(RelativeLayout.BELOW);
                lp.removeRule(RelativeLayout.ALIGN_BOTTOM);
                lp.addRule(RelativeLayout.BELOW, aspectLayout.getId());
                dotsView.setLayoutParams(lp);
            }
        }
        dotsView.requestLayout();
        //Validate duplicated fragment ids
        fragments = listFragments;
        // Example: ids "a", "b", "a" throw on the third entry. The pager is then not wired,
        // although resetCarousel has already cleared the earlier state.
        HashSet<String> set = new HashSet<>();
        fragments.removeAll(Collections.singleton(null));
        for (CarrouselViewFragment chield : fragments) {
            if (set.contains(chield.getCarruselId())) {
                throw new CarrouselInitException("Init carrousel failed, duplicated Fragment id -> " + chield.getCarruselId());
            } else {
                set.add(chield.getCarruselId());
            }
        }
        setupCarruselView(viewPager);
        // createDots must come first, because it creates the container that updateSelection fills.
        dotsView.createDots(fragments.size());
        dotsView.updateSelection(0);
        // A task is only created when there are pages. Without one, startSliding hides the view.
        if (!(fragments == null || fragments.isEmpty())) {
            autoSlideTask = new AutoSlideTask(fragments.size(), slideListener);
        }
        return this;
    }

    /**
     * Because viewPager is nulled, the setters that check it do nothing until init runs again. The
     * fresh slide listener is the one the next AutoSlideTask will capture.
     */
    public void resetCarousel() {
        fragments = new ArrayList<>();
        if (autoSlideTask != null) {
            autoSlideTask.cancel();
            autoSlideTask = null;
        }
        if (slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
        }
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager = null;
        }
        userTouched = false;
        createSlideListener();
    }

    /**
     * Colors are color resource ids. A new selected color is applied at once, while the unselected
     * color only appears at the next updateSelection. Shadow color, alpha and drawable are only
     * applied when a dotsShadow flag is passed, and alpha additionally needs a shadow color. The
     * position is stored even before init, and init is the only reader.
     */
    public Carrousel configDots(Integer selectedDotColor, Integer unSelectedDotsColor, Integer shadowColor, Float alpha, Drawable shapeDrawable, DotsPosition position, Boolean... dotsShadow) {
        if (this.dotsView != null) {
            if (selectedDotColor != null) {
                this.dotsView.selectedDotColor = selectedDotColor;
                this.dotsView.updateSelection(this.dotsView.selectedIndex);
            }
            if (unSelectedDotsColor != null) {
                this.dotsView.setDisableDotsColor(unSelectedDotsColor);
            }

            if (dotsShadow != null && dotsShadow.length > 0) {
                this.dotsView.setDotsShadow(dotsShadow[0]);
                if (shadowColor != null) {
                    this.dotsView.setShadowColor(shadowColor);
                    if (alpha != null) {
                        this.dotsView.setShadowAlpha(alpha);
                    }
                }
                if (shapeDrawable != null) {
                    this.dotsView.setShadowDrawable(shapeDrawable);
                }
            }

        }
        this.dotsPosition = position;
        return this;
    }

    /**
     * init replaces the list, so pages added here before init are dropped.
     */
    public void addView(CarrouselViewFragment view) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(view);
    }

    /**
     * Uses the horizontal dpi divided by 160. Example: at xdpi 320 a value of 10 dp becomes 20 px.
     */
    public int dpToPx(int dp) {
        return Math.round(getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * dp);
    }

    /**
     * Adds the rule on top of the existing ones; nothing is removed.
     */
    public Carrousel setDotsGravity(int gravity) {
        if (dotsView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dotsView.getLayoutParams();
            // gravity must be a RelativeLayout verb rule such as ALIGN_PARENT_BOTTOM.
            lp.addRule(gravity, RelativeLayout.TRUE);
            dotsView.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * Padding is applied equally to all four sides. A margin replaces the aspect layout's params
     * with new MATCH_PARENT params, which drops any rules they held before.
     */
    public Carrousel setPaddingAndOrMargin(Integer padding, Integer margin) {
        if (aspectLayout != null) {
            if (padding != null) {
                aspectLayout.setPadding(padding, padding, padding, padding);
            }
            if (margin != null) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                relativeParams.setMargins(margin, margin, margin, margin);
                aspectLayout.setLayoutParams(relativeParams);
            }
        }
        return this;
    }

    /**
     * period is in milliseconds and is used both as the first delay and as the interval. A
     * TimerTask can only be scheduled once, so call this once per init.
     */
    public Carrousel startSliding(int period) {
        if (autoSlideTask != null) {
            slideTimer = new Timer();
            slideTimer.scheduleAtFixedRate(autoSlideTask, period, period);
        } else {
            this.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Applies only to the current list, so call it after init, which swaps that list out.
     */
    public Carrousel setClickListener(CarrouselViewFragment.CarrouselFragmentOnClick listener) {
        for (CarrouselViewFragment fragment : fragments) {
            fragment.setClickListener(listener);
        }
        return this;
    }

    /**
     * Example: with 3 pages, the tick after the last page wraps to position 0 and jumps there
     * without animation. FADE always jumps and leaves the visuals to the page transformer.
     */
    private void setCurrentPage(int position) {
        if (this.slideEffect == SlideEffectMode.NORMAL)
            this.viewPager.setCurrentItem(position, position == 0 ? false : true);
        else {
            this.viewPager.setCurrentItem(position, false);
        }
    }

    public boolean onViewPagerTouch(View v, MotionEvent event) {
        userTouched = true;
        return false;
    }


    /**
     * This runs on the Timer thread. After a touch it sets the counter to nextPage, which undoes
     * this tick's advance. Example: counter 2 ticks to 3, index 2 is reported, and the counter
     * returns to 2, so the next tick reports index 2 again.
     */
    private void selectPage(int nextPage) {
        if (userTouched) {
            autoSlideTask.currentPage = (nextPage - 1) + 1;
            userTouched = false;
        } else {
            ((AppCompatActivity) getContext()).runOnUiThread(() -> {
                setCurrentPage(nextPage);
            });
        }
    }

    /**
     * The duration in milliseconds applies to later scrolls that go through the pager's
     * SlowScroller.
     */
    public Carrousel setSlideAnimationDuration(int durationMs) {
        if (viewPager != null) {
            viewPager.setScrollDuration(durationMs);
        }
        return this;
    }

    /**
     * AutoSlideTask captures this instance when init creates it, so replacing slideListener
     * afterwards does not reach an existing task.
     */
    public final void createSlideListener() {
        this.slideListener = nextPage -> {
            selectPage(nextPage);
        };
    }

    /**
     * Before init the mode is not even stored. setCurrentPage reads the stored mode to decide
     * whether to animate.
     */
    public Carrousel setSlideEffect(SlideEffectMode mode) {
        if (viewPager != null) {
            this.slideEffect = mode;
            switch (mode) {
                case NORMAL -> viewPager.setPageTransformer(false, null);
                case FADE -> viewPager.setPageTransformer(false, new FadeTransformer());
            }
        }
        return this;
    }

    public Carrousel setCarrouselItemSelected(CarrouselItemSelected listener) {
        this.itemSelectedListener = listener;
        return this;
    }
}
