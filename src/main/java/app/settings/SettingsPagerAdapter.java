/*
 * Supplies pages for a pager: callers must set the public count and titles fields, which getCount
 * and getPageTitle read directly, and getItem returns a new SettingsFragment for position 0 and
 * null otherwise.
 */
package app.settings;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class SettingsPagerAdapter extends FragmentStatePagerAdapter {

    public String[] titles;
    public int count;

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public final SettingsFragment getItem(int position) {
        switch (position) {
            case 0:
                return new SettingsFragment();
        }
        return null;
    }

    public SettingsPagerAdapter(FragmentManager sfm) {
        super(sfm);
    }
}
