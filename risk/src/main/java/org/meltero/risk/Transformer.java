/*
 * Names a Function from T to R and adds no methods.
 */
package org.meltero.risk;

import java.util.function.Function;

public interface Transformer<T, R> extends Function<T, R> {}
