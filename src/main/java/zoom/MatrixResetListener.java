/*
 * Animator listener that applies its stored matrix to the view once an animation ends; start,
 * repeat and cancel do nothing.
 */
package zoom;

import android.animation.Animator;
import android.graphics.Matrix;

import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.ZoomageView;

public final class MatrixResetListener implements Animator.AnimatorListener {
  public final Matrix matrix;
  public final ZoomageView view;

  public final void onAnimationCancel(Animator animator) {
  }

  public final void onAnimationRepeat(Animator animator) {
  }

  public final void onAnimationStart(Animator animator) {
  }

  public MatrixResetListener(ZoomageView zoomageView, Matrix matrix) {
    view = zoomageView;
    this.matrix = matrix;
  }

  /**
   * Sets the exact stored matrix, so the view ends on it rather than on the last interpolated
   * frame.
   */
  public final void onAnimationEnd(Animator animator) {
    view.setImageMatrix(matrix);
  }
}
