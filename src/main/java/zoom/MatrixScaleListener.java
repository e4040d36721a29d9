/*
 * On each animation frame, copies the view's current image matrix, replaces the one of its nine
 * values chosen by index with the animated float, and applies the result back to the view.
 */
package zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.ZoomageView;

public final class MatrixScaleListener implements ValueAnimator.AnimatorUpdateListener {
  public final int index;
  public final float[] values;
  public final Matrix matrix;
  public final ZoomageView view;

  /**
   * index is a position from 0 to 8 in the matrix value array; the matrix and the array are
   * allocated once and reused every frame.
   */
  public MatrixScaleListener(ZoomageView zoomageView, int i) {
    view = zoomageView;
    index = i;
    values = new float[9];
    matrix = new Matrix();
  }

  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Matrix matrix = this.matrix;
    matrix.set(view.getImageMatrix());
    float[] fArr = values;
    matrix.getValues(fArr);
    Object animatedValue = valueAnimator.getAnimatedValue();
    fArr[index] = ((Float) animatedValue).floatValue();
    matrix.setValues(fArr);
    view.setImageMatrix(matrix);
  }
}
