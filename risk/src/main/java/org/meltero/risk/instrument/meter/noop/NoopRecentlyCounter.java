/*
 * RCounter that records nothing: increments are discarded and count always reports zero, so only
 * the id is kept.
 */
package org.meltero.risk.instrument.meter.noop;

import org.meltero.risk.instrument.meter.AbstractMeter;
import org.meltero.risk.instrument.meter.Meter;
import org.meltero.risk.instrument.meter.RCounter;

public class NoopRecentlyCounter extends AbstractMeter implements RCounter {

    public NoopRecentlyCounter(Meter.Id id) {
        super(id);
    }

    @Override
    public int increment(int value) {
        // The value is ignored and zero returned, matching count.
        return 0;
    }

    @Override
    public int count() {
        return 0;
    }
}
