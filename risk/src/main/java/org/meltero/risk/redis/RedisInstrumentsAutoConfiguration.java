/*
 * Wires the Redis meters once Spring Boot's Redis auto-configuration has supplied the connection
 * factory and the StringRedisTemplate. Counters go through an Integer-valued template, while sets
 * and collections go through the string template. Both templates use plain string keys, so every
 * key can be read back as text. Each Instruments call builds a new meter object from a new id.
 */
package org.meltero.risk.redis;

import java.time.Duration;

import org.meltero.risk.Instruments;
import org.meltero.risk.instrument.RCollection;
import org.meltero.risk.instrument.meter.Meter;
import org.meltero.risk.instrument.meter.RCounter;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.serializer.GenericToStringSerializer;
import org.springframework.data.redis.serializer.RedisSerializer;

/**
 * Gives an app with Redis settings the Redis meters and Instruments over them.
 */
@AutoConfiguration(after = RedisAutoConfiguration.class)
public class RedisInstrumentsAutoConfiguration {

    @Bean
    public RedisMeterRegistry redisMeterRegistry(RedisConnectionFactory connectionFactory,
                                                 StringRedisTemplate stringRedisTemplate) {
        // Counts are kept as decimal text, so INCRBY and GET agree.
        RedisTemplate<String, Integer> counterTemplate = new RedisTemplate<>();
        counterTemplate.setConnectionFactory(connectionFactory);
        counterTemplate.setKeySerializer(RedisSerializer.string());
        counterTemplate.setValueSerializer(new GenericToStringSerializer<>(Integer.class));
        // The template is built here rather than as a bean, so the container will not initialize
        // it; without this call RedisTemplate refuses to run commands.
        counterTemplate.afterPropertiesSet();

        RedisMeterRegistry registry = new RedisMeterRegistry();
        registry.setCounterFactory(id -> new RedisRCounter(id, counterTemplate));
        registry.setSetFactory(id -> new RedisRSet(id, stringRedisTemplate));
        return registry;
    }

    /**
     * Counters come from the registry; a collection is a Redis set tagged "collection", with no window.
     */
    @Bean
    public Instruments instruments(RedisMeterRegistry registry, StringRedisTemplate stringRedisTemplate) {
        return new Instruments() {
            @Override
            public RCounter recentlyCounter(Duration window, String name, String tag) {
                // The window becomes the id's duration; name and tag pass through unchanged.
                return registry.counter(new Meter.Id(name, tag, window));
            }

            @Override
            public RCollection collection(String name) {
                // The tests expect collection("ip-block") to use the key
                // risk:ip-block:tag:collection.
                return new RedisRCollection(new Meter.Id(name, "collection", null), stringRedisTemplate);
            }
        };
    }
}
