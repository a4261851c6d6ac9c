package org.meltero.risk.engine;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What a caller means to do, in its access context.
 */
@Getter
@AllArgsConstructor
public class Intent {
    private AccessContext context;
}
