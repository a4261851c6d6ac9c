package org.meltero.risk.radar;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;

/**
 * Registers the RadarClient Feign client; callers make RiskRadar from it with their own appid.
 */
@Configuration
@EnableFeignClients(clients = RadarClient.class)
public class RadarAutoConfiguration {
}
