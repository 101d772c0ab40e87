/*
 * Global-layout listener whose mode decides how payload is read. Modes 0 to 3 treat payload as a
 * one-element height array and targetView as a ProgressBar. They raise the bar's layout height to
 * the stored value when that value is positive and larger than the bar. Any other mode treats
 * payload as an OnDrawListener and detaches it from targetView's tree observer.
 */
package fragments;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;


public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

   public final int mode;

   public final View targetView;
   /**
    * Its type must match the mode, or the cast in onGlobalLayout throws ClassCastException.
    */
   public final Object payload;

   public ViewLayoutListener(int mode, View targetView, Object payload) {
      this.mode = mode;
      this.payload = payload;
      this.targetView = targetView;
   }

   @Override
   public final void onGlobalLayout() {
      switch (mode) {
         case 0:
            int[] heights2 = (int[]) payload;
            ProgressBar bar2 = (ProgressBar) targetView;
            // The array is only read here, so the height must be written elsewhere first. At 0
            // nothing changes, and once the bar reaches the stored height, later passes leave it
            // alone.
            if (heights2[0] > bar2.getHeight()) {
               if (heights2[0] > 0) {
                  ViewGroup.LayoutParams params = bar2.getLayoutParams();
                  params.height = heights2[0];
                  bar2.requestLayout();
               }
            }
            break;
         case 1:
            int[] heights = (int[]) payload;
            ProgressBar bar = (ProgressBar) targetView;
            if (heights[0] > bar.getHeight()) {
               if (heights[0] > 0) {
                  ViewGroup.LayoutParams params = bar.getLayoutParams();
                  params.height = heights[0];
                  bar.requestLayout();
               }
            }
            break;
         case 2:
            int[] heights1 = (int[]) payload;
            ProgressBar bar1 = (ProgressBar) targetView;
            if (heights1[0] > bar1.getHeight()) {
               if (heights1[0] > 0) {
                  ViewGroup.LayoutParams params = bar1.getLayoutParams();
                  params.height = heights1[0];
                  bar1.requestLayout();
               }
            }
            break;
         case 3:
            int[] heights3 = (int[]) payload;
            ProgressBar bar3 = (ProgressBar) targetView;
            if (heights3[0] > bar3.getHeight()) {
               if (heights3[0] > 0) {
                  ViewGroup.LayoutParams params = bar3.getLayoutParams();
                  params.height = heights3[0];
                  bar3.requestLayout();
               }
            }
            break;
         default:
            ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) payload;
            targetView.getViewTreeObserver().removeOnDrawListener(listener);
            break;
      }


   }
}
