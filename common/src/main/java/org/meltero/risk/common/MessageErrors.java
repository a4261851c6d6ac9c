/*
 * Risk error codes for messages; each constant reports its own constant name as its error code.
 */
package org.meltero.risk.common;

import org.meltero.data.message.MessageErrorOwner;

/**
 * 消息错误码的定义
 */
public enum MessageErrors implements MessageErrorOwner {
    RISK_ERR_APP_MISSING;

    private String errorCode = name();

    @Override
    public String getErrorCode() {
        return errorCode;
    }
}
