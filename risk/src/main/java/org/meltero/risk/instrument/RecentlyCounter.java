package org.meltero.risk.instrument;

/**
 * Collector of quantitative information over a recent time window.
 * Calls to {@link #count()} return the number accumulated over that window;
 * calls to {@link #increment(int)} add to it.
 */
public interface RecentlyCounter {
  /**
   * Increments the counter by amount.
   */
  void increment(int amount);

  /**
   * Number count over last time window
   * @return count
   */
  int count();
}
