package org.meltero.risk.instrument;

/**
 * An enumeration of the statistics that can be measured by a meter.
 */
public enum Statistic {

  TOTAL("total"),

  COUNT("count"),

  MAX("max");

  private final String representation;

  /**
   * The tag string is kept as given and returned by getRepresentation.
   */
  Statistic(String tag) {
    this.representation = tag;
  }

  public String getRepresentation() {
    return representation;
  }

}
