package org.meltero.risk.instrument.meter;

import java.time.Duration;

/**
 * A meter measures under one Id.
 */
public interface Meter {

    Id getId();

    /**
     * Names what a meter measures, for which tag, over which window.
     */
    class Id {
        private final String conventionName;
        private final String tag;
        private final Duration duration;

        public Id(String conventionName, String tag, Duration duration) {
            this.conventionName = conventionName;
            this.tag = tag;
            this.duration = duration;
        }

        public String getConventionName() {
            return conventionName;
        }

        public String getTag() {
            return tag;
        }

        public Duration getDuration() {
            return duration;
        }
    }
}
