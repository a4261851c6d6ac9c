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
        // Checked before incrementing, because the increment creates a missing key.
        Boolean hasKey = Objects.requireNonNull(this.template.hasKey(key));
        Long count = Objects.requireNonNull(this.template.opsForValue().increment(key, value));
        // Expire only a new key, so the window starts at the first increment.
        if (!hasKey) {
            this.template.expire(key, this.getId().getDuration());
        }
        // Throws ArithmeticException once the count passes int range.
        return Math.toIntExact(count);
    }

    @Override
    public int count() {
        Integer value = this.template.opsForValue().get(this.getConventionName());
        if (Objects.isNull(value)) {
            return 0;
        }
        return value;
    }
}
