/*
 * Derives the Redis key that the Redis-backed meters share, from their id.
 */
package org.meltero.risk.redis;

import org.meltero.risk.instrument.meter.Meter;

public interface RedisMeter extends Meter {

    default String getConventionName() {
        Id id = getId();
        // For example, a convention name of login and a tag of u1 give the key risk:login:tag:u1.
        return String.format("risk:%s:tag:%s",
                id.getConventionName(),
                id.getTag()
        );
    }
}
