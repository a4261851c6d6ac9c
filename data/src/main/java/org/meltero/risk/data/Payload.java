/*
 * A string-to-string HashMap type that adds no members of its own.
 */
package org.meltero.risk.data;

import java.util.HashMap;

public class Payload extends HashMap<String,String> {
}
