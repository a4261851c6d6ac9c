/*
 * Creates an RCounter for a Meter.Id, without MeterFactory's type parameter.
 */
package org.meltero.risk.instrument.meter.factory;

import org.meltero.risk.instrument.meter.Meter;
import org.meltero.risk.instrument.meter.RCounter;

public interface RCounterFactory {

    RCounter create(Meter.Id id);
}
