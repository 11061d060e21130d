/*
 * onCreate wires the pager, an adapter over mSlides, and the three buttons, then calls init.
 * addSlide and setAnimationColors use the pager and adapter, so they may only be called from init
 * or later. A drag blends the current page's colour into the next page's colour. When a page
 * settles, the buttons are refreshed and onSlideChanged runs. Next moves one page forward before
 * onNextPressed runs.
 */
package com.health.ayurveda.indicator;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.health.ayurveda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An intro of slides in a ViewPager, with Skip, Next and Done buttons. The screen fills it in
 * init(Bundle); each page's background colour comes from setAnimationColors, blended while the
 * pages scroll.
 */
public abstract class AppIntroScreen extends AppCompatActivity {
    private final List<Fragment> mSlides = new ArrayList<>();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private List<Integer> mColors;
    private ViewPager mPager;
    private FragmentPagerAdapter mAdapter;
    private View mNextButton;
    private View mDoneButton;

    public abstract void init(Bundle savedInstanceState);

    public abstract void onSkipPressed();

    public abstract void onNextPressed();

    public abstract void onDonePressed();

    public abstract void onSlideChanged();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_intro_layout);
        mPager = findViewById(R.id.view_pager);
        mNextButton = findViewById(R.id.next);
        mDoneButton = findViewById(R.id.done);
        // With this behaviour, only the visible slide reaches the resumed state; the other slides
        // stop at started.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mSlides.get(position);
            }

            @Override
            public int getCount() {
                return mSlides.size();
            }
        };
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mColors != null && position < mColors.size()) {
                    // The last page has no next colour, so it blends with itself. For example,
                    // with 3 colours and position 2, next is min(3, 2) = 2.
                    int next = Math.min(position + 1, mColors.size() - 1);
                    // positionOffset runs from 0 to 1 across the drag, so at 0.5 the background is
                    // halfway between the two colours.
                    mPager.setBackgroundColor((Integer) mArgbEvaluator.evaluate(positionOffset, mColors.get(position), mColors.get(next)));
                }
            }

            @Override
            public void onPageSelected(int position) {
                showButtons();
                onSlideChanged();
            }
        });
        findViewById(R.id.skip).setOnClickListener(v -> onSkipPressed());
        mNextButton.setOnClickListener(v -> {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            onNextPressed();
        });
        mDoneButton.setOnClickListener(v -> onDonePressed());
        init(savedInstanceState);
        // Runs after init, so the buttons match the slides that init added, even if it added none.
        showButtons();
    }

    public void addSlide(Fragment slide) {
        mSlides.add(slide);
        mAdapter.notifyDataSetChanged();
        showButtons();
    }

    public void setAnimationColors(List<Integer> colors) {
        mColors = colors;
        // An empty list is stored but leaves the background as it was, and onPageScrolled then
        // skips colouring.
        if (!colors.isEmpty()) {
            mPager.setBackgroundColor(colors.get(Math.min(mPager.getCurrentItem(), colors.size() - 1)));
        }
    }

    /** Next on every page but the last, Done on the last. */
    private void showButtons() {
        // With 3 slides, page 1 is not last but page 2 is. With no slides, size - 1 is -1, so page
        // 0 counts as last and Done shows.
        boolean last = mPager.getCurrentItem() >= mSlides.size() - 1;
        mNextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        mDoneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
