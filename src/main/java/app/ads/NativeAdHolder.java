/*
 * Holds the latest native ad in a static field and fills a NativeAdView from an ad. bindNativeAd
 * registers the asset views by id and copies the headline, body and call-to-action text. It then
 * shows or hides the icon and the star rating according to whether the ad supplies them.
 */
package app.ads;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class NativeAdHolder {
    public static NativeAd nativeAd;

    public static void bindNativeAd(NativeAd ad, NativeAdView adView) {
        // All five views must exist in adView's layout with these ids and types; a missing view or
        // one that is not a TextView makes the later casts and calls throw.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(ad.getHeadline());
        TextView bodyView = (TextView) adView.getBodyView();
        bodyView.setText(ad.getBody());
        TextView ctaView = (TextView) adView.getCallToActionView();
        ctaView.setText(ad.getCallToAction());
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView().setBackground(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getStarRating() == null) {
            // INVISIBLE, unlike the icon's GONE, keeps the rating's space in the layout.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(ad);
    }
}
