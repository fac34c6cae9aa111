/*
 * Shows a four-page intro tour with dot indicators on first launch, and otherwise goes straight to
 * the home screen. The first-launch flag in shared preferences is the shared state:
 * launchHomeScreen clears it, so every exit from the tour (next past the last page or get started)
 * stops the tour from showing again. Page changes redraw the dots, and a language dialog opens
 * automatically while the first-time-language flag is set.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

public class WelcomeSliderActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private SliderViewPagerAdapter myViewPagerAdapter;
    private TextView[] dots;
    private int[] layouts;
    private Button getstarted;
    private ImageView btnNext;
    private ImageView mTextViewChooseLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The method returns after finish(), so the tour is not inflated when the activity
        // closes.
        if (!SharedPrefManager.getInstance(getApplicationContext()).isFirstTimeLaunch()) {
            launchHomeScreen();
            finish();
            return;
        }
        // These flags let the layout draw behind the status bar while keeping its insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.home_apptour_fragment);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnNext = findViewById(R.id.btn_next);
        mTextViewChooseLanguage = findViewById(R.id.textView_choose_language);
        getstarted = findViewById(R.id.getstarted);
        // The page count used by the adapter, the dots and the next button all come from this
        // array's length.
        layouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
                R.layout.welcome_slide4};
        // Dots are drawn for page 0 before the adapter is set, because the page listener only
        // fires on later page changes.
        addBottomDots(0);
        myViewPagerAdapter = new SliderViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        mTextViewChooseLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDialog.getInstance().changeLanguageDialog(WelcomeSliderActivity.this);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page (index 3) the next index is 4, equal to the array length, so
                // the home screen opens instead of a page change.
                int current = getItem(+1);
                if (current < layouts.length) {
                    viewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
            }
        });

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });

        try {
            // Opens the language dialog automatically while the first-time-language flag is set;
            // any exception here is swallowed so the tour still shows.
            if (SharedPrefManager.getInstance(getApplicationContext()).isFirstTimeChangeLang()) {
                UserDialog.getInstance().changeLanguageDialog(this);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Rebuilds every dot on each call, colouring all of them with the current page's inactive
     * colour and then the current dot with its active colour.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Colours are indexed by page, so both colour arrays need at least as many entries as
            // there are layouts.
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[currentPage].setTextColor(colorsActive[currentPage]);
        }
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Only page selection matters; scroll progress and state changes are ignored.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Clears the first-launch flag before starting home, so later launches skip the tour in
     * onCreate.
     */
    private void launchHomeScreen() {
        SharedPrefManager.getInstance(getApplicationContext()).setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeSliderActivity.this, HomeActivityNew.class));
        finish();
    }

    private void changeStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Inflates one slide layout per page; the page view itself is the key returned to the
     * ViewPager.
     */
    public class SliderViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because instantiateItem returns the inflated view as the
            // page key.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the page view the ViewPager no longer needs, matching the addView in
            // instantiateItem.
            container.removeView(view);
        }
    }
}
