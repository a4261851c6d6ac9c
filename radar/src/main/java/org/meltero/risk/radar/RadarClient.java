/*
 * Declares a Feign client bound to the service registered as "beast-risk-server". Each call posts
 * its input as the request body and passes the caller's appid in the X-App header.
 */
package org.meltero.risk.radar;

import org.meltero.data.message.ReturnResult;
import org.meltero.risk.data.EventInput;
import org.meltero.risk.data.IntentInput;
import org.meltero.risk.data.RiskHit;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(value = "beast-risk-server")
public interface RadarClient {

    /**
     * The result type is a wildcard, so callers can check only success or error, not a payload.
     */
    @PostMapping(value = "/app/api/risk/event")
    ReturnResult<?> event(@RequestHeader("X-App") String appid, @RequestBody EventInput input);

    @PostMapping(value = "/app/api/risk/hit")
    ReturnResult<RiskHit> hit(@RequestHeader("X-App") String appid, @RequestBody IntentInput input);
}
