/*
 * Stand-in for libs.mjn.scaletouchlistener, which no registry here serves: the view shrinks while
 * it is pressed, and a release calls onClick.
 */
package libs.mjn.scaletouchlistener;

import android.view.MotionEvent;
import android.view.View;

public abstract class ScaleTouchListener implements View.OnTouchListener {

    private static final float PRESSED_SCALE = 0.9f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scale(v, PRESSED_SCALE);
                break;
            case MotionEvent.ACTION_UP:
                scale(v, 1f);
                onClick(v);
                break;
            case MotionEvent.ACTION_CANCEL:
                scale(v, 1f);
                break;
        }
        return true;
    }

    private void scale(View v, float scale) {
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

    public abstract void onClick(View v);
}
