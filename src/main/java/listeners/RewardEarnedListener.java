package listeners;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward callbacks of the app's rewarded ads, by mode. Mode 25: the gallery's unlock ad (target is
 * its RewardedInterstitialManager) earned its reward; the ad's dismiss callback
 * (com.google.ads.mediation.UnlockAdClosedCallback) then unlocks the clock.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    /** Set when the gallery's unlock ad earns its reward, cleared when the unlock runs. */
    public static boolean rewardEarned;
    public final Object target;
    public final int mode;

    public RewardEarnedListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Only mode 25 acts; every other mode ignores the reward.
        switch (mode) {
            case 25:
                Log.d("iaminadraw", "The user earned the reward.");
                // Static, so the dismiss callback can read it without this listener. It stays true
                // until the unlock clears it.
                rewardEarned = true;
                break;
            default:
                break;
        }
    }
}
