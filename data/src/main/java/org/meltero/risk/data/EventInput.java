package org.meltero.risk.data;

import lombok.Data;

/**
 * The event, by name, with the client IP and user id it comes from.
 */
@Data
public class EventInput {
    private String name;

    private String clientIP;

    private String userId;
}
