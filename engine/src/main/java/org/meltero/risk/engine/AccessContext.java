package org.meltero.risk.engine;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Who makes the call: client IP and user id.
 */
@Getter
@AllArgsConstructor
public class AccessContext {
    private String clientIP;

    private String userId;
}
