/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.numerics;

/** The midpoint method: the rate at half a step decides the whole step. */
public class EulerRichardson {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] rate = new double[0];
  private double[] midpoint = new double[0];

  public EulerRichardson(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int size = ode.getState().length;
    rate = new double[size];
    midpoint = new double[size];
  }

  /** Advances the ODE's state in place by one step; returns the step taken. */
  public double step() {
    double[] state = ode.getState();
    if (rate.length != state.length) initialize(stepSize);
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) midpoint[i] = state[i] + 0.5 * stepSize * rate[i];
    ode.getRate(midpoint, rate);
    for (int i = 0; i < state.length; i++) state[i] += stepSize * rate[i];
    return stepSize;
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
}
