/*
 * Holds one risk-check hit flag, created through the Lombok builder; pass() gives a result whose
 * hit is false.
 */
package org.meltero.risk.engine;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class RiskHit {
    public boolean hit;

    /**
     * Each call builds a new instance.
     */
    public static RiskHit pass(){
        return RiskHit.builder()
                .hit(false)
                .build();
    }
}
