/*
 * Lombok generates the constructors, builder, accessors and equality for a hit flag and a suggest
 * string.
 */
package org.meltero.risk.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Data
public class RiskHit {
    public boolean hit;

    private String suggest;

    /**
     * Builds a result with hit false, leaving suggest unset and so null.
     */
    public static RiskHit pass() {
        return RiskHit.builder().hit(false).build();
    }
}
