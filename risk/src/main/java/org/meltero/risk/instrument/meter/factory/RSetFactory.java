/*
 * Creates an RSet for a Meter.Id, without MeterFactory's type parameter.
 */
package org.meltero.risk.instrument.meter.factory;

import org.meltero.risk.instrument.meter.Meter;
import org.meltero.risk.instrument.meter.RSet;

public interface RSetFactory {

    RSet create(Meter.Id id);
}
