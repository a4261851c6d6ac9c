/*
 * Checks RiskRadar and its Feign client against a MockWebServer that answers in place of the risk
 * server. Replies are served and requests are recorded in queue order, so each test enqueues one
 * reply per call and then takes its requests in that same order. The server is static and shared,
 * so every request a test causes must be taken, or the next test would read a stale one.
 */
package org.meltero.risk.radar;

import static org.junit.jupiter.api.Assertions.*;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.meltero.risk.data.EventInput;
import org.meltero.risk.data.IntentInput;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class RiskRadarTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }

    private static final MockWebServer server = new MockWebServer();

    @DynamicPropertySource
    static void riskServerUrl(DynamicPropertyRegistry registry) {
        // Points the Feign client named beast-risk-server at the mock before the context starts.
        // Because the server is static, this static method can read its URL.
        registry.add("spring.cloud.openfeign.client.config.beast-risk-server.url", () -> server.url("/").toString());
    }

    @Autowired
    private RadarClient client;

    /**
     * The JSON content type lets the reply body be decoded as JSON.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    void eventPostsWithAppHeaderAndOnlyLogsAnError(CapturedOutput output) throws Exception {
        RiskRadar radar = new RiskRadar("app-1", client);
        EventInput input = new EventInput();
        input.setName("CreateOrder");
        input.setUserId("user-1");
        server.enqueue(json("{}"));
        server.enqueue(json("{\"error\":\"RISK_ERR_APP_MISSING\"}"));

        radar.event(input);
        // The second reply carries an error, yet event returns normally; the code only shows up in
        // the captured output.
        radar.event(input);

        RecordedRequest request = server.takeRequest();
        assertEquals("/app/api/risk/event", request.getPath());
        assertEquals("app-1", request.getHeader("X-App"));
        assertTrue(request.getBody().readUtf8().contains("\"userId\":\"user-1\""));
        server.takeRequest();
        assertTrue(output.getOut().contains("RISK_ERR_APP_MISSING"));
    }

    @Test
    void hitReturnsServerRiskHitOrThrowsItsError() throws Exception {
        RiskRadar radar = new RiskRadar("app-1", client);
        server.enqueue(json("{\"data\":{\"hit\":true,\"suggest\":\"review\"}}"));
        server.enqueue(json("{\"error\":\"RISK_ERR_APP_MISSING\"}"));

        assertEquals("review", radar.hit(new IntentInput()).getSuggest());
        // The error reply must surface as the same exception and message that
        // ReturnResult.orElseThrow gives.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> radar.hit(new IntentInput()));

        assertEquals("RISK_ERR_APP_MISSING", error.getMessage());
        assertEquals("/app/api/risk/hit", server.takeRequest().getPath());
        server.takeRequest();
    }
}
