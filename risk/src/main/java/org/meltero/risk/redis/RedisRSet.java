/*
 * Keeps distinct strings as a Redis set under the key built by RedisMeter, expiring a duration
 * after the set is created. add inserts a member with SADD and sets the expiry only when none
 * exists yet. size returns the set's cardinality, which Redis reports as zero for a missing or
 * expired key, so a new window starts empty.
 */
package org.meltero.risk.redis;

import java.util.Objects;

import org.meltero.risk.instrument.meter.AbstractMeter;
import org.meltero.risk.instrument.meter.Meter;
import org.meltero.risk.instrument.meter.RSet;
import org.springframework.data.redis.core.RedisTemplate;

public class RedisRSet extends AbstractMeter implements RSet, RedisMeter {

    private RedisTemplate<String, String> template;

    public RedisRSet(Meter.Id id, RedisTemplate<String, String> template) {
        super(id);
        this.template = template;
    }

    @Override
    public void add(String key) {
        String redisKey = this.getConventionName();
        // Adding a member that is already present leaves the set unchanged, so size counts each
        // key once.
        this.template.opsForSet().add(redisKey, key);
        // Expire only a set the add created (no expiry yet), so later adds never extend its window.
        if (Objects.equals(this.template.getExpire(redisKey), -1L)) {
            this.template.expire(redisKey, this.getId().getDuration());
        }
    }

    @Override
    public int size() {
        String redisKey = this.getConventionName();
        // requireNonNull rejects a null reply, and toIntExact throws if the cardinality passes the
        // int range.
        Long count = Objects.requireNonNull(this.template.opsForSet().size(redisKey));
        return Math.toIntExact(count);
    }
}
