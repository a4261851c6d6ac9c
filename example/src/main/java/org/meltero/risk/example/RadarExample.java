/*
 * Command-line client that sends one event or one hit query to the risk server through RiskRadar
 * once Spring Boot has started. It expects at least five arguments in the order given above, and
 * the first one is the app id that goes with each call.
 */
package org.meltero.risk.example;

import org.meltero.risk.data.EventInput;
import org.meltero.risk.data.IntentInput;
import org.meltero.risk.radar.RadarClient;
import org.meltero.risk.radar.RiskRadar;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Arguments: APPID event|hit NAME CLIENT_IP USER_ID.
 */
@SpringBootApplication
public class RadarExample {

    public static void main(String[] args) {
        SpringApplication.run(RadarExample.class, args);
    }

    @Bean
    public CommandLineRunner radarCall(RadarClient client) {
        return args -> {
            RiskRadar radar = new RiskRadar(args[0], client);
            // Any second argument other than event, not only hit, takes the query path.
            if ("event".equals(args[1])) {
                EventInput input = new EventInput();
                input.setName(args[2]);
                input.setClientIP(args[3]);
                input.setUserId(args[4]);
                radar.event(input);
                System.out.println("event sent: " + input);
            } else {
                IntentInput input = new IntentInput();
                input.setName(args[2]);
                input.setClientIP(args[3]);
                input.setUserId(args[4]);
                // Prints the result; a server error makes hit throw, and an exception from a
                // CommandLineRunner fails application startup.
                System.out.println(radar.hit(input));
            }
        };
    }
}
