package org.meltero.risk.instrument.meter;

/**
 * Each constant carries a lowercase label that getRepresentation() returns instead of name().
 */
public enum Statistic {

    /**
     * The total amount.
     */
    TOTAL("total"),

    /**
     * The event count.
     */
    COUNT("count"),

    /**
     * The maximum measured value.
     */
    MAX("max")
    ;

    private final String representation;

    Statistic(String representation) {
        this.representation = representation;
    }

    public String getRepresentation() {
        return representation;
    }
}
