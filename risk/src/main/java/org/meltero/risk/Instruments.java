package org.meltero.risk;

import java.time.Duration;

import org.meltero.risk.instrument.RCollection;
import org.meltero.risk.instrument.meter.RCounter;

/**
 * The meters that risk checks read and write.
 */
public interface Instruments {
    /**
     * Counter of name and tag over the recent window.
     */
    RCounter recentlyCounter(Duration window, String name, String tag);

    /**
     * Collection of name, with no window.
     */
    RCollection collection(String name);
}
