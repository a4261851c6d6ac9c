/*
 * Checks that the app-missing error reports its own constant name as its error code.
 */
package org.meltero.risk.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MessageErrorsTest {

    @Test
    void appMissingCodeIsItsName() {
        assertEquals("RISK_ERR_APP_MISSING", MessageErrors.RISK_ERR_APP_MISSING.getErrorCode());
    }
}
