/*
 * Builds a meter for an id by delegating to whichever counter or set factory was set last, calling
 * the factory again on each request. Both factories must be set before counter or set is called,
 * or a NullPointerException follows.
 */
package org.meltero.risk.instrument.meter;

import org.meltero.risk.instrument.meter.factory.RCounterFactory;
import org.meltero.risk.instrument.meter.factory.RSetFactory;

/**
 * Hands out meters for an id through its factories.
 */
public class MeterRegistry {
    private RCounterFactory counterFactory;
    private RSetFactory setFactory;

    public void setCounterFactory(RCounterFactory counterFactory) {
        this.counterFactory = counterFactory;
    }

    public void setSetFactory(RSetFactory setFactory) {
        this.setFactory = setFactory;
    }

    public RCounter counter(Meter.Id id) {
        return this.counterFactory.create(id);
    }

    public RSet set(Meter.Id id) {
        return this.setFactory.create(id);
    }
}
