/*
 * Keeps a counter as a Redis integer under the key built by RedisMeter. increment adds to the key
 * with INCRBY and, when the key has no expiry, sets one to the id's duration, so the count covers
 * a fixed window that starts at the first increment. count reads the stored value and returns zero
 * once the key has expired or was never written, so a new window starts from nothing.
 */
package org.meltero.risk.redis;

import java.util.Objects;

import org.meltero.risk.instrument.meter.AbstractMeter;
import org.meltero.risk.instrument.meter.Meter;
import org.meltero.risk.instrument.meter.RCounter;
import org.springframework.data.redis.core.RedisTemplate;

public class RedisRCounter extends AbstractMeter implements RCounter, RedisMeter {

    private RedisTemplate<String, Integer> template;

    public RedisRCounter(Meter.Id id, RedisTemplate<String, Integer> template) {
        super(id);
        this.template = template;
    }

    @Override
    public int increment(int value) {
        final String key = this.getConventionName();
        // requireNonNull turns a null reply from the template into an exception instead of an
        // unboxing failure.
        Long count = Objects.requireNonNull(this.template.opsForValue().increment(key, value));
        // Expire only a key the increment created (no expiry yet), so the window starts at the first increment.
        if (Objects.equals(this.template.getExpire(key), -1L)) {
            this.template.expire(key, this.getId().getDuration());
        }
        // toIntExact throws ArithmeticException once the stored count passes Integer.MAX_VALUE.
        return Math.toIntExact(count);
    }

    @Override
    public int count() {
        Integer value = this.template.opsForValue().get(this.getConventionName());
        // A missing key reads as null and is reported as zero.
        if (Objects.isNull(value)) {
            return 0;
        }
        return value;
    }
}
