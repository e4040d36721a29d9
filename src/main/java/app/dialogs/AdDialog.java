package app.dialogs;

import android.app.Activity;
import android.app.Dialog;

import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * The "loading ad" dialog that the interstitial gate (AdManager) shows for the moment before the
 * interstitial appears.
 */
public final class AdDialog extends Dialog {

    public AdDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_ad_loading);
        // Back presses and outside taps don't close it, so whoever shows it must dismiss it.
        setCancelable(false);
    }
}
