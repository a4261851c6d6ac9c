package org.meltero.risk.instrument;

/**
 * A named collection of entries that keeps them until removed.
 */
public interface RCollection {
  boolean contains(String entry);

  void add(String entry);
}
