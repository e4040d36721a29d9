/*
 * Animates the view's image matrix from a base matrix by adding fractions of fixed deltas to its
 * translation and scale entries, rebuilding from the base each frame so offsets never accumulate.
 */
package zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.ZoomageView;

public final class MatrixTranslateListener implements ValueAnimator.AnimatorUpdateListener {
  public final Matrix baseMatrix;
  public final float dScaleX;
  public final float dScaleY;
  public final float dx;
  public final float dy;
  public final Matrix matrix;
  public final ZoomageView view;
  public final float[] values;

  /**
   * f and f2 are the total x and y translation, and f3 and f4 the total scale changes, reached
   * when the animated value is 1.
   */
  public MatrixTranslateListener(ZoomageView zoomageView, Matrix matrix, float f, float f2, float f3, float f4) {
    view = zoomageView;
    baseMatrix = matrix;
    dx = f;
    dy = f2;
    dScaleX = f3;
    dScaleY = f4;
    this.matrix = new Matrix(zoomageView.getImageMatrix());
    values = new float[9];
  }

  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    Object animatedValue = valueAnimator.getAnimatedValue();
    float floatValue = ((Float) animatedValue).floatValue();
    Matrix matrix = this.matrix;
    matrix.set(baseMatrix);
    float[] fArr = values;
    matrix.getValues(fArr);
    // Entries 2 and 5 are translate x and y, and 0 and 4 are scale x and y; with dx 100 and value
    // 0.5, translate x becomes base plus 50.
    fArr[2] = fArr[2] + (dx * floatValue);
    fArr[5] = fArr[5] + (dy * floatValue);
    fArr[0] = fArr[0] + (dScaleX * floatValue);
    fArr[4] = fArr[4] + (dScaleY * floatValue);
    matrix.setValues(fArr);
    view.setImageMatrix(matrix);
  }
}
