/*
 * Builds one meter of type M for a given Meter.Id.
 */
package org.meltero.risk.instrument.meter;

public interface MeterFactory<M extends Meter> {
    M create(Meter.Id id);
}
