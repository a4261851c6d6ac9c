package org.meltero.risk.data;

import lombok.Data;

/**
 * The intent, by name, with the client IP and user id it comes from.
 */
@Data
public class IntentInput {
    private String name;

    private String clientIP;

    private String userId;
}
