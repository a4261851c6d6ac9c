package org.meltero.risk.common;

/**
 * 拥有APPID属性的接口
 */
public interface Apped {
    /**
     * 得到应用ID
     *
     * @return the appid
     */
    String appid();
}
