/*
 * Tests whether a point lies inside a polygon whose ordered vertices are copied once into
 * coordinate arrays.
 */
package com.ixlelor.artgoer.edit;

import android.graphics.PointF;
import android.util.Log;

import java.util.List;

public class Lasso {
    private int pointCount;

    private float[] xs;
    private float[] ys;

    public Lasso(List<PointF> lasso) {
        pointCount = lasso.size();
        xs = new float[pointCount];
        ys = new float[pointCount];

        for (int i = 0; i < pointCount; i++) {
            xs[i] = lasso.get(i).x;
            ys[i] = lasso.get(i).y;
        }
        Log.d("lasso", "lasso size:" + pointCount);
    }

    /**
     * Even-odd ray test: each edge straddling height y toggles the result when its crossing lies
     * left of x. The half-open check counts shared vertices once and skips flat edges, avoiding
     * division by zero; an empty list returns false.
     */
    public boolean contains(float x, float y) {
        boolean oddNodes = false;
        int j = pointCount - 1;
        for (int i = 0; i < pointCount; i++) {
            if ((ys[i] < y && ys[j] >= y) ||
                    (ys[j] < y && ys[i] >= y)) {
                if (xs[i] + ((y - ys[i]) / (ys[j] - ys[i])) * (xs[j] - xs[i]) < x) {
                    oddNodes = !oddNodes;
                }
            }
            j = i;
        }
        return oddNodes;

    }
}
