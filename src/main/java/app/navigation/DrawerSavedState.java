/*
 * Saved state for a view that carries one Bundle alongside its parent's superstate, written to and
 * read back from a Parcel.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import app.saved.SavedStateCreator;

public final class DrawerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<DrawerSavedState> CREATOR = new SavedStateCreator(4);
    public Bundle bundle;

    public DrawerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the superclass consumes its part, mirroring writeToParcel, which writes the
        // superstate before the bundle.
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.bundle);
    }

    public DrawerSavedState(Parcelable parcelable) {
        // Leaves bundle null for the caller to fill before parceling.
        super(parcelable);
    }
}
