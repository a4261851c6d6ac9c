package org.meltero.risk.engine;

/**
 * Decides whether an intent hits a risk rule.
 */
public interface HitAssertion {
    boolean hit(Intent intent);
}
