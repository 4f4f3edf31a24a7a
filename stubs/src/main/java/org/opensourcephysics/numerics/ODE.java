/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.numerics;

/** A system dx/dt = f(x): its state and the rate of each entry. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
