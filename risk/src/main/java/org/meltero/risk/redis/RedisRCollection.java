/*
 * Tests and adds members of one Redis set keyed by the inherited convention name, and no expiry is
 * ever set on it. Adding an entry that is already there leaves a single copy.
 */
package org.meltero.risk.redis;

import org.meltero.risk.instrument.RCollection;
import org.meltero.risk.instrument.meter.AbstractMeter;
import org.meltero.risk.instrument.meter.Meter;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * A Redis set under the meter's key; never expires.
 */
public class RedisRCollection extends AbstractMeter implements RCollection, RedisMeter {

    private RedisTemplate<String, String> template;

    public RedisRCollection(Meter.Id id, RedisTemplate<String, String> template) {
        super(id);
        this.template = template;
    }

    @Override
    public boolean contains(String entry) {
        // isMember gives null inside a pipeline or transaction; comparing with TRUE turns that
        // into false instead of an unboxing error.
        return Boolean.TRUE.equals(this.template.opsForSet().isMember(this.getConventionName(), entry));
    }

    @Override
    public void add(String entry) {
        this.template.opsForSet().add(this.getConventionName(), entry);
    }
}
