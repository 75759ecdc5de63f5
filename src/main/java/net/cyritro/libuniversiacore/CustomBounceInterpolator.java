package net.cyritro.libuniversiacore;

import android.view.animation.Interpolator;

/***
 Aplica una animación “rebote” basada en una función coseno amortiguada exponencialmente.
 Crea un efecto de movimiento que "rebota" de un lado a otro. Params:  - amplitude = constante de amortiguación del rebote - frequency = frecuencia de los rebotes
 */
public class CustomBounceInterpolator implements Interpolator {

    private double mAmplitude;
    private double mFrequency;

    public CustomBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * Starts at 0 when time is 0 and settles toward 1, since the cosine term decays by
     * e^(-time/amplitude). With amplitude 0.2 and frequency 20, time 1 gives about 0.997. A larger
     * amplitude damps more slowly.
     */
    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
