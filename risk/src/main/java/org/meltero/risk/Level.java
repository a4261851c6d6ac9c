/*
 * Three levels whose declaration order sets their ordinals, SECONDARY lowest and DANGER highest.
 */
package org.meltero.risk;

public enum Level {
    SECONDARY,
    WARN,
    DANGER;
}
