/*
 * Marker interface that declares no methods.
 */
package com.jallemex.adapter;

public interface Selectable2 {
}
