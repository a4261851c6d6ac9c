/*
 * Counter meter whose no-argument increment delegates to increment(1); count reports the current
 * total.
 */
package org.meltero.risk.instrument.meter;

/**
 * recently counter
 */
public interface RCounter extends Meter {
    default int increment() {
        return this.increment(1);
    }

    int increment(int value);

    int count();
}
