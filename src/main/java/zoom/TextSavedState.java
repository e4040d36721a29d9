/*
 * Saved view state that writes a title and subtitle after the superclass state when it is put into
 * a parcel.
 */
package zoom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import parcel.ParcelCreator;

public final class TextSavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<TextSavedState> CREATOR = new ParcelCreator(8);
  public CharSequence subtitle;
  public CharSequence title;

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Superclass state goes first and the two texts follow in this order, so a reader must take
    // them back in the same sequence.
    super.writeToParcel(parcel, i);
    TextUtils.writeToParcel(title, parcel, i);
    TextUtils.writeToParcel(subtitle, parcel, i);
  }

  public TextSavedState(Parcel parcel) {
    super(parcel);
  }

  public TextSavedState(Parcelable parcelable) {
    super(parcelable);
  }
}
