/*
 * Checks the Redis meters against a live Redis. It covers the key layout risk:<name>:tag:<tag>, an
 * expiry that is set on the first write of a window and not pushed back by later writes, a fresh
 * window once a key expires, the no-op counter, and collections that never expire. A random tag
 * per test instance keeps keys apart and lets cleanKeys delete them.
 */
package org.meltero.risk.redis;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.meltero.risk.Instruments;
import org.meltero.risk.instrument.RCollection;
import org.meltero.risk.instrument.meter.Meter;
import org.meltero.risk.instrument.meter.RCounter;
import org.meltero.risk.instrument.meter.RSet;
import org.meltero.risk.instrument.meter.noop.NoopRecentlyCounter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest
class RedisInstrumentsTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }

    private static final Duration WINDOW = Duration.ofMinutes(10);

    private final String tag = UUID.randomUUID().toString();

    @Autowired
    private Instruments instruments;

    @Autowired
    private RedisMeterRegistry registry;

    @Autowired
    private StringRedisTemplate redis;

    @AfterEach
    void cleanKeys() {
        // The tag may sit inside the name, as in the collection key
        // risk:test-block-<tag>:tag:collection, so the pattern has wildcards on both sides.
        redis.delete(redis.keys("risk:*" + tag + "*"));
    }

    @Test
    void counterCountsUnderItsKeyAndExpiresFromFirstIncrement() {
        RCounter counter = instruments.recentlyCounter(WINDOW, "test:counter", tag);
        String key = "risk:test:counter:tag:" + tag;
        assertEquals(0, counter.count());
        assertEquals(3, counter.increment(3));
        assertTrue(redis.getExpire(key) > 590);
        // The TTL is cut to 100 s and must stay at or below 100 after the next increment, which
        // shows that writes do not restart the 600 s window.
        redis.expire(key, Duration.ofSeconds(100));
        assertEquals(4, counter.increment());
        assertEquals(4, counter.count());
        assertEquals("4", redis.opsForValue().get(key));
        assertTrue(redis.getExpire(key) <= 100);
    }

    @Test
    void setCountsEachKeyOnceAndExpiresFromFirstAdd() {
        // Instruments offers no sets, so this one comes from the registry.
        RSet set = registry.set(new Meter.Id("test:set", tag, WINDOW));
        String key = "risk:test:set:tag:" + tag;
        assertEquals(0, set.size());
        set.add("a");
        assertTrue(redis.getExpire(key) > 590);
        redis.expire(key, Duration.ofSeconds(100));
        set.add("a");
        set.add("b");
        assertEquals(2, set.size());
        assertTrue(redis.getExpire(key) <= 100);
    }

    @Test
    void keysThatExpireBetweenCallsGetANewWindow() throws InterruptedException {
        Meter.Id id = new Meter.Id("test:brief", tag, Duration.ofMillis(1));
        RCounter counter = registry.counter(id);
        RSet set = registry.set(new Meter.Id("test:brief-set", tag, id.getDuration()));
        // With a 1 ms window the key expires many times during the loop. Every key recreated after
        // expiry must get a TTL again, or the final count would not fall to zero.
        for (int i = 0; i < 2000; i++) {
            counter.increment();
            set.add("a");
        }
        Thread.sleep(5);
        assertEquals(0, counter.count());
        assertEquals(0, set.size());
    }

    @Test
    void noopCounterDiscardsIncrements() {
        RCounter counter = new NoopRecentlyCounter(new Meter.Id("test:noop", tag, WINDOW));
        assertEquals(0, counter.increment(5));
        assertEquals(0, counter.count());
    }

    @Test
    void collectionKeepsEntriesWithoutExpiry() {
        RCollection collection = instruments.collection("test-block-" + tag);
        assertFalse(collection.contains("x"));
        collection.add("x");
        assertTrue(collection.contains("x"));
        // Redis reports -1 for a key that exists with no expiry, and -2 for a missing key.
        assertEquals(-1, redis.getExpire("risk:test-block-" + tag + ":tag:collection"));
    }
}
