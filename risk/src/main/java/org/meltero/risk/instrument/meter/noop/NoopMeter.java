/*
 * Meter holding only its id; the protected constructor limits creation to subclasses and this
 * package.
 */
package org.meltero.risk.instrument.meter.noop;

import org.meltero.risk.instrument.meter.AbstractMeter;
import org.meltero.risk.instrument.meter.Meter;

public class NoopMeter extends AbstractMeter {

    protected NoopMeter(Meter.Id id) {
        super(id);
    }
}
