/*
 * Runs the CreateOrder and Signup assertions against a live Redis, setting up counters and block
 * collections through Instruments before each hit call. A random run id for each test instance
 * forms the IP and user, so counter keys do not clash across runs and can be deleted afterwards.
 * The tests pin each threshold from both sides and check whether the assertion also adds the
 * offender to a block collection.
 */
package org.meltero.risk.engine.assertion;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.meltero.risk.Instruments;
import org.meltero.risk.engine.AccessContext;
import org.meltero.risk.engine.Intent;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest
class HitAssertionTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Import({CreateOrderIntentHitAssertion.class, SignupIntentHitAssertion.class})
    static class App {
    }

    private final String run = UUID.randomUUID().toString();

    private final String ip = "ip-" + run;

    private final String user = "user-" + run;

    private final Intent intent = new Intent(new AccessContext(ip, user));

    @Autowired
    private CreateOrderIntentHitAssertion createOrder;

    @Autowired
    private SignupIntentHitAssertion signup;

    @Autowired
    private Instruments instruments;

    @Autowired
    private StringRedisTemplate redis;

    @AfterEach
    void cleanKeys() {
        // Counter keys end with the IP or user, and so with the run id. The shared block sets do
        // not, so only this run's members are removed from them.
        redis.delete(redis.keys("risk:*" + run));
        redis.opsForSet().remove("risk:ip-block:tag:collection", ip);
        redis.opsForSet().remove("risk:user-block:tag:collection", user);
    }

    private void count(String name, String tag, int amount) {
        instruments.recentlyCounter(Duration.ofMinutes(60), name, tag).increment(amount);
    }

    @Test
    void createOrderHitsOnBlockListedIpOrUser() {
        assertFalse(createOrder.hit(intent));
        instruments.collection("ip-block").add(ip);
        // User other has no block entry, so this hit can come only from the blocked IP.
        assertTrue(createOrder.hit(new Intent(new AccessContext(ip, "other"))));
        instruments.collection("user-block").add(user);
        assertTrue(createOrder.hit(new Intent(new AccessContext("other", user))));
    }

    @Test
    void createOrderBlocksIpPastThirtyAndUserPastTwenty() {
        count("CreateOrder:IP", ip, 30);
        count("CreateOrder:User", user, 20);
        // Exactly 30 IP and 20 user counts do not hit, so both limits are strictly greater-than.
        assertFalse(createOrder.hit(intent));

        count("CreateOrder:User", user, 1);
        assertTrue(createOrder.hit(intent));
        assertTrue(instruments.collection("user-block").contains(user));
        assertFalse(instruments.collection("ip-block").contains(ip));

        count("CreateOrder:IP", ip, 1);
        // The user is already blocked, so user other makes this hit depend on the IP count of 31
        // alone.
        assertTrue(createOrder.hit(new Intent(new AccessContext(ip, "other"))));
        assertTrue(instruments.collection("ip-block").contains(ip));
    }

    @Test
    void signupHitsOnlyWhilePastSix() {
        instruments.recentlyCounter(Duration.ofHours(12), "CreateUser:IP", ip).increment(7);
        assertTrue(signup.hit(intent));
        assertFalse(instruments.collection("ip-block").contains(ip));

        // Writes the count as decimal text to drop it from 7 to 6 without waiting for expiry.
        redis.opsForValue().set("risk:CreateUser:IP:tag:" + ip, "6");
        assertFalse(signup.hit(intent));
    }
}
