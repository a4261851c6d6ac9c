/*
 * Declares Tags, an empty class that Meter.Id holds as its tags.
 */
package org.meltero.risk.instrument;

public class Tags {
}
