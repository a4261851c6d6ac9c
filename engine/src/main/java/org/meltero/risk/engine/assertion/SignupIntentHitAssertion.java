/*
 * Flags a signup intent when the client IP's counter over a 12-hour window goes above six. Unlike
 * the order check, it adds nothing to a block collection.
 */
package org.meltero.risk.engine.assertion;

import java.time.Duration;

import org.meltero.risk.Instruments;
import org.meltero.risk.engine.AccessContext;
import org.meltero.risk.engine.HitAssertion;
import org.meltero.risk.engine.Intent;
import org.meltero.risk.instrument.meter.RCounter;
import org.springframework.beans.factory.annotation.Autowired;

public class SignupIntentHitAssertion implements HitAssertion {
    private Instruments instruments;

    @Autowired
    public void setInstruments(Instruments instruments) {
        this.instruments = instruments;
    }

    @Override
    public boolean hit(Intent intent) {
        AccessContext context = intent.getContext();

        String clientIP = context.getClientIP();

        RCounter ipCounter = instruments.recentlyCounter(Duration.ofHours(12), "CreateUser:IP", clientIP );
        // The comparison is strict: a count of 6 passes, while 7 returns true.
        if(ipCounter.count()> 6){
            return true;
        }
        return false;
    }
}
