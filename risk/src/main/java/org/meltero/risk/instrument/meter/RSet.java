/*
 * Meter that collects string keys and reports how many it holds.
 */
package org.meltero.risk.instrument.meter;

public interface RSet extends Meter {
    void add(String key);
    int size();
}
