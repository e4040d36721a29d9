/*
 * Reacts to a switch or checkbox changing state by restyling a control, and for the settings
 * screen also asks for the overlay permission. One class serves two screens: type picks the branch
 * and target holds the matching screen object, which each branch casts. Turning the settings
 * switch on colours its track and opens the system page for drawing over other apps through
 * startActivityForResultSafely, and turning it off greys the switch. On the privacy-policy screen
 * the checkbox toggles the policy link between an enabled look and a disabled look.
 */
package app.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.PrivacyPolicyScreenActivity;
import com.safedk.android.utils.Logger;

/**
 * target must match type: 0 expects a SettingsFragment and any other value a
 * PrivacyPolicyScreenActivity, or the cast throws ClassCastException on the first change.
 */
public final class PolicyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public PolicyCheckListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                SettingsFragment jalneTorFragment = (SettingsFragment) obj;
                if (z) {
                    // Only the track colour changes when the switch turns on; the off branch below
                    // also resets the thumb to black.
                    jalneTorFragment.roundCornerSwitch.setBackColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.switchOn)));
                    // The package: URI opens the overlay permission page for this app itself, and
                    // the answer comes back to the fragment with request code 1001.
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + jalneTorFragment.getActivity().getPackageName()));
                    startActivityForResultSafely(jalneTorFragment, intent, 1001);
                    return;
                }
                jalneTorFragment.roundCornerSwitch.setBackColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.switchOff)));
                jalneTorFragment.roundCornerSwitch.setThumbColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.black)));
                return;
            default:
                PrivacyPolicyScreenActivity privacyPolicyScreenActivity = (PrivacyPolicyScreenActivity) obj;
                privacyPolicyScreenActivity.getClass();
                // Only the link's look changes here; this listener leaves its click handling
                // alone.
                if (z) {
                    privacyPolicyScreenActivity.policyLinkView.setBackgroundResource(R.drawable.white_round_sq_bg);
                    privacyPolicyScreenActivity.policyLinkView.setTextColor(privacyPolicyScreenActivity.getResources().getColor(R.color.black));
                    return;
                } else {
                    privacyPolicyScreenActivity.policyLinkView.setBackgroundResource(R.drawable.disabled_btn_bg);
                    privacyPolicyScreenActivity.policyLinkView.setTextColor(privacyPolicyScreenActivity.getResources().getColor(R.color.textColor10));
                    return;
                }
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        // With the fragment's own startActivityForResult, the result goes to this fragment's
        // onActivityResult with the given request code.
        fragment.startActivityForResult(intent, requestCode);
    }
}
