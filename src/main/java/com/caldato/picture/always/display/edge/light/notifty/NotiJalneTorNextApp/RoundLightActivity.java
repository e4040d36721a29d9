/*
 * Shows one settings page inside a pager with a dot indicator, in a context wrapped by
 * LocaleContextWrapper. onCreate builds the adapter from the support fragment manager and gives it
 * a one-element title array. It sets a count copied from that array's length, then attaches the
 * adapter to the pager and the pager to the indicator.
 */
package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.LocaleContextWrapper;
import app.settings.SettingsPagerAdapter;

import com.caldato.picture.always.display.edge.light.notifty.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * The edge-lighting screen (the home screen's edge-light tile opens it): the settings page in a
 * pager with its indicator.
 */
public class RoundLightActivity extends AppCompatActivity {
    public SimpleViewPager viewPager;
    public SettingsPagerAdapter pagerAdapter;
    public CircleIndicator indicator;

    /**
     * Runs before onCreate, so the wrapped context is the base that getString and the layout later
     * read from.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_light);
        viewPager = findViewById(R.id.edge_pager);
        indicator = findViewById(R.id.edge_pager_indicator);
        pagerAdapter = new SettingsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.titles = new String[]{getString(R.string.edge_lighting)};
        pagerAdapter.count = pagerAdapter.titles.length;
        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound only after the pager has its adapter, because setViewPager reads
        // the adapter to build its dots.
        indicator.setViewPager(viewPager);
    }
}
