/*
 * Holds a risk application's appid; appid() returns the same field that Lombok's @Data getter and
 * setter use.
 */
package org.meltero.risk.common;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 风控应用
 */
@Data
public class RiskApp {
    private static final Logger log = LoggerFactory.getLogger(RiskApp.class);

    private String appid;

    public String appid() {
        return appid;
    }
}
