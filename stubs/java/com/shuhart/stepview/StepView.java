// Stand-in for the StepView widget library (com.shuhart.stepview), which no registry here serves: a row of
// numbered step circles, the current one and those done filled, with only the members the app calls.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepsNumber;
    private int currentStep;
    private boolean done;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
        invalidate();
    }

    /** Moves to the given step (0-based); animation is not drawn. */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < stepsNumber) {
            currentStep = step;
            invalidate();
        }
    }

    /** Marks every step done. */
    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepsNumber == 0) return;
        float cell = getWidth() / (float) stepsNumber;
        float radius = Math.min(cell, getHeight()) / 3f;
        paint.setTextSize(radius);
        for (int i = 0; i < stepsNumber; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            boolean reached = done || i <= currentStep;
            paint.setColor(reached ? Color.rgb(0, 90, 160) : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(reached ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(i + 1), cx, cy + radius / 3f, paint);
        }
    }
}
