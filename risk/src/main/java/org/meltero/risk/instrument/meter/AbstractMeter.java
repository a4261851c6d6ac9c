/*
 * Base meter that keeps the Meter.Id given at construction and returns it from getId.
 */
package org.meltero.risk.instrument.meter;

public abstract class AbstractMeter implements Meter {
    private final Meter.Id id;

    protected AbstractMeter(Id id) {
        this.id = id;
    }

    @Override
    public Meter.Id getId() {
        return this.id;
    }
}
