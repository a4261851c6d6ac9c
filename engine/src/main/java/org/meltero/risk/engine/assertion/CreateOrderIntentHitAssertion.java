/*
 * Decides whether an order-creation intent is flagged. It first checks whether the client IP or
 * user id is in a named block collection, then reads hourly counters per IP and per user. When a
 * counter goes over its limit, the key is added to its block collection, so later intents from
 * that key are flagged by the early membership checks.
 */
package org.meltero.risk.engine.assertion;

import java.time.Duration;

import org.meltero.risk.Instruments;
import org.meltero.risk.engine.AccessContext;
import org.meltero.risk.engine.HitAssertion;
import org.meltero.risk.engine.Intent;
import org.meltero.risk.instrument.RCollection;
import org.meltero.risk.instrument.meter.RCounter;
import org.springframework.beans.factory.annotation.Autowired;

public class CreateOrderIntentHitAssertion implements HitAssertion {
    private Instruments instruments;

    @Autowired
    public void setInstruments(Instruments instruments) {
        this.instruments = instruments;
    }

    @Override
    public boolean hit(Intent intent) {
        AccessContext context = intent.getContext();

        RCollection ipBlockSet = instruments.collection("ip-block");
        RCollection userBlockSet = instruments.collection("user-block");

        String clientIP = context.getClientIP();
        String userId = context.getUserId();
        // The IP block is checked before the user block, and either match returns true without
        // reading any counter.
        if(ipBlockSet.contains(clientIP)){
            return true;
        }
        if(userBlockSet.contains(userId)){
            return true;
        }

        RCounter ipCounter = instruments.recentlyCounter(Duration.ofMinutes(60), "CreateOrder:IP", clientIP );
        // The limit is strict: a count of 30 passes, while 31 flags the request and blocks the IP.
        if(ipCounter.count()> 30){
            ipBlockSet.add(clientIP);
            return true;
        }
        RCounter userCounter = instruments.recentlyCounter(Duration.ofMinutes(60), "CreateOrder:User", userId );
        if(userCounter.count()> 20){
            userBlockSet.add(userId);
            return true;
        }
        return false;
    }
}
