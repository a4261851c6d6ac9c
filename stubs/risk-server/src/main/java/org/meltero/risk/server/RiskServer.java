/*
 * Stand-in for beast-risk-server, the risk service that RadarClient calls, over the Redis on localhost.
 */
package org.meltero.risk.server;

import java.time.Duration;
import java.util.Map;

import org.meltero.data.message.ReturnResult;
import org.meltero.risk.Instruments;
import org.meltero.risk.common.MessageErrors;
import org.meltero.risk.data.EventInput;
import org.meltero.risk.data.IntentInput;
import org.meltero.risk.data.RiskHit;
import org.meltero.risk.engine.AccessContext;
import org.meltero.risk.engine.HitAssertion;
import org.meltero.risk.engine.Intent;
import org.meltero.risk.engine.assertion.CreateOrderIntentHitAssertion;
import org.meltero.risk.engine.assertion.SignupIntentHitAssertion;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
@Import({CreateOrderIntentHitAssertion.class, SignupIntentHitAssertion.class})
public class RiskServer {

    // The windows that the assertions read.
    private static final Map<String, Duration> WINDOWS = Map.of(
            "CreateOrder", Duration.ofMinutes(60),
            "CreateUser", Duration.ofHours(12));

    private final Instruments instruments;

    private final Map<String, HitAssertion> assertions;

    public RiskServer(Instruments instruments, CreateOrderIntentHitAssertion createOrder,
                      SignupIntentHitAssertion signup) {
        this.instruments = instruments;
        this.assertions = Map.of("CreateOrder", createOrder, "Signup", signup);
    }

    public static void main(String[] args) {
        SpringApplication.run(RiskServer.class, args);
    }

    @PostMapping("/app/api/risk/event")
    public ReturnResult<?> event(@RequestHeader(value = "X-App", required = false) String appid,
                                 @RequestBody EventInput input) {
        if (!StringUtils.hasText(appid)) {
            return ReturnResult.error(MessageErrors.RISK_ERR_APP_MISSING);
        }
        Duration window = WINDOWS.get(input.getName());
        if (window != null) {
            instruments.recentlyCounter(window, input.getName() + ":IP", input.getClientIP()).increment();
            instruments.recentlyCounter(window, input.getName() + ":User", input.getUserId()).increment();
        }
        return ReturnResult.of(null);
    }

    @PostMapping("/app/api/risk/hit")
    public ReturnResult<RiskHit> hit(@RequestHeader(value = "X-App", required = false) String appid,
                                     @RequestBody IntentInput input) {
        if (!StringUtils.hasText(appid)) {
            return ReturnResult.error(MessageErrors.RISK_ERR_APP_MISSING);
        }
        HitAssertion assertion = assertions.get(input.getName());
        if (assertion == null) {
            return ReturnResult.of(RiskHit.pass());
        }
        Intent intent = new Intent(new AccessContext(input.getClientIP(), input.getUserId()));
        return ReturnResult.of(RiskHit.builder().hit(assertion.hit(intent)).build());
    }
}
