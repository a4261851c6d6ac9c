package org.meltero.risk.radar;

import org.springframework.context.annotation.Configuration;

/**
 * Declares no beans; Spring registers only this class itself.
 */
@Configuration
public class RadarAutoConfiguration {
}
