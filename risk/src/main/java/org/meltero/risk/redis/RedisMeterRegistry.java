/*
 * Registry type for Redis meters that adds nothing to MeterRegistry.
 */
package org.meltero.risk.redis;

import org.meltero.risk.instrument.meter.MeterRegistry;

public class RedisMeterRegistry extends MeterRegistry {
}
