/*
 * Binds one appid to a RadarClient so callers pass only the input. event reports an event and only
 * logs a failure, while hit logs a failure before unwrapping the result.
 */
package org.meltero.risk.radar;

import lombok.extern.slf4j.Slf4j;
import org.meltero.data.message.ReturnResult;
import org.meltero.risk.data.EventInput;
import org.meltero.risk.data.IntentInput;
import org.meltero.risk.data.RiskHit;

@Slf4j
public class RiskRadar {

    private String appid;

    private RadarClient client;

    public RiskRadar(String appid, RadarClient client) {
        this.appid = appid;
        this.client = client;
    }

    public void event(EventInput input) {
        ReturnResult<?> result = this.client.event(appid, input);
        // The error is not rethrown here, so a failed event report never reaches the caller.
        if (result.isError()) {
            log.warn("risk appid:{} event: {} exception: {}", appid, input, result.getError());
        }
    }

    public RiskHit hit(IntentInput input) {
        ReturnResult<RiskHit> result = this.client.hit(appid, input);
        if (result.isError()) {
            log.warn("risk appid:{} intent: {} exception: {}", appid, input, result.getError());
        }
        // The log runs first, so the appid and input are recorded even when orElseThrow does not
        // return a value.
        return result.orElseThrow();
    }
}
